/*
 * Result callback of the model: the parsed Box, or a message text.
 */
package com.dradatra.hqj.view.acti.box.model;

import com.dradatra.hqj.view.acti.box.been.Box;

public interface OnRequestListemer {
    void onSuccess(Box date);

    void onFaluer(String text);
}

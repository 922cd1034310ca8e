package com.dradatra.hqj.RxHttp.cf99;

import com.dradatra.hqj.RxHttp.CommonModel;

/**
 * Envelope {code, msg, data} of the CF99 backend: the same as the other backends'.
 */
public class CF99CommonModel<T> extends CommonModel<T> {
}

/*
 * Callbacks for the outcomes of a payment, each taking an int position.
 */
package com.dradatra.hqj.view.acti.pay;

public interface IPayListener {
    void cancel(int position);

    void fail(int position, String msg);

    void show(int position);

    void success(int position);

    void unknow(int position);

}

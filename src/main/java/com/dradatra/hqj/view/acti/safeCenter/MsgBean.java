/*
 * Plain holder of four private String fields, with no constructor or accessors.
 */
package com.dradatra.hqj.view.acti.safeCenter;

public  class MsgBean {
    private String id,val,codeType,codeIndex;
}

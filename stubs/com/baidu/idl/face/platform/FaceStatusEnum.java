/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: the
 * outcome of a detection. The stand-in screens report Error_NotAvailable.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout,
    Error_NotAvailable
}

// Stand-in for Baidu's face SDK (not served): the liveness action type, of which nothing names a constant.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
}

package com.taltatro.mw;

import com.taltatro.corba.common.data.VCIInvocationInfo;

/**
 * 替身：平台库 com.taltatro.mw.InvocationUtility（平台自身的库不在本项目中）。
 * 当前线程所处理请求的调用者身份。
 */
public class InvocationUtility {
    private static final ThreadLocal<VCIInvocationInfo> invocation = new ThreadLocal<VCIInvocationInfo>();

    public static VCIInvocationInfo getInvocation() {
        return invocation.get();
    }

    public static void setInvocation(VCIInvocationInfo info) {
        invocation.set(info);
    }
}

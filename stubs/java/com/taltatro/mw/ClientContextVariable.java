package com.taltatro.mw;

import com.taltatro.corba.common.data.VCIInvocationInfo;

/**
 * 替身：平台库 com.taltatro.mw.ClientContextVariable（平台自身的库不在本项目中）。
 * 客户端的启动方式与登录用户身份。
 */
public class ClientContextVariable {
    private static LaunchModeEnum clientLanuchMode = LaunchModeEnum.Normal;
    private static VCIInvocationInfo invocationInfo = null;

    public static LaunchModeEnum getClientLanuchMode() {
        return clientLanuchMode;
    }

    public static void setClientLanuchMode(LaunchModeEnum mode) {
        clientLanuchMode = mode;
    }

    public static VCIInvocationInfo getInvocationInfo() {
        return invocationInfo;
    }

    public static void setInvocationInfo(VCIInvocationInfo info) {
        invocationInfo = info;
    }
}

package com.taltatro.mw;

/**
 * 替身：平台库 com.taltatro.mw.LaunchModeEnum（平台自身的库不在本项目中）。
 * Normal：桌面客户端；Web：在服务端按请求运行，身份取自当前线程。
 */
public enum LaunchModeEnum {
    Normal, Web
}

package com.taltatro.common.log;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 替身：平台库 com.taltatro.common.log.ServerWithLog4j（平台自身的库不在本项目中）。
 */
public class ServerWithLog4j {
    public static Logger logger = LogManager.getLogger("ServerLog");
}

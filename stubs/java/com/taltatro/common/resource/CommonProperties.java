package com.taltatro.common.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 替身：平台库 com.taltatro.common.resource.CommonProperties（平台自身的库不在本项目中）。
 * 读取类路径中的配置文件 properties/common.properties，同名的 Java 系统属性优先。
 */
public class CommonProperties {
    private static final Properties props = new Properties();

    static {
        try (InputStream in = CommonProperties.class.getResourceAsStream("/properties/common.properties")) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("无法读取 properties/common.properties", e);
        }
    }

    /**
     * 获取配置项，未配置时返回 null
     */
    public static String getStringProperty(String key) {
        return System.getProperty(key, props.getProperty(key));
    }
}

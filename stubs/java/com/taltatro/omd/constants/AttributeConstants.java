package com.taltatro.omd.constants;

/**
 * 替身：平台库 com.taltatro.omd.constants.AttributeConstants（平台自身的库不在本项目中）。
 */
public class AttributeConstants {
    /**
     * 从属性项的 other（如 "length=10;accuracy=2"）中取出 type 对应的值，没有时返回 null
     */
    public static String getOtherValueByType(String other, String type) {
        if (other == null) {
            return null;
        }
        for (String entry : other.split(";")) {
            if (entry.startsWith(type + "=")) {
                return entry.substring(type.length() + 1);
            }
        }
        return null;
    }
}

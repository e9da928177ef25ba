package com.taltatro.omd.dataType;

/**
 * 替身：平台库 com.taltatro.omd.dataType.VTDataType（平台自身的库不在本项目中）。
 * 属性值类型的基类。
 */
public abstract class VTDataType {
}

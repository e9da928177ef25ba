/*
 * Holds a boolean as a VTDataType value that can be read and changed through the public field.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

public class VTBoolean extends VTDataType {
    public boolean value;
	public boolean getValue() {
		return value;
	}
	

	/**
	 * Shared by every instance; it is not applied by the constructor.
	 */
	public static boolean defaultValue = false;
	public static int defVInMode;

	public VTBoolean(boolean value){
		this.value = value;
	}
}

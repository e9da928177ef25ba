/*
 * Holds a String path as a read-only VTDataType value.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

public class VTFilePath extends VTDataType {
	private String value;
	public String getValue() {
		return value;
	}
	

	public VTFilePath(String value){
		this.value = value;
	}
}

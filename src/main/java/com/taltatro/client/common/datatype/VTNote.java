/*
 * Holds a String note as a read-only VTDataType value.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

public class VTNote extends VTDataType {
	private String value;
	public String getValue() {
		return value;
	}

	public VTNote(String value){
		this.value = value;
	}
}

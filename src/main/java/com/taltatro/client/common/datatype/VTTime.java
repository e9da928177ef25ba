/*
 * Holds a Date as a read-only VTDataType time value.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

import java.util.Date;

public class VTTime extends VTDataType {
	private Date value;

	public Date getValue() {
		return value;
	}

	public VTTime(Date value) {
		this.value = value;
	}
}

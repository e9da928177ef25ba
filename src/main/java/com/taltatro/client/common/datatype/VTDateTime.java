/*
 * Holds a Date as a read-only VTDataType date-and-time value.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

import java.util.Date;

public class VTDateTime extends VTDataType {
	private Date value;

	public Date getValue() {
		return value;
	}
	

	public VTDateTime(Date value){
		this.value = value;
	}
}

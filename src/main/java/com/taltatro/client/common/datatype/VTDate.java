/*
 * Holds a Date as a VTDataType value, plus a shared formatter for showing the time of day.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VTDate extends VTDataType {
	/**
	 * Formats only hours, minutes and seconds, for example "14:05:09", and drops the calendar
	 * date.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
	private Date value;
	public Date getValue() {
		return value;
	}
	
	public VTDate(Date value){
		this.value = value;
	}
	
}

/*
 * Holds a String value and checks it against attribute metadata fetched by attribute name through
 * the OMD attribute service. One check tests whether the value is one of the allowed range values.
 * The other compares the value's length with the maximum stored in the attribute's "other" field.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.common.log.ServerWithLog4j;
import com.taltatro.corba.common.VCIError;
import com.taltatro.corba.omd.atm.AttribItem;
import com.taltatro.omd.constants.AttributeConstants;
import com.taltatro.omd.dataType.VTDataType;

public class VTString extends VTDataType {
	private String value;
	public String getValue() {
		return value;
	}
	
	public VTString(String value){
		this.value = value;
	}
	
	/**
	 * Returns false when the service call fails or no attribute has that name; otherwise it checks
	 * against that attribute's rage string.
	 */
	public boolean checkRageValueByAbName(String abName){
		AttribItem ab = null;
		try {
			ab = ServiceProvider.getOMDService().getAttributeService().getAttribItemByName(abName);
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
		if(ab==null){
			return false;
		}else{
			String rage = ab.rage;
			return this.checkRageValueByRage(rage);
		}
	}

	public boolean checkRageValueByRage(String rage) {
		// A null or empty range means no restriction, so any value passes.
		if (rage == null || rage.equals(""))
			return true;
		// Range entries are semicolon-separated and must match exactly, including case: "A;B;C"
		// accepts "B" but rejects "b" or "A;B".
		String[] rages = rage.split(";");
		boolean rageFlag = false;
		for (int i = 0; i < rages.length; i++) {
			if (rages[i].equals(this.value)) {
				rageFlag = true;
				break;
			}
		}
		return rageFlag;
	}
	
	public boolean beyondMaxLength(String abName) {

		AttribItem ab = null;
		try {
			ab = ServiceProvider.getOMDService().getAttributeService().getAttribItemByName(abName);
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
		// An attribute that cannot be found counts as not exceeding the limit.
		if (ab == null) {
			return false;
		} else {
			String other = ab.other;
			// The limit is the "length" entry read from the attribute's other string; a missing or
			// non-numeric entry makes this throw NumberFormatException.
			int maxLength = Integer.valueOf(AttributeConstants.getOtherValueByType(other, "length"));
			int length = value.length();
			// The check is strict, so a maximum of 10 accepts 10 characters and rejects 11.
			if (length > maxLength) {
				return true;
			} else {
				return false;
			}
		}
	}

	public static int lenInMode;
	public static int lenDefault;
	public static int lenMax;
	private int length;
}

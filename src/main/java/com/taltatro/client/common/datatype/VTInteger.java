/*
 * Wraps an int and checks it against an attribute's ';'-separated range rules. The rules are
 * fetched by attribute name from the OMD attribute service or passed in directly. A missing item
 * or failed lookup yields false, and empty rule text yields true.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.common.log.ServerWithLog4j;
import com.taltatro.corba.common.VCIError;
import com.taltatro.corba.omd.atm.AttribItem;
import com.taltatro.omd.dataType.VTDataType;

public class VTInteger extends VTDataType {
	private int value;
	public int getValue() {
		return value;
	}
	
	public VTInteger(int value){
		this.value = value;
	}
	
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
	
	/**
	 * Same two-pass check as for doubles: a matching != rule rejects first, then any matching =,
	 * >, >=, < or <= rule accepts. Integer.valueOf neither trims nor accepts decimals, so ">= 10"
	 * or "<5.5" throws NumberFormatException.
	 */
	public boolean checkRageValueByRage(String rage){
		if(rage==null||rage.equals("")) return true;
		boolean rageFlag = false;
		int uneNum = 0; //不等于条件的个数
		String[] rages = rage.split(";");
		//优先判断是否有不等于条件
		for(int i=0;i<rages.length;i++){
			String rage_ = rages[i];
			if(rage_.contains("!=")){
				uneNum++;
				int rageUne = Integer.valueOf(rage_.substring(rage_.indexOf("=") + 1));
				if(rageUne == this.value){
					return false;
				}
			}
		}
		//判断其他条件
		for (int i = 0; i < rages.length; i++) {
			String rage_ = rages[i];
			if (rage_.contains("=")) {
				int rageValue = Integer.valueOf(rage_.substring(rage_.indexOf("=") + 1));
				if (rageValue == this.value) {
					rageFlag = true;
					break;
				}
			}
			if (rage_.contains(">") && !rage_.contains(">=")) {
				int rageValue = Integer.valueOf(rage_.substring(rage_.indexOf(">") + 1));
				if (this.value > rageValue) {
					rageFlag = true;
					break;
				}
			}
			if (rage_.contains(">=")) {
				int rageValue = Integer.valueOf(rage_.substring(rage_.indexOf("=") + 1));
				if (this.value >= rageValue) {
					rageFlag = true;
					break;
				}
			}
			if (rage_.contains("<") && !rage_.contains("<=")) {
				int rageValue = Integer.valueOf(rage_.substring(rage_.indexOf("<") + 1));
				if (this.value < rageValue) {
					rageFlag = true;
					break;
				}
			}
			if (rage_.contains("<=")) {
				int rageValue = Integer.valueOf(rage_.substring(rage_.indexOf("=") + 1));
				if (this.value <= rageValue) {
					rageFlag = true;
					break;
				}
			}
		}
		// Example "!=3;!=4": 5 gives uneNum 2, equal to the two segments, so it passes; with
		// "!=3;>10", 5 fails.
		return rageFlag || uneNum == rages.length; //只有不等于条件时，满足即在范围内
	}
}

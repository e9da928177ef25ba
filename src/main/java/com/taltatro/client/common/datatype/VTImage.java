/*
 * Holds an AWT Image as a VTDataType value, which can be replaced after construction.
 */
package com.taltatro.client.common.datatype;

import com.taltatro.omd.dataType.VTDataType;

import java.awt.Image;

public class VTImage extends VTDataType {
	private Image value;
	/**
	 * This is the only setter among these value holders, so the image can change after
	 * construction.
	 */
	public void setValue(Image value) {
		this.value = value;
	}
	
	public Image getValue() {
		return value;
	}
	
	public VTImage(Image value){
		this.value = value;
	}
}

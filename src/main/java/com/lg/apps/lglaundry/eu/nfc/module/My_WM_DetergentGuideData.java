/*
 * Holds four bytes of detergent-guide data as ints, and subclasses derive the quantity, its image
 * and the course check from them.
 */
package com.lg.apps.lglaundry.eu.nfc.module;

public abstract class My_WM_DetergentGuideData {
	protected int runningCourseIdx=0;
	protected int quantityIdx=0;
	protected int detegentValue=0;
	protected int quantityValue=0;
	/**
	 * Needs at least four bytes, and each byte is kept signed, so 0xFF becomes -1.
	 */
	public My_WM_DetergentGuideData(byte[] rowdata) {
		runningCourseIdx = rowdata[0];
		quantityIdx = rowdata[1];
		detegentValue = rowdata[2];
		quantityValue = rowdata[3];
	}

	public int getquantitysuffpix(){
		return quantityIdx;
	}
	public abstract int getDetergentQuantityIMG();
	public abstract int getDetergentQuantity();
	public abstract boolean getDetergentPossibleCourse();
	
}

/*
 * Dryer version of the cycle layout flags. Its two constructors differ only in the seven
 * dryer-related flags they set. The inherited washer defaults (wash, rinse, spin, temperature on)
 * are left unchanged by both. The overridden getters return the same fields the base class would.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach;

import com.lg.apps.lglaundry.eu.nfc.Common;

public class SetLayoutForCycleDryer extends SetLayoutForCycle{
	/**
	 * Every branch assigns the same values: course on and the six other dryer flags off. The
	 * result therefore does not depend on which Common check matches, although the checks are
	 * still evaluated in order.
	 */
	public SetLayoutForCycleDryer(String modelName) {
		
		if (Common.isJupiterDryerModel(modelName) || Common.isNeoPrimeNonSteamDryerModel(modelName)) {
			mCourse = true;
			mDry = false;
			mEcoSpeed = false;
			mAntiCrease = false;
			mHandIron = false;
			mDampDryBeep = false;
			mDelay = false;
			
		} else if (Common.isDryerModel(modelName)){
			mCourse = true;
			mDry = false;
			mEcoSpeed = false;
			mAntiCrease = false;
			mHandIron = false;
			mDampDryBeep = false;
			mDelay = false;
		} else {
			mCourse = true;
			mDry = false;
			mEcoSpeed = false;
			mAntiCrease = false;
			mHandIron = false;
			mDampDryBeep = false;
			mDelay = false;
		}	
	}
	
	/**
	 * Without a model name, all seven dryer flags are switched on.
	 */
	public SetLayoutForCycleDryer(){
		mCourse = true;
		mDry = true;
		mEcoSpeed = true;
		mAntiCrease = true;
		mHandIron = true;
		mDampDryBeep = true;
		mDelay = true;
	}
/**
 * These overrides read the same inherited fields as the base getters, so changing a flag in a
 * constructor is enough to change what they report.
 */
@Override	
public boolean isCourse() {
	return mCourse;
}

@Override
public boolean isDry() {
	return mDry;
}

@Override
public boolean isEcoSpeed() {
	return mEcoSpeed;
}

@Override
public boolean isAntiCrease() {
	return mAntiCrease;
}

@Override
public boolean isHandIron() {
	return mHandIron;
}

@Override
public boolean isDampDryBeep() {
	return mDampDryBeep;
}

@Override
public boolean isDelay() {
	return mDelay;
}
}

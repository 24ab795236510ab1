/*
 * Set of flags that decides which cycle settings a layout shows, read through one getter per flag.
 * Course, wash, rinse, spin and temperature start on and every other option starts off. Subclasses
 * change the protected fields in their constructors. getResSteam picks the steam option label by
 * model name.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach;

import com.lg.apps.lglaundry.eu.R;

public class SetLayoutForCycle {
	protected boolean mCourse = true;
	protected boolean mWash = true;
	protected boolean mRinse = true;
	protected boolean mSpin = true;
	protected boolean mTemp = true;
	/**
	 * These initial values apply before any subclass constructor body runs, so a subclass only
	 * needs to assign the flags it changes.
	 */
	protected boolean mDry = false;
	protected boolean mRinseCounter = false;
	protected boolean mSteam = false;
	protected boolean mPreWash = false;
	protected boolean mTurboWash = false;
	protected boolean mMedicRinse = false;
	protected boolean mRinsePlus = false;
	protected boolean mSteamSofterner = false;
	protected boolean mCreaseCare = false;
	protected boolean mFreshCare = false;
	protected boolean mSoak = false;
	protected boolean mStainSubIndex = false;
	protected boolean mDelay = false;
	protected boolean mEcoSpeed  = false;
	protected boolean mAntiCrease  = false;
	protected boolean mHandIron  = false;
	protected boolean mDampDryBeep  = false;
	
	/**
	 * modelName is ignored, so this gives exactly the same defaults as the no-argument
	 * constructor.
	 */
	public SetLayoutForCycle(String modelName) {}
	
	public SetLayoutForCycle() {}
	
	public boolean isCourse() {
		return mCourse;
	}

	public boolean isWash() {
		return mWash;
	}

	public boolean isRinse() {
		return mRinse;
	}

	public boolean isSpin() {
		return mSpin;
	}

	public boolean isTemp() { 
		return mTemp;
	}

	public boolean isDry() {
		return mDry;
	}
	
	public boolean isRinseCounter() {
		return mRinseCounter;
	}

	public boolean isSteam() {
		return mSteam;
	}

	public boolean isPreWash() {
		return mPreWash;
	}
	
	public boolean isTurboWash() {
		return mTurboWash;
	}

	public boolean isMedicRinse() {
		return mMedicRinse;
	}

	public boolean isRinsePlus() {
		return mRinsePlus;
	}

	public boolean isSteamSofterner() {
		return mSteamSofterner;
	}

	public boolean isCreaseCare() {
		return mCreaseCare;
	}

	public boolean isFreshCare() {
		return mFreshCare;
	}

	public boolean isSoak() {
		return mSoak;
	}

	public boolean isStainSubIndex() {
		return mStainSubIndex;
	}
	
	public boolean isDelay() {
		return mDelay;
	}
	
	public boolean isEcoSpeed() {
		return mEcoSpeed;
	}
	
	public boolean isAntiCrease() {
		return mAntiCrease;
	}
	
	public boolean isHandIron() {
		return mHandIron;
	}
	
	public boolean isDampDryBeep() {
		return mDampDryBeep;
	}
	
	/**
	 * The match uses equals, so it is exact and case-sensitive. Every other model gets the generic
	 * steam label, and a null modelName throws NullPointerException.
	 */
	public int getResSteam(String modelName){
		return modelName.equals("F14A8RDH_WD_EU") ? R.string.nfc_option_steamWash : R.string.nfc_option_steam;
	}
}

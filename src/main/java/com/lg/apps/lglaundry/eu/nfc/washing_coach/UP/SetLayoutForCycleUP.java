/*
 * Works out which cycle options the layout offers for a given washer model by setting the
 * inherited option flags. The constructor runs the base constructor first and then setOption, so
 * values set here replace the base ones, and flags a branch does not touch keep the base value.
 * Two exact model names get a fixed set; any other name is decoded from its fifth and sixth
 * characters.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;

public class SetLayoutForCycleUP extends SetLayoutForCycle {

	public SetLayoutForCycleUP( String modelName ) {
		super();
		setOption(modelName);
	}
	
	
	
	/**
	 * A null name throws NullPointerException at the first equals call.
	 */
	private void setOption( String modelName )
	{
		/*
		 * Models with a fixed option set
		 */
		if ( modelName.equals("F14A8RDH_WD_EU") ) {
			mDelay = false;
			mSteam = true;
			mDry = true;
			mPreWash = true;
			mMedicRinse = false;
			mSteamSofterner = false;
			mCreaseCare = false;
		} 
		else if ( modelName.equals("RC8082AV2Z") )
		{
			mDelay = false;
			mSteam = true;
			mDry = true;
			mPreWash = true;
			mMedicRinse = false;
			mSteamSofterner =false;
			mCreaseCare = false;
		}
		else
		{
			// options are decoded from the 5th and 6th characters of the model name
			char[] modelNameChar = new char[modelName.length()]; 
	        modelName.getChars(0, modelName.length(), modelNameChar, 0);
	        
	        // Delay is switched off for every decoded model before the character tests, so it
	        // stays off even when the fifth character matches no group.
	        mDelay = false;
	
			// The fifth character chooses a group and the sixth a variant. A name shorter than
			// five characters throws ArrayIndexOutOfBoundsException here, and one shorter than six
			// throws once a group matches.
			if ( modelNameChar[4] == 'B' || modelNameChar[4] == '2'  )
	        {
				mPreWash = true;
		        mMedicRinse = true;            
		        mSteamSofterner = true;
		        
		        // For example, a name with B then S ends with pre-wash, medic rinse, steam
		        // softener and steam on, while dry and crease care keep their base values.
		        if      ( modelNameChar[5] == 'S' )
		        {
		        	mSteamSofterner = true;
		            mSteam = true;
		        }
		        else if ( modelNameChar[5] == 'G' )
		        {
		        	mSteamSofterner = true;
		            mSteam = true;
		            mDry = true;
		        }
		        else if ( modelNameChar[5] == 'M' )
		        {
		        	// M is the only variant that sets steam off; it also turns dry on.
		        	mSteam = false;  
		            mDry = true;
		        }
		        else if ( modelNameChar[5] == 'H' )
		        {
			        mDry = true;
		    		mSteam = true;
		    		// Variant H turns medic rinse back off after the group turned it on, and
		    		// clears crease care.
		    		mMedicRinse = false;
		    		mSteamSofterner = true;
		    		mCreaseCare = false;
		        }
	        }
	        else if ( modelNameChar[4] == 'C' || modelNameChar[4] == '3' )
	        {
	        	mPreWash = true;
	            mMedicRinse = true;
	            mCreaseCare = true;
	            if      ( modelNameChar[5] == 'S' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	            }
	            else if ( modelNameChar[5] == 'G' )
	            {
	                mSteam = true;
	                mDry = true;
	            }
	            else if ( modelNameChar[5] == 'M' )
	            {
	            	mSteam = false;  
	                mDry = true;
	            }
	            else if ( modelNameChar[5] == 'H' )
	            {
	            	mDry = true;
	        		mSteam = true;
	        		mMedicRinse = false;
	        		mSteamSofterner = true;
	        		mCreaseCare = false;
	            }
	        }
	        else if ( modelNameChar[4] == 'D' || modelNameChar[4] == '4' )
	        {
	        	mPreWash = true;
	            mCreaseCare = true;
	            if      ( modelNameChar[5] == 'S' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	            }
	            else if ( modelNameChar[5] == 'G' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	                mDry = true;
	            }
	            else if ( modelNameChar[5] == 'M' )
	            {
	            	mSteam = false;  
	                mDry = true;
	            }
	            else if ( modelNameChar[5] == 'H' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	                mDry = true;
	            }
	        }
	        else if ( modelNameChar[4] == 'F' )
	        {
	        	// Group F has no H variant, so an H sixth character leaves steam, dry and steam
	        	// softener at their base values.
	        	mPreWash = true;
	            mCreaseCare = true;
	            if      ( modelNameChar[5] == 'S' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	            }
	            else if ( modelNameChar[5] == 'G' )
	            {
	            	mSteamSofterner = true;
	                mSteam = true;
	                mDry = true;
	            }
	            else if ( modelNameChar[5] == 'M' )
	            {
	            	mSteam = false;  
	                mDry = true;
	            }
	        }
		
		}
	}
}

/*
 * Turns a washer's detergent-guide data into what the screen shows: whether the running course
 * allows a detergent recommendation, and which text and cup-icon resource match the dose level.
 * The byte data goes to the inherited constructor and the model name is kept here. Both quantity
 * getters read the inherited quantityValue and choose a table, first by two exact model names and
 * then by the model name's fourth character. Models or levels that match nothing fall back to the
 * defaults.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_DetergentGuideData;

public class DetergentGuideUP extends My_WM_DetergentGuideData {

	 /**
	  * Model name set at construction; both quantity getters read its length and characters, so a
	  * null name throws NullPointerException there.
	  */
	 private String modelName = null;
	
	/**
	 * The raw bytes go straight to the inherited constructor; the model name is only stored for
	 * the later lookups.
	 */
	public DetergentGuideUP(byte[] rowdata, String model) {
		super(rowdata);
		modelName = model;
	}

	/**
	 * Returns false when the inherited runningCourseIdx is one of the listed course indices, and
	 * true for every other value, including unlisted or out-of-range ones.
	 */
	@Override
    public boolean getDetergentPossibleCourse() {
		
	    if(runningCourseIdx == 3
                || runningCourseIdx == 5
                || runningCourseIdx == 8
                || runningCourseIdx == 11
                || runningCourseIdx == 12
                || runningCourseIdx == 25
                || runningCourseIdx == 13
                || runningCourseIdx == 26
                || runningCourseIdx == 14
                || runningCourseIdx == 25
                || runningCourseIdx == 6
                || runningCourseIdx == 18
                || runningCourseIdx == 34
                || runningCourseIdx == 24
                || runningCourseIdx == 27
                || runningCourseIdx == 35)
        {
            return false;
        }
	    return true;
	}

	/**
	 * Maps the inherited quantityValue to a string resource id for the dose; levels outside 1 to
	 * 10, or a model that matches no branch, keep the 0 g default.
	 */
	@Override
	public int getDetergentQuantity() 
	{
        int quantity = R.string.detegentValue_0g;
        // The character copy is made before the exact-name checks. The branches below read index
        // 3, so a name shorter than four characters that matches neither exact name throws
        // ArrayIndexOutOfBoundsException.
        char[] modelNameChar = new char[modelName.length()]; 
        modelName.getChars(0, modelName.length(), modelNameChar, 0);
        // Exact names are checked before the character tests, so these two models use their own
        // table whatever their fourth character is.
        if("F14A8RDH_WD_EU".equals(modelName))
        {	
        	switch ( quantityValue ) {
			case 1: quantity = R.string.detegentValue_10g; break;   
			case 2: quantity = R.string.detegentValue_20g; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.string.detegentValue_35g; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.string.detegentValue_50g; break;   
			case 9: 
			case 10: quantity = R.string.detegentValue_70g; break;
		}
        }
        else if("RC8082AV2Z".equals(modelName))
        {	
        	switch ( quantityValue ) {
			case 1: quantity = R.string.detegentValue_10g; break;   
			case 2: quantity = R.string.detegentValue_20g; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.string.detegentValue_35g; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.string.detegentValue_50g; break;   
			case 9: 
			case 10: quantity = R.string.detegentValue_70g; break;
		}
        }
        
        else if ( modelNameChar[3] == 'J' )
        {
        	// Fourth character J uses the only table with an 80 g step. For example, level 7 gives
        	// 50 g, level 8 gives 70 g where the other tables give 50 g, and level 10 gives 80 g.
        	switch ( quantityValue ) {
			case 1: quantity = R.string.detegentValue_10g; break;   
			case 2: quantity = R.string.detegentValue_20g; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.string.detegentValue_35g; break;   
			case 6: 
			case 7: quantity = R.string.detegentValue_50g; break;   
			case 8: 
			case 9: quantity = R.string.detegentValue_70g; break;
			case 10: quantity = R.string.detegentValue_80g; break;
			}
        }
        
        else if ( modelNameChar[3] == 'F' )
        {
        	switch ( quantityValue ) {
			case 1: quantity = R.string.detegentValue_10g; break;   
			case 2: quantity = R.string.detegentValue_20g; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.string.detegentValue_35g; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.string.detegentValue_50g; break;   
			case 9: 
			case 10: quantity = R.string.detegentValue_70g; break;
			}
        }
        
        else if ( modelNameChar[3] == 'G' || modelNameChar[3] == 'T' || modelNameChar[3] == 'P' || modelNameChar[3] == 'H' || 
             	   modelNameChar[3] == 'Q' || modelNameChar[3] == 'W' || modelNameChar[3] == 'M' || modelNameChar[3] == 'L' || 
             	   modelNameChar[3] == 'N' || modelNameChar[3] == 'S' || modelNameChar[3] == 'U'  )
        {			
        	// These eleven letters use the same table as F and the two exact models: level 1 gives
        	// 10 g, 2 gives 20 g, 3 to 5 give 35 g, 6 to 8 give 50 g, and 9 and 10 give 70 g.
        	switch ( quantityValue ) {
			case 1: quantity = R.string.detegentValue_10g; break;   
			case 2: quantity = R.string.detegentValue_20g; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.string.detegentValue_35g; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.string.detegentValue_50g; break;   
			case 9: 
			case 10: quantity = R.string.detegentValue_70g; break;
			}
        }

        return quantity;
	}
	
	/**
	 * Picks the cup icon for the same quantityValue and the same model branches as the string
	 * lookup. Every table maps level 1 to cup 02, level 2 to cup 04 and levels 3 to 10 to cup 06,
	 * so the icon shows only three amounts while the text shows up to six; anything else keeps cup
	 * 01.
	 */
	@Override
	public int getDetergentQuantityIMG() 
	{
        int quantity = R.drawable.icon_detergentcup_01;
        char[] modelNameChar = new char[modelName.length()]; 
        // Same index-3 reads as in getDetergentQuantity, with the same exception for names shorter
        // than four characters.
        modelName.getChars(0, modelName.length(), modelNameChar, 0);
        if("F14A8RDH_WD_EU".equals(modelName))
        {	
        	switch ( quantityValue ) {
			case 1: quantity = R.drawable.icon_detergentcup_02; break;   
			case 2: quantity = R.drawable.icon_detergentcup_04; break;  
			case 3: 
			case 4: 
			case 5: quantity =R.drawable.icon_detergentcup_06; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.drawable.icon_detergentcup_06; break;   
			case 9: 
			case 10: quantity = R.drawable.icon_detergentcup_06; break;
			}
        }
        else if("RC8082AV2Z".equals(modelName))
        {	
        	switch ( quantityValue ) {
			case 1: quantity = R.drawable.icon_detergentcup_02; break;   
			case 2: quantity = R.drawable.icon_detergentcup_04; break;  
			case 3: 
			case 4: 
			case 5: quantity =R.drawable.icon_detergentcup_06; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.drawable.icon_detergentcup_06; break;   
			case 9: 
			case 10: quantity = R.drawable.icon_detergentcup_06; break;
			}
        }
        
        else if ( modelNameChar[3] == 'J' )
        {
        	switch ( quantityValue ) {
			case 1: quantity = R.drawable.icon_detergentcup_02; break;   
			case 2: quantity = R.drawable.icon_detergentcup_04; break;  
			case 3: 
			case 4: 
			case 5: quantity =R.drawable.icon_detergentcup_06; break;   
			case 6: 
			case 7: quantity =R.drawable.icon_detergentcup_06; break;    
			case 8: 
			case 9: quantity =R.drawable.icon_detergentcup_06; break;
			case 10: quantity =R.drawable.icon_detergentcup_06; break;
			}
        }
        
        else if ( modelNameChar[3] == 'F' )
        {
        	switch ( quantityValue ) {
			case 1: quantity = R.drawable.icon_detergentcup_02; break;   
			case 2: quantity = R.drawable.icon_detergentcup_04; break;  
			case 3: 
			case 4: 
			case 5: quantity = R.drawable.icon_detergentcup_06; break;   
			case 6: 
			case 7: 
			case 8: quantity = R.drawable.icon_detergentcup_06; break;   
			case 9: 
			case 10: quantity = R.drawable.icon_detergentcup_06; break;
			}
        }
        
        else if ( modelNameChar[3] == 'G' || modelNameChar[3] == 'T' || modelNameChar[3] == 'P' || modelNameChar[3] == 'H' || 
             	   modelNameChar[3] == 'Q' || modelNameChar[3] == 'W' || modelNameChar[3] == 'M' || modelNameChar[3] == 'L' || 
             	   modelNameChar[3] == 'N' || modelNameChar[3] == 'S' || modelNameChar[3] == 'U'  )
        {			
        	switch ( quantityValue ) {
			case 1: quantity = R.drawable.icon_detergentcup_02; break;   
			case 2: quantity = R.drawable.icon_detergentcup_04; break;  
			case 3: 
			case 4: 
			case 5: quantity =R.drawable.icon_detergentcup_06; break;   
			case 6: 
			case 7: 
			case 8: quantity =R.drawable.icon_detergentcup_06; break;    
			case 9: 
			case 10: quantity =R.drawable.icon_detergentcup_06; break;
			}
        }

        return quantity;
	}
	
}

/*
 * Holds one laundry course's settings as plain mutable state. For each option (soil, rinse, spin,
 * signal, temperature, dry, water level, water flow, soak) it keeps a default value, a current
 * value and a boolean array of allowed choices, plus a second option array pair, steam data and
 * three mode slots. Values go in through setters and come back through getters, with no checks
 * between them. The copy constructor and copyValue copy fields one by one but share each array
 * reference, so an element written through one object shows in the other.
 */
package com.lg.apps.lglaundry.eu;

public class CourseInformation 
{
	private int CourceNameNo = 0;					/*Cource Name*/
	private int Soil_default_value = 0;				/*Soil option default value*/
	private int Rinse_default_value = 0;			/*Rinse default value*/
	private int Spin_default_value = 0;				/*Spin default value*/
	private int Signal_default_value = 0;			/*Signal default value*/
	private int Temp_default_value = 0;				/*Temperature default value*/
	private int Dry_default_value = 0;				/*Dry default value*/
	private int Wlevel_default_value = 0;			/*Water Level default value*/
	private int Wflow_default_value = 0;			/*Water Flow default value*/
	private int Soak_default_value = 0;				/*Soak default value*/
	
	/**
	 * Each array stays null until its setter runs, so the indexed getters below throw
	 * NullPointerException on a freshly built object.
	 */
	private boolean[] Soil_Array = null;			/*Soil option on off array*/
	private boolean[] Rinse_Array = null;			/*Rinse option on off array*/
	private boolean[] Spin_Array = null;			/*Spin option on off array*/
	private boolean[] Signal_Array = null;			/*Signal option on off array*/
	private boolean[] Temp_Array = null;			/*Temperature option on off array*/
	private boolean[] Dry_Array = null;				/*Dry option on off array*/
	private boolean[] Wlevel_Array = null;			/*Water Level option on off array*/
	private boolean[] Wflow_Array = null;			/*Water Flow option on off array*/
	private boolean[] Soak_Array = null;			/*Soak option on off array*/
	
	/**
	 * Current values are kept apart from the defaults; no code here sets a current value from its
	 * default, so both start at 0 until set.
	 */
	private int Soil_current_value = 0;				/*Soil current value*/
	private int Rinse_current_value = 0;			/*Rinse current value*/
	private int Spin_current_value = 0;				/*Spin current value*/
	private int Signal_current_value = 0;			/*Signal current value*/
	private int Temp_current_value = 0;				/*Temperature current value*/
	private int Dry_current_value = 0;				/*Dry current value*/
	private int Wlevel_current_value = 0;			/*Water Level current value*/
	private int Wflow_current_value = 0;			/*Water Flow current value*/
	private int Soak_current_value = 0;				/*Soak current value*/
	
	private boolean[] Option_1_Array = null;		/*Option 1 possibility array*/
	private boolean[] Option_1_isOff_Array = null;	/*Option 1 off state array*/
	private int Option_1_DefaultValue = 0;			/*Option 1 default Value*/
	private boolean Steam_OnOff = false;			/*Steam On Off*/
	private int Steam_SendData = 0;					/*send On Off Value*/
	private boolean Mode_1_isPossible = false;		/*Mode 1 possibility*/
	private boolean Mode_2_isPossible = false;		/*Mode 2 possibility*/
	private boolean Mode_3_isPossible = false;		/*Mode 3 possibility*/
	private boolean Mode_1_Steam = false;			/*Mode 1 Steam activation*/
	private boolean Mode_2_Steam = false;			/*Mode 2 Steam activation*/
	private boolean Mode_3_Steam = false;			/*Mode 3 Steam activation*/
	private int Mode_1_soil = 0;					/*Mode 1 Soil value*/
	private int Mode_2_soil = 0;					/*Mode 2 Soil value*/
	private int Mode_3_soil = 0;					/*Mode 3 Soil value*/
	
	/**
	 * Package-private and not touched by the copy constructor or copyValue, so a copy made either
	 * way keeps null or its own previous value here.
	 */
	CourseInformation[] mode_courceInformation = null;
	
	/**
	 * Leaves every int at 0, every boolean false and every array null.
	 */
	public CourseInformation(){;}
	/**
	 * Builds a copy of other_course, which must be non-null or the first read throws
	 * NullPointerException. The ints and booleans are copied, but the arrays are assigned by
	 * reference, so both objects then share the same Soil_Array and the other arrays.
	 */
	public CourseInformation(CourseInformation other_course)
	{
		this.CourceNameNo = other_course.CourceNameNo;
		this.Soil_default_value = other_course.Soil_default_value;
		this.Rinse_default_value = other_course.Rinse_default_value;
		this.Spin_default_value = other_course.Spin_default_value;
		this.Signal_default_value = other_course.Signal_default_value;
		this.Temp_default_value =other_course.Temp_default_value;
		this.Dry_default_value = other_course.Dry_default_value;
		this.Wlevel_default_value = other_course.Wlevel_default_value;
		this.Wflow_default_value = other_course.Wflow_default_value;
		this.Soak_default_value = other_course.Soak_default_value;
		
		// Reference assignment, not clone: setting an element of a shared array through either
		// object changes it for both.
		this.Soil_Array = other_course.Soil_Array;
		this.Rinse_Array = other_course.Rinse_Array;
		this.Spin_Array = other_course.Spin_Array;
		this.Signal_Array = other_course.Signal_Array;
		this.Temp_Array = other_course.Temp_Array;
		this.Dry_Array = other_course.Dry_Array;
		this.Wlevel_Array = other_course.Wlevel_Array;
		this.Wflow_Array = other_course.Wflow_Array;
		this.Soak_Array = other_course.Soak_Array;
		
		this.Soil_current_value = other_course.Soil_current_value;
		this.Rinse_current_value = other_course.Rinse_current_value;
		this.Spin_current_value = other_course.Spin_current_value;
		this.Signal_current_value = other_course.Signal_current_value;
		this.Temp_current_value = other_course.Temp_current_value;
		this.Dry_current_value = other_course.Dry_current_value;
		this.Wlevel_current_value = other_course.Wlevel_current_value;
		this.Wflow_current_value = other_course.Wflow_current_value;
		this.Soak_current_value = other_course.Soak_current_value;
		
		this.Option_1_Array = other_course.Option_1_Array;
		this.Option_1_isOff_Array = other_course.Option_1_isOff_Array;
		this.Option_1_DefaultValue = other_course.Option_1_DefaultValue;
		this.Steam_OnOff = other_course.Steam_OnOff;
		this.Steam_SendData = other_course.Steam_SendData;
		this.Mode_1_isPossible = other_course.Mode_1_isPossible;
		this.Mode_2_isPossible = other_course.Mode_2_isPossible;
		this.Mode_3_isPossible = other_course.Mode_3_isPossible;
		this.Mode_1_Steam = other_course.Mode_1_Steam;
		this.Mode_2_Steam = other_course.Mode_2_Steam;
		this.Mode_3_Steam = other_course.Mode_3_Steam;
		this.Mode_1_soil = other_course.Mode_1_soil;
		this.Mode_2_soil = other_course.Mode_2_soil;
		this.Mode_3_soil = other_course.Mode_3_soil;
	}
	
	/**
	 * Works in the opposite direction from the copy constructor: it writes this object's fields
	 * into the given target, overwriting all of them except mode_courceInformation. The target
	 * must be non-null, and afterwards it shares every array instance with this object.
	 */
	public void copyValue(CourseInformation information)
	{
		information.CourceNameNo =this.CourceNameNo ;
		information.Soil_default_value =this.Soil_default_value ;
		information.Rinse_default_value = Rinse_default_value;
		information.Spin_default_value = Spin_default_value;
		information.Signal_default_value = Signal_default_value;
		information.Temp_default_value = Temp_default_value;
		information.Dry_default_value = Dry_default_value;
		information.Wlevel_default_value = Wlevel_default_value;
		information.Wflow_default_value = Wflow_default_value;
		information.Soak_default_value = Soak_default_value;
		
		information.Soil_Array = this.Soil_Array ;
		information.Rinse_Array = this.Rinse_Array ;
		information.Spin_Array = this.Spin_Array ;
		information.Signal_Array = this.Signal_Array ;
		information.Temp_Array = this.Temp_Array ;
		information.Dry_Array = this.Dry_Array ;
		information.Wlevel_Array = this.Wlevel_Array ;
		information.Wflow_Array = this.Wflow_Array ;
		information.Soak_Array = this.Soak_Array ;
		
		information.Soil_current_value = this.Soil_current_value ;
		information.Rinse_current_value = this.Rinse_current_value ;
		information.Spin_current_value = this.Spin_current_value ;
		information.Signal_current_value = this.Signal_current_value ;
		information.Temp_current_value = this.Temp_current_value ;
		information.Dry_current_value = this.Dry_current_value ;
		information.Wlevel_current_value = this.Wlevel_current_value ;
		information.Wflow_current_value = this.Wflow_current_value ;
		information.Soak_current_value = this.Soak_current_value ;
		
		information.Option_1_Array = this.Option_1_Array;
		information.Option_1_isOff_Array = this.Option_1_isOff_Array;
		information.Option_1_DefaultValue = this.Option_1_DefaultValue;
		information.Steam_OnOff = this.Steam_OnOff;
		information.Steam_SendData = this.Steam_SendData;
		information.Mode_1_isPossible = this.Mode_1_isPossible;
		information.Mode_2_isPossible = this.Mode_2_isPossible;
		information.Mode_3_isPossible = this.Mode_3_isPossible;
		information.Mode_1_Steam = this.Mode_1_Steam;
		information.Mode_2_Steam = this.Mode_2_Steam;
		information.Mode_3_Steam = this.Mode_3_Steam;
		information.Mode_1_soil = this.Mode_1_soil;
		information.Mode_2_soil = this.Mode_2_soil;
		information.Mode_3_soil = this.Mode_3_soil;
	}
	
	/**
	 * Returns the stored course number as set by setCourceNameNo, or 0 if never set.
	 */
	public int getCourceNameNo()
	{
		return this.CourceNameNo;
	}
	
	/**
	 * Returns the live array, not a copy, so a caller writing into it changes this object and
	 * every copy made from it.
	 */
	public boolean[] getSoilArray()
	{
		return this.Soil_Array;
	}
	
	/**
	 * Reads one entry of the soil array. Throws NullPointerException if the array was never set
	 * and ArrayIndexOutOfBoundsException if t is negative or not below the length; for a length-4
	 * array, t = 4 throws.
	 */
	public boolean getSoilArray(int t)
	{
		return this.Soil_Array[t];
	}
	
	public boolean[] getRinseArray()
	{
		return this.Rinse_Array;
	}
	
	/**
	 * Same null and bounds behaviour as getSoilArray(int), applied to the rinse array.
	 */
	public boolean getRinseArray(int t)
	{
		return this.Rinse_Array[t];
	}
	
	public boolean[] getSpinArray()
	{
		return this.Spin_Array;
	}
	
	/**
	 * Same null and bounds behaviour as the other indexed getters, on the spin array.
	 */
	public boolean getSpinArray(int t)
	{
		return this.Spin_Array[t];
	}
	
	public boolean[] getSignalArray()
	{
		return this.Signal_Array;
	}
	
	public boolean getSignalArray(int t)
	{
		return this.Signal_Array[t];
	}
	
	public boolean[] getTempArray()
	{
		return this.Temp_Array;
	}
	
	/**
	 * Same null and bounds behaviour as the other indexed getters, on the temperature array.
	 */
	public boolean getTempArray(int t)
	{
		return this.Temp_Array[t];
	}
	
	public boolean[] getDryArray()
	{
		return this.Dry_Array;
	}
	
	public boolean getDryArray(int t)
	{
		return this.Dry_Array[t];
	}
	
	public boolean[] getWlevelArray()
	{
		return this.Wlevel_Array;
	}
	
	public boolean getWlevelArray(int t)
	{
		return this.Wlevel_Array[t];
	}
	
	public boolean[] getWflowArray()
	{
		return this.Wflow_Array;
	}
	
	public boolean getWflowArray(int t)
	{
		return this.Wflow_Array[t];
	}
	public boolean[] getSoakArray()
	{
		return this.Soak_Array;
	}
	
	public boolean getSoakArray(int t)
	{
		// Same null and bounds behaviour as the other indexed getters, on the soak array.
		return this.Soak_Array[t];
	}
	
	/**
	 * Default getters return whatever integer was last stored; nothing checks that the default is
	 * an index marked true in the matching array.
	 */
	public int getSoilDefaultValue()
	{
		return this.Soil_default_value;
	}

	public int getRinseDefaultValue()
	{
		return this.Rinse_default_value;
	}
		
	public int getSpinDefaultValue()
	{
		return this.Spin_default_value;
	}
		
	public int getSignalDefaultValue()
	{
		return this.Signal_default_value;
	}
		
	public int getTempDefaultValue()
	{
		return this.Temp_default_value;
	}
		
	public int getWlevelDefaultValue()
	{
		return this.Wlevel_default_value;
	}
	
	public int getWflowDefaultValue()
	{
		return this.Wflow_default_value;
	}
	
	public int getSoakDefaultValue()
	{
		return this.Soak_default_value;
	}
	
	public int getDryDefaultValue()
	{
		return this.Dry_default_value;
	}
	
	/**
	 * Current-value getters return the last stored value, independent of both the default and the
	 * allowed-choices array.
	 */
	public int getSoilCurrentValue()
	{
		return this.Soil_current_value;
	}
	
	public int getRinseCurrentValue()
	{
		return this.Rinse_current_value;
	}	
	
	public int getSpinCurrentValue()
	{
		return this.Spin_current_value;
	}
	
	public int getSignalCurrentValue()
	{
		return this.Signal_current_value;
	}
	
	public int getTempCurrentValue()
	{
		return this.Temp_current_value;
	}
	
	
	public int getWlevelCurrentValue()
	{
		return this.Wlevel_current_value;
	}
	
	public int getWflowCurrentValue()
	{
		return this.Wflow_current_value;
	}
	
	public int getSoakCurrentValue()
	{
		return this.Soak_current_value;
	}
	public int getDryCurrentValue()
	{
		return this.Dry_current_value;
	}

	/**
	 * Returns the live Option_1 array reference, null until setOption_1 runs.
	 */
	public boolean[] getOption_1()
	{
		return this.Option_1_Array;
	}
	
	/**
	 * Returns the live off-state array; it is set separately from Option_1_Array, so nothing here
	 * keeps the two the same length.
	 */
	public boolean[] getOption_1_isOff()
	{
		return this.Option_1_isOff_Array;
	}
	
	public int getOption_1_DefaultValue()
	{
		return this.Option_1_DefaultValue;
	}
	
	public boolean getSteam_OnOff()
	{
		return this.Steam_OnOff;
	}
	
	/**
	 * Steam_SendData is stored apart from Steam_OnOff; changing one never updates the other, so
	 * callers must set both.
	 */
	public int getSteam_SendData()
	{
		return this.Steam_SendData;
	}
	
	/**
	 * Mode flags start false and change only through their setters or a copy.
	 */
	public boolean getMode_1_isPossible()
	{
		return this.Mode_1_isPossible;
	}
	
	public boolean getMode_2_isPossible()
	{
		return this.Mode_2_isPossible;
	}
	
	public boolean getMode_3_isPossible()
	{
		return this.Mode_3_isPossible;
	}
	
	public boolean getMode_1_Steam()
	{
		return this.Mode_1_Steam;
	}
	
	public boolean getMode_2_Steam()
	{
		return this.Mode_2_Steam;
	}
	
	public boolean getMode_3_Steam()
	{
		return this.Mode_3_Steam;
	}
	
	/**
	 * Mode soil values are plain ints with no tie to Soil_Array or Soil_default_value.
	 */
	public int getMode_1_Soil()
	{
		return this.Mode_1_soil;
	}
	
	public int getMode_2_Soil()
	{
		return this.Mode_2_soil;
	}

	public int getMode_3_Soil()
	{
		return this.Mode_3_soil;
	}
	
	/**
	 * Setters store the given value as is, with no range or consistency check.
	 */
	public void setCourceNameNo(int t)
	{
		this.CourceNameNo = t;
	}
	
	/**
	 * Stores the caller's array reference rather than a copy, so later writes by the caller to
	 * that array are seen here.
	 */
	public void setSoilArray(boolean[] t)
	{
		this.Soil_Array = t;
	}
	
	public void setSoilDefaultValue(int t)
	{
		this.Soil_default_value = t;
	}
	
	public void setRinseArray(boolean[] t)
	{
		this.Rinse_Array = t;
	}
	
	public void setRinseDefaultValue(int t)
	{
		this.Rinse_default_value = t;
	}
	
	public void setSpinArray(boolean[] t)
	{
		this.Spin_Array = t;
	}	
	
	public void setSpinDefaultValue(int t)
	{
		this.Spin_default_value = t;
	}
	
	public void setSignalArray(boolean[] t)
	{
		this.Signal_Array = t;
	}
	
	public void setSignalDefaultValue(int t)
	{
		this.Signal_default_value = t;
	}	
	
	public void setTempArray(boolean[] t)
	{
		this.Temp_Array = t;
	}
	
	public void setTempDefaultValue(int t)
	{
		this.Temp_default_value = t;
	}
	
	
	public void setWlevelArray(boolean[] t)
	{
		this.Wlevel_Array = t;
	}
	public void setWlevelDefaultValue(int t)
	{
		this.Wlevel_default_value = t;
	}
	
	public void setWflowArray(boolean[] t)
	{
		this.Wflow_Array = t;
	}
	public void setWflowDefaultValue(int t)
	{
		this.Wflow_default_value = t;
	}		
	/**
	 * Despite the shorter name, this sets Soak_Array by reference, like the other array setters.
	 */
	public void setSoak(boolean[] t)
	{
		this.Soak_Array = t;
	}
	public void setSoakDefaultValue(int t)
	{
		this.Soak_default_value = t;
	}		
	
	public void setDryArray(boolean[] t)
	{
		this.Dry_Array = t;
	}
	
	public void setDryDefaultValue(int t)
	{
		this.Dry_default_value = t;
	}
	
	/**
	 * Accepts any int, even one whose index is false or outside Soil_Array.
	 */
	public void setSoilCurrentValue(int t)
	{
		this.Soil_current_value = t;
	}
	
	public void setRinseCurrentValue(int t)
	{
		this.Rinse_current_value = t;
	}
	
	public void setSpinCurrentValue(int t)
	{
		this.Spin_current_value = t;
	}
	
	public void setSignalCurrentValue(int t)
	{
		this.Signal_current_value = t;
	}
	
	public void setTempCurrentValue(int t)
	{
		this.Temp_current_value = t;
	}
	
	
	public void setWlevelCurrentValue(int t)
	{
		this.Wlevel_current_value = t;
	}
	
	public void setWflowCurrentValue(int t)
	{
		this.Wflow_current_value = t;
	}	
	
	public void setSoakCurrentValue(int t)
	{
		this.Soak_current_value = t;
	}
	
	public void setDryCurrentValue(int t)
	{
		this.Dry_current_value = t;
	}	
	
	/**
	 * Stores the reference; passing null makes getOption_1 return null.
	 */
	public void setOption_1(boolean[] option_1)
	{
		this.Option_1_Array= option_1;
	}
	
	/**
	 * Stored independently of setOption_1, so callers must keep the two arrays aligned themselves.
	 */
	public void setOption_1_isOff(boolean[] option_1_isOff)
	{
		 this.Option_1_isOff_Array=option_1_isOff;
	}
	
	public void setOption_1_DefaultValue(int t)
	{
		this.Option_1_DefaultValue = t;
	}
	
	/**
	 * Updates only the boolean; Steam_SendData keeps its old value until setSteam_SendData is
	 * called.
	 */
	public void setSteam_OnOff(boolean steam)
	{
		this.Steam_OnOff = steam;
	}
	
	public void setSteam_SendData(int t)
	{
		this.Steam_SendData=t;
	}
	
	/**
	 * Each mode flag has its own setter; setting one never clears the others, so several modes can
	 * be marked possible at once.
	 */
	public void setMode_1_isPossible(boolean t)
	{
		this.Mode_1_isPossible = t;
	}
	
	public void setMode_2_isPossible(boolean t)
	{
		this.Mode_2_isPossible = t;
	}
	
	public void setMode_3_isPossible(boolean t)
	{
		this.Mode_3_isPossible = t;
	}
	
	public void setMode_1_Steam(boolean t)
	{
		this.Mode_1_Steam = t;
	}
	
	public void setMode_2_Steam(boolean t)
	{
		this.Mode_2_Steam = t;
	}
	
	public void setMode_3_Steam(boolean t)
	{
		this.Mode_3_Steam = t;
	}

	/**
	 * Stores the mode's soil value without touching Soil_current_value or the soil default.
	 */
	public void setMode_1_Soil(int t)
	{
		this.Mode_1_soil = t;
	}
	
	public void setMode_2_Soil(int t)
	{
		this.Mode_2_soil = t;
	}
	
	public void setMode_3_Soil(int t)
	{
		this.Mode_3_soil = t;
	}
	

}

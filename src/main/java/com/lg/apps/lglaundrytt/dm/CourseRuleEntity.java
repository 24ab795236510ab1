/*
 * Holds the settings chosen for one course, the rules that say which of them may be changed, and a
 * packer that turns them into a 14-byte control frame. String setters parse text (integers,
 * booleans, comma-separated boolean lists), while int and Boolean overloads store values directly.
 * Several members are coupled: whenever dryLevel is non-zero, spin writes and reads go to drySpin.
 * getSteamWash rewrites steamWashEnableRule and may clear steamWash, so getSteamWashEnable is
 * current only after getSteamWash has run. getUxControlData reads nearly every field plus the two
 * option bytes, and some bytes depend on the model name passed in.
 */
package com.lg.apps.lglaundrytt.dm;

public class CourseRuleEntity {
	private int courseNum = 0;
	
	private int wash = 0;
	private boolean washEnable = false;
	/**
	 * One flag per selectable wash index, filled by setWashEnableOption; it stays null until that
	 * setter runs, so the indexed getter then throws NullPointerException.
	 */
	private boolean[] washEnableOption = null; 
	
	private int rinse = 0;
	private boolean rinseEnable = false;
	private boolean[] rinseEnableOption = null;
	
	private int spin = 0;
	private boolean spinEnable = false;
	private boolean[] spinEnableOption = null;
	
	/**
	 * Used in place of spin whenever dryLevel is non-zero; setSpin, getSpin, getSpinEnableOption
	 * and byte 2 of the control frame all switch on that test.
	 */
	private int drySpin = 0;
	private boolean[] drySpinEnableOption = null;

	private int temp = 0;
	private boolean tempEnable = false;
	private boolean[] tempEnableOption = null;

	private int dryLevel = 0;
	private boolean dryLevelEnable = false;
	private boolean[] dryLevelEnableOption = null;

	private int subCourseNum = 0;
	private boolean subCourseVisibility = false;

	private boolean timeDelayEnable = false;

	private int loadItem = 0;
	private boolean loadItemVisibility = false;

	private boolean preWash = false;
	private boolean preWashVisibility = false;

	private boolean medicRinse = false;
	private boolean medicRinseVisibility = false;
	
	private boolean steamWash = false;
	private boolean steamWashEnable = false;
	/**
	 * Written only by getSteamWash, never by a setter; getSteamWashEnable returns it only when
	 * steamWashEnable and steamWashVisibility are both true.
	 */
	private boolean steamWashEnableRule = false;
	private boolean steamWashVisibility = false;
	private boolean steamSoftener = false;
	private boolean steamSoftenerVisibility = false;
	private boolean creaseCare = false;



	/**
	 * Returned by both getCourseEnable and getInitialBit; when it is false and state is 16,
	 * several enable getters report false and the control frame may replace the reservation time.
	 */
	private boolean initialBit = false;
	private boolean reservation = false;
	private boolean reservationChange = false;
	private boolean smartReady = false;
	private boolean doorLock = false;
	
	private int reserveHour = 0;
	private int reserveMinute = 0;
	
	private int courseType = 0;

	/**
	 * Compared against 1 and 16 in the enable getters, getTimeDelayEnable, getUxControlData and
	 * fullControlIsPossible; prevState matters only in getTimeDelayEnable.
	 */
	private int state = 0;
	private int prevState = 0;

	private String courseName = "";
	private String subCourseName = "";
	
	private int remainHour = 0;
	private int remainMinute = 0;
	
	private int allTimeHour = 0;
	private int allTimeMinute = 0;

	private int error = 0;
	private int downloadCourseNum = 0;	
	
	//getter
	public int getCourseNum() {
		return this.courseNum;
	}
	
	public boolean getCourseEnable() {
		return this.initialBit;
	}
		
	public int getWash() {
		return this.wash;
	}
	
	public boolean getWashEnable() {
		return this.washEnable;
	}
	
	public boolean[] getWashEnableOption() {
		return this.washEnableOption;
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException when num is at or past the parsed list length; the
	 * other indexed option getters behave the same.
	 */
	public boolean getWashEnableOption(int num) {
		return this.washEnableOption[num];
	}
	
	public int getRinse() {
		return this.rinse;
	}
	
		public boolean getRinseEnable() {

			// Rinse is reported as disabled while initialBit is false and state is 16, whatever
			// rinseEnable holds; the spin, temperature and dry-level enable getters apply the same
			// test.
			if ((this.initialBit == false) && (this.state == 16))
				return false;
			else
				return this.rinseEnable;
		}
	
	public boolean[] getRinseEnableOption() {
		return this.rinseEnableOption;
	}
	
	public boolean getRinseEnableOption(int num) {
		return this.rinseEnableOption[num];
	}
	
	public int getSpin() {
		// Mirrors setSpin, so a value stored with setSpin reads back unchanged: with dryLevel 2,
		// setSpin(5) then getSpin() returns 5 from drySpin, while spin keeps its old value.
		if (dryLevel != 0)
			return this.drySpin;
		else
			return this.spin;
	}
	
		public boolean getSpinEnable() {

			if ((this.initialBit == false) && (this.state == 16))
				return false;
			else
				return this.spinEnable;
		}
	
	public boolean[] getSpinEnableOption() {
		// Uses the same dryLevel switch as getSpin, so the option list matches the spin value
		// being returned.
		if (dryLevel != 0)
			return this.drySpinEnableOption;
		else
			return this.spinEnableOption;
	}
	
	public boolean getSpinEnableOption(int num) {
		if (dryLevel !=0)
			return this.drySpinEnableOption[num];
		else
			return this.spinEnableOption[num];
	}
	
	public int getDrySpin() {
		return this.drySpin;
	}
	
	public boolean[] getDrySpinEnableOption() {
		return this.drySpinEnableOption;
	}
	
	public boolean getDrySpinEnableOption(int num) {
		return this.drySpinEnableOption[num];
	}
	
	public int getTemp() {
		return this.temp;
	}
	
		public boolean getTempEnable() {

			if ((this.initialBit == false) && (this.state == 16))
				return false;
			else
				return this.tempEnable;
		}
	
	public boolean[] getTempEnableOption() {
		return this.tempEnableOption;
	}
	
	public boolean getTempEnableOption(int num) {
		return this.tempEnableOption[num];
	}

	public int getDryLevel() {
		return this.dryLevel;
	}

		public boolean getDryLevelEnable() {

			if ((this.initialBit == false) && (this.state == 16))
				return false;
			else
				return this.dryLevelEnable;
		}

	public boolean[] getdryLevelEnableOption() {
		return this.dryLevelEnableOption;
	}

	public boolean getdryLevelEnableOption(int num) {
		return this.dryLevelEnableOption[num];
	}

	public boolean getSubCourseVisibility() {
		return this.subCourseVisibility;
	}
	
	public boolean getTimeDelayEnable(String modelName) {
		// For this one model name, time delay needs timeDelayEnable plus one of these: initialBit
		// true, state 1, or state 16 reached from prevState 2 or 3. With timeDelayEnable true,
		// initialBit false, state 16 and prevState 4, the result is false. Any other model gets
		// timeDelayEnable as is. modelName must be non-null, since equals is called on it.
		if (modelName.equals("FH6F9BDHK2N")){
			if((this.timeDelayEnable) && ((this.initialBit == true) || 
					(this.state == 1) || 
					((this.state == 16) && (this.prevState == 3 || this.prevState == 2)))){
				return true;
			}
			else{
				return false;
			}
		}else{
			return this.timeDelayEnable;
		}		
	}
	
	public int getLoadItem() {
		return this.loadItem;
	}
	
	public boolean getLoadItemVisibility() {
		return this.loadItemVisibility;
	}
	
	public boolean getPreWash() {
		return this.preWash;
	}
	
	public boolean getPreWashVisibility() {
		return this.preWashVisibility;
	}
	
	public boolean getMedicRinse() {
		return this.medicRinse;
	}
	
	public boolean getMedicRinseVisibility() {
		return this.medicRinseVisibility;
	}
	
	/**
	 * This is not a plain read: it may clear steamWash and recompute steamWashEnableRule before
	 * returning steamWash.
	 */
	public boolean getSteamWash(String modelName) {
		// For this model, temp 1 clears steamWash and leaves steamWashEnableRule untouched.
		if (modelName.equals("FH6F9BDHK2N")) {
			if (temp == 1) {
				this.steamWash = false;
			}
		} else {
			// For other models, the rule is recomputed only when steam wash is both enabled and
			// visible. Temp 1 turns off both the rule and the value; any other temp sets the rule
			// to the opposite of preWash.
			if (temp == 1) {
				if (this.steamWashEnable && this.steamWashVisibility) {
					this.steamWashEnableRule = false;
					this.steamWash = false;
				}
			} else {
				if (this.steamWashEnable && this.steamWashVisibility) {
					if (preWash) {
						this.steamWashEnableRule = false;
					} else {
						this.steamWashEnableRule = true;
					}
				}
			}
		}
		
		return this.steamWash;
	}
		public boolean getSteamWashEnable() {
	
			// Call getSteamWash first to get a current answer; when either flag is false, the
			// plain steamWashEnable is returned.
			if (this.steamWashEnable && this.steamWashVisibility) {
				return this.steamWashEnableRule;
			} else {
				return this.steamWashEnable;
			}
		}

	public boolean getSteamWashVisibility() {
		return this.steamWashVisibility;
	}
	
	public boolean getSteamSoftener() {
		return this.steamSoftener;
	}
	
	public boolean getSteamSoftenerVisibility() {
		return this.steamSoftenerVisibility;
	}
	
	public boolean getCreaseCare() {
		return this.creaseCare;
	}
 	
	public int getReserveHour() {
		return this.reserveHour;
	}
	
	public int getReserveMinute() {
		return this.reserveMinute;
	}
	
	/**
	 * Total minutes: 2 h 30 min gives 150. getAllTime and getRemainTime combine hour and minute
	 * the same way.
	 */
	public int getReserveTime() {
		return (this.reserveHour * 60) + this.reserveMinute;
	}
	
	public boolean getInitialBit() {
		return this.initialBit;
	}
	
	public int getCourseType() {
		return this.courseType;
	}
	
	public int getSubCourseNum() {
		return this.subCourseNum;
	}	
	
	public int getDownloadCourseNum() {
		return this.downloadCourseNum;
	}
	
	public int getState() {
		return this.state;
	}
	
	public int getPrevState() {
		return this.prevState;
	}
	
	public String getCourseName() {
		return this.courseName;
	}
	
	public String getSubCourseName() {
		return this.subCourseName;
	}

	public boolean getReservationCheck() {

		// True only for a positive total, so 0 h 0 min counts as no reservation.
		if (((reserveHour * 60) + reserveMinute) > 0)
			return true;
		else
			return false;
	}
	
	public boolean getReservation() {
		return this.reservation;
	}
	
	public boolean getReservationChange() {
		return this.reservationChange;
	}
	
	public int getAllTimeMinute() {
		return this.allTimeMinute;
	}

	public int getAllTimeHour() {
		return this.allTimeHour;
	}
	
	public int getAllTime() {
		return ((this.allTimeHour * 60) + this.allTimeMinute);
	}
	
	public int getRemainMinute() {
		return this.remainMinute;
	}

	public int getRemainHour() {
		return this.remainHour;
	}	
	
	public int getRemainTime() {
		return ((this.remainHour * 60) + this.remainMinute);
	}

	public int getError() {
		return this.error;
	}
	
	public boolean isSmartReadyOn() {
		// Non-short-circuit & on booleans; the result is true only when smartReady and doorLock
		// are both set.
		return this.smartReady & this.doorLock;
	}

	/**
	 * Builds a new array on each call. Each int is narrowed with a byte cast that keeps only its
	 * low 8 bits, so 200 becomes -56.
	 */
	public byte[] getUxControlData(String modelName) {

		byte[] data = new byte[14];

		data[0] = (byte) this.courseNum;
		data[1] = (byte) this.wash;

		// Byte 2 carries drySpin instead of spin when a dry level is set, matching getSpin.
		if (dryLevel != 0)
			data[2] = (byte) this.drySpin;
		else
			data[2] = (byte) this.spin;

		data[3] = (byte) this.temp;
		data[4] = (byte) this.rinse;

		// Only this model sends dryLevel in byte 5; every other model sends 0 there.
		if (modelName.equals("FH6F9BDHK2N")) {
			data[5] = (byte) this.dryLevel;

			// With initialBit false, state 16 and no reservation change, bytes 6 and 7 are sent as
			// (byte) 255 and 0 instead of the stored reserve time.
			if ((this.initialBit == false)
					&& (this.state == 16)
					&& (this.reservationChange == false)) {
				data[6] = (byte) 255;
				data[7] = 0;
			} else {
				data[6] = (byte) this.reserveHour;
				data[7] = (byte) this.reserveMinute;
			}
		} else {
			data[5] = 0;
			data[6] = (byte) this.reserveHour;
			data[7] = (byte) this.reserveMinute;
		}

		data[8] = (byte) this.loadItem;
		data[9] = (byte) getUxOption1();
		data[10] = (byte) getUxOption2();
		data[11] = (byte) this.subCourseNum;

		// Byte 12 carries downloadCourseNum only for this model with courseType 1 and a state
		// other than 1; every other case sends 0.
		if (modelName.equals("FH6F9BDHK2N") && 1 == courseType) {
			if (this.state == 1) {
				data[12] = 0;
			} else {
				data[12] = (byte) this.downloadCourseNum;
			}
		} else {
			data[12] = 0;
		}

		// Byte 13 carries courseType, except that courseType 1 in state 1 sends 0.
		if (1 == courseType && this.state == 1) {
			data[13] = 0;
		} else {
			data[13] = (byte) this.courseType;
		}

		return data;
	}
	
	/**
	 * Sums the OPTION1 bits. A reservation gives 32 + 64 + 128 = 224, initialBit without a
	 * reservation gives 64 + 128 = 192, and otherwise the sum is 64. The smart-ready bit is set in
	 * every branch, whatever the smartReady field holds.
	 */
	public int getUxOption1() {
		int option1 = 0;

		if (getReservation())
			option1 = OPTION1_RESERVATION + OPTION1_SMART_READY
					+ OPTION1_INITIAL;
		else {
			if (this.initialBit)
				option1 = OPTION1_INITIAL + OPTION1_SMART_READY;
			else
				option1 = OPTION1_SMART_READY;
		}

		return option1;
	}
	
	/**
	 * Each option that is on adds its own bit, so steam wash plus pre-wash gives 1 + 16 = 17. The
	 * bits are distinct, so the sum matches a bitwise OR.
	 */
	public int getUxOption2() {
		int option2 = 0;

		if (this.steamWash)
			option2 += OPTION2_STEAM_WASH;
		if (this.steamSoftener)
			option2 += OPTION2_STEAM_SOFTENER;
		if (this.creaseCare)
			option2 += OPTION2_CREASE_CARE;
		if (this.medicRinse)
			option2 += OPTION2_MEDIC_RINSE;
		if (this.preWash)
			option2 += OPTION2_PRE_WASH;
	
		return option2;
	}
	
	//setter
	public void setCourseNum(int number) {
		this.courseNum = number;	
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text; every
	 * String-taking numeric setter here shares this.
	 */
	public void setCourseNum(String number) {
		this.courseNum = Integer.parseInt(number);	
	}
	
	public void setWash(String wash) {
		this.wash = Integer.parseInt(wash);
	}
	
	public void setWash(int wash) {
		this.wash = wash;
	}
	
	public void setWashEnable(String enable) {
		// Boolean.parseBoolean gives true only for "true" in any letter case; null or any other
		// text gives false, and the other boolean String setters share this.
		this.washEnable = Boolean.parseBoolean(enable);
	}

	public void setWashEnableOption(String washEnableOption) {
		// Each comma-separated entry is parsed on its own and the old array is replaced, not
		// merged. "true,false,true" gives three flags, while an entry with a space, such as "
		// true", parses as false.
		String[] value = washEnableOption.split(",");

		this.washEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.washEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}
	
	public void setRinse(String rinse) {
		// A rinse value of 0 also clears medicRinse, so neither rinse setter leaves medicRinse on
		// with rinse 0.
		if (Integer.parseInt(rinse) == 0)
			this.medicRinse = false;

		this.rinse = Integer.parseInt(rinse);
	}

	public void setRinse(int rinse) {
		if (rinse == 0)
			this.medicRinse = false;

		this.rinse = rinse;
	}
	
	public void setRinseEnable(String enable) {
		this.rinseEnable = Boolean.parseBoolean(enable);
	}

	public void setRinseEnableOption(String rinseEnableOption) {
		String[] value = rinseEnableOption.split(",");

		this.rinseEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.rinseEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}
	
	public void setSpin(String spin) {
		// Index 3 or lower clears steamSoftener, the same limit as SPIN_INDEX_600 in the int
		// overload. The value then goes to drySpin or spin: "2" with dryLevel 0 sets spin to 2 and
		// clears steamSoftener.
		if(Integer.parseInt(spin) <= 3){
			this.steamSoftener = false;
		}
		
		if (dryLevel != 0)
			this.drySpin = Integer.parseInt(spin);
		else
			this.spin = Integer.parseInt(spin);
	}

	public void setSpin(int spin) {

		if (spin <= SPIN_INDEX_600)
			this.steamSoftener = false;

		if (dryLevel != 0)
			this.drySpin = spin;
		else
			this.spin = spin;
	}
	
	public void setSpinEnable(String enable) {
		this.spinEnable = Boolean.parseBoolean(enable);
	}

	public void setSpinEnableOption(String spinEnableOption) {
		String[] value = spinEnableOption.split(",");

		this.spinEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.spinEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}

	public void setDrySpin(String spin) {
		this.drySpin = Integer.parseInt(spin);
	}

	public void setDrySpin(int spin) {
		this.drySpin = spin;
	}

	public void setDrySpinEnableOption(String spinEnableOption) {
		String[] value = spinEnableOption.split(",");

		this.drySpinEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.drySpinEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}
	
	public void setTemp(String temp) {
		this.temp = Integer.parseInt(temp);
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}
	
	public void setTempEnable(String enable) {
		this.tempEnable = Boolean.parseBoolean(enable);
	}
	
	public void setTempEnableOption(String tempEnableOption) {
		String[] value = tempEnableOption.split(",");

		this.tempEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.tempEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}
	
	public void setDryLevel(String dryLevel) {
		// Moving dryLevel between zero and non-zero changes which of spin and drySpin the spin
		// getters, setters and control frame use, so set it before calling setSpin.
		this.dryLevel = Integer.parseInt(dryLevel);
	}

	public void setDryLevel(int dryLevel) {
		this.dryLevel = dryLevel;
	}

	public void setDryLevelEnable(String enable) {
		this.dryLevelEnable = Boolean.parseBoolean(enable);
	}

	public void setDryLevelEnableOption(String dryLevelEnableOption) {
		String[] value = dryLevelEnableOption.split(",");

		this.dryLevelEnableOption = new boolean[value.length];

		for (int i = 0; i < value.length; i++) {
			this.dryLevelEnableOption[i] = Boolean.parseBoolean(value[i]);
		}
	}

	public void setSubCourseVisibility(String isVisibility) {
		this.subCourseVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setTimeDelayEnable(String isEnable) {
		this.timeDelayEnable = Boolean.parseBoolean(isEnable);
	}
	
	public void setLoadItem(String number) {
		this.loadItem = Integer.parseInt(number);
	}
	
	public void setLoadItem(int number) {
		this.loadItem = number;
	}
	
	public void setLoadItemVisibility(String isVisibility) {
		this.loadItemVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setPreWash(String isOn) {
		this.preWash = Boolean.parseBoolean(isOn);
	}
	
	public void setPreWash(Boolean isOn) {
		// Auto-unboxing throws NullPointerException when isOn is null; the other Boolean overloads
		// behave the same.
		this.preWash = isOn;
	}
	
	public void setPreWashVisibility(String isVisibility) {
		this.preWashVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setMedicRinse(String isOn) {
		this.medicRinse = Boolean.parseBoolean(isOn);
	}
	
	public void setMedicRinse(Boolean isOn) {
		this.medicRinse = isOn;
	}
	
	public void setMedicRinseVisibility(String isVisibility) {
		this.medicRinseVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setSteamWash(String isOn) {
		this.steamWash = Boolean.parseBoolean(isOn);
	}
	
	public void setSteamWash(Boolean isOn) {
		this.steamWash = isOn;
	}

	public void setSteamWashEnable(String isEnable) {
		this.steamWashEnable = Boolean.parseBoolean(isEnable);
	}

	public void setSteamWashVisibility(String isVisibility) {
		this.steamWashVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setSteamSoftener(String isOn) {
		this.steamSoftener = Boolean.parseBoolean(isOn);
	}
	
	public void setSteamSoftener(Boolean isOn) {
		this.steamSoftener = isOn;
	}
	
	public void setSteamSoftenerVisibility(String isVisibility) {
		this.steamSoftenerVisibility = Boolean.parseBoolean(isVisibility);
	}
	
	public void setCreaseCare(boolean isOn) {
		this.creaseCare = isOn;
	}
	
	public void setAllTimeMinute(int allTimeMin) {
		this.allTimeMinute = allTimeMin;
	}

	public void setAllTimeHour(int allTimeHour) {
		this.allTimeHour = allTimeHour;
	}
	
	public void setRemainMinute(int allTimeMin) {
		this.remainMinute = allTimeMin;
	}

	public void setRemainHour(int allTimeHour) {
		this.remainHour = allTimeHour;
	}
	
	public void setReserveHour(int hour) {
		this.reserveHour = hour;
	}
	
	public void setReserveMinute(int minute) {
		this.reserveMinute = minute;
	}
	
	public void setInitialBit(boolean bit) {
		this.initialBit = bit;
	}
	
	public void setCourseType(int type) {
		this.courseType = type;
	}
	
	public void setCourseType(String type) {
		this.courseType = Integer.parseInt(type);
	}
	
	public void setSubCourseNum(int subCourseNum) {
		this.subCourseNum = subCourseNum;
	}
	
	public void setSubCourseNum(String subCourseNum) {
		this.subCourseNum = Integer.parseInt(subCourseNum);
	}
	
	public void setDownloadCourseNum(int courseNum) {
		this.downloadCourseNum = courseNum;
	}
	
	public void setState(String state) {
		this.state = Integer.parseInt(state);
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public void setPrevState(String state) {
		this.prevState = Integer.parseInt(state);
	}

	public void setPrevState(int state) {
		this.prevState = state;
	}
	
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	
	public void setSubCourseName(String subcourseName) {
		this.subCourseName = subcourseName;
	}
	
	public void setError(int error) {
		this.error = error;
	}

	public void setReservation(boolean reservation) {
		this.reservation = reservation;
	}
	
	public void setReservationChange(boolean change) {
		this.reservationChange = change;
	}
	
	public void setSmartReady(boolean isOn) {
		this.smartReady = isOn;
	}
	
	public void setDoorLock(boolean isOn) {
		this.doorLock = isOn;
	}
	
	public boolean fullControlIsPossible() {

		boolean returnValue = false;

		// Needs both smartReady and doorLock, plus state 1 or 16.
		if (isSmartReadyOn()
				&& ((state == 1) || (state == 16)))
			returnValue = true;

		return returnValue;
	}
	
	/**
	 * Copies the course settings from data. Option arrays are shared by reference, so changes to
	 * an element show in both objects. State, prevState, initialBit, the
	 * reservation flags, the names, the times, the error, steamWashEnableRule and
	 * downloadCourseNum are kept as they were, and reserveHour and reserveMinute are copied.
	 */
	public void setDefaultData(CourseRuleEntity data) {
		
		this.courseNum = data.courseNum;

		this.wash = data.wash;
		this.washEnable = data.washEnable;
		this.washEnableOption = data.washEnableOption;

		this.rinse = data.rinse;
		this.rinseEnable = data.rinseEnable;
		this.rinseEnableOption = data.rinseEnableOption;

		this.spin = data.spin;
		this.spinEnable = data.spinEnable;
		this.spinEnableOption = data.spinEnableOption;
	
		this.drySpin = data.drySpin;
		this.drySpinEnableOption = data.drySpinEnableOption;
		
		this.temp = data.temp;
		this.tempEnable = data.tempEnable;
		this.tempEnableOption = data.tempEnableOption;
		
		// dryLevel is copied along with spin and drySpin, so after the copy the spin getters
		// follow the source's dry level.
		this.dryLevel = data.dryLevel;
		this.dryLevelEnable = data.dryLevelEnable;
		this.dryLevelEnableOption = data.dryLevelEnableOption;

		this.subCourseNum = data.subCourseNum;
		this.subCourseVisibility = data.subCourseVisibility;

		this.timeDelayEnable = data.timeDelayEnable;

		this.loadItem = data.loadItem;
		this.loadItemVisibility = data.loadItemVisibility;
	
		this.preWash = data.preWash;
		this.preWashVisibility = data.preWashVisibility;

		this.medicRinse = data.medicRinse;
		this.medicRinseVisibility = data.medicRinseVisibility;
		
		this.steamWash = data.steamWash;
		this.steamWashEnable = data.steamWashEnable;
		this.steamWashVisibility = data.steamWashVisibility;

		this.steamSoftener = data.steamSoftener;
		this.steamSoftenerVisibility = data.steamSoftenerVisibility;
		
		this.creaseCare = data.creaseCare;
	
		this.courseType = data.courseType;
		
		this.reserveHour = data.reserveHour;
		this.reserveMinute = data.reserveMinute;
	}
	
	/**
	 * Bit values summed into the option bytes by getUxOption1 and getUxOption2.
	 */
	private static final int OPTION1_RESERVATION = 32;
	private static final int OPTION1_SMART_READY = 64;
	private static final int OPTION1_INITIAL = 128;

	private static final int OPTION2_STEAM_WASH = 1;
	private static final int OPTION2_STEAM_SOFTENER = 2;
	private static final int OPTION2_CREASE_CARE = 4;
	private static final int OPTION2_MEDIC_RINSE = 8;
	private static final int OPTION2_PRE_WASH = 16;
	
	private static final int TEMP_INDEX_COLD = 1;
	private static final int RINSE_IDNEX_OFF = 0;
	private static final int DRYLEVEL_INDEX_OFF = 0;
	/**
	 * Limit for setSpin(int): spin indices at or below it clear steamSoftener.
	 */
	private static final int SPIN_INDEX_600 = 3;
}

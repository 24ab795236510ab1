/*
 * Decodes a raw monitoring frame from a laundry device into a MonitorResultEntity. The byte layout
 * is chosen first by model name and then by the TYPE string "201" or "202". The single static
 * method asks DeviceManager for an entity and fills it with setters when both the model group and
 * TYPE match and the frame is long enough. It then logs the decoded values and returns that same
 * entity. Each layout reads fixed byte offsets, masks them to unsigned values and folds hour and
 * minute pairs into total minutes, then derives a few fields such as the course type and download
 * course indexes.
 */
package com.lg.apps.lglaundrytt;

import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lge.log.DebugLog;

public class MonitorResultParser {
	/**
	 * mModelName must not be null, because equals is called on it. An unmatched model or TYPE, or
	 * a frame under 24 bytes (25 for the BigInBest washers), leaves the entity as DeviceManager
	 * created it.
	 */
	public static MonitorResultEntity MonitorResultDataParser(byte[] monitResult, String TYPE, String mModelName) {
		// The entity is created before any check, so every path hands back this same object. The
		// branches below only overwrite fields on it.
		MonitorResultEntity mResult = DeviceManager.createMonitorResultEntity(mModelName);
		// These three model names share one layout. TYPE is tested as "201".equals(TYPE), so a
		// null TYPE matches no branch instead of throwing.
		if ((mModelName.equals("FH4F9BDSK2")) || (mModelName.equals("FH6F9BDSK2")) || (mModelName.equals("FH6F9BDHK2N"))) {

			if("201".equals(TYPE)){
				// This layout reads up to index 24, so 25 bytes are the minimum; a shorter frame
				// skips every setter.
				if(monitResult.length >= 25){
					// Masking with 0xFF turns the signed Java byte into 0 to 255. For example, a
					// raw byte 0xC8 becomes 200 rather than -56.
					mResult.setState(monitResult[0] & 0xFF);
					mResult.setRemainHour(monitResult[1] & 0xFF);
					mResult.setRemainMin(monitResult[2] & 0xFF);
					// Remaining time is stored both as its hour and minute bytes and as total
					// minutes. Bytes 1 = 2 and 2 = 15 give 2 * 60 + 15 = 135.
					mResult.setRemain(((monitResult[1] & 0xFF) * 60) + (monitResult[2] & 0xFF));
					mResult.setAllHour(monitResult[3] & 0xFF);
					mResult.setAllMin(monitResult[4] & 0xFF);
					mResult.setAll(((monitResult[3] & 0xFF) * 60) + (monitResult[4] & 0xFF));
					mResult.setCourse(monitResult[5] & 0xFF);
					mResult.setError(monitResult[6] & 0xFF);
					mResult.setWash(monitResult[7] & 0xFF);
					mResult.setSpin(monitResult[8] & 0xFF);
					mResult.setTemp(monitResult[9] & 0xFF);
					// Only the low four bits are kept for rinse here, so a byte 0x23 yields 3. The
					// "201" layout of the next model group keeps the full byte.
					mResult.setRinse(monitResult[10] & 0x0F);
					mResult.setDryLevel(monitResult[11] & 0xFF);
					mResult.setReserveHour(monitResult[12] & 0xFF);
					mResult.setReserveMin(monitResult[13] & 0xFF);
					mResult.setReserve(((monitResult[12] & 0xFF) * 60) + (monitResult[13] & 0xFF));
					// The three option bytes are stored twice: raw and signed through the byte
					// setters, and as unsigned ints through setOption1 to setOption3 below.
					mResult.setByteOption1(monitResult[14]);
					mResult.setByteOption2(monitResult[15]);
					mResult.setByteOption3(monitResult[16]);
					mResult.setOption1(monitResult[14] & 0xFF);
					mResult.setOption2(monitResult[15] & 0xFF);
					mResult.setOption3(monitResult[16] & 0xFF);
					// Bytes 17 and 18 are not read by this layout; previous state comes from byte
					// 19.
					mResult.setPrevState(monitResult[19] & 0xFF);
					// Byte 20 feeds both the download base course and, further down, the download
					// course index. The base course index is pinned to 0 for this group.
					mResult.setDownloadBaseCourse(monitResult[20] & 0xFF);
					mResult.setTubCleanCount(monitResult[21] & 0xFF);
					mResult.setLoadItem(monitResult[22] & 0xFF);
					mResult.setDown1(monitResult[23] & 0xFF);
					// Here the course type is taken straight from the last byte of the frame, not
					// derived as in the other layouts.
					mResult.setCourseType(monitResult[24] & 0xFF);
					mResult.setDownloadCourseIndex(monitResult[20] & 0xFF);
					mResult.setDownloadBaseCourseIndex(0);
					
					// Logging runs after every setter, so the printed values are the ones read
					// back from the entity, not the raw bytes.
					DebugLog.d("MonitorResultParser", "State = " + mResult.getState() + " / PrevState() = " + mResult.getPrevState());
					DebugLog.d("MonitorResultParser", "Remain = " + mResult.getRemain() + " / All = " + mResult.getAll()
							+ " / Reserve = " + mResult.getReserve());
					DebugLog.d("MonitorResultParser", "Course = " + mResult.getCourse()
							+ " / Down1 = " + mResult.getDown1()
							+ " / Downloadbase = " + mResult.getDownloadBaseCourse()
							+ " / Error = " + mResult.getError());
					DebugLog.d("MonitorResultParser", "Wash = " + mResult.getWash() + " / Rinse = " + mResult.getRinse()
							+ " / Spin = " + mResult.getSpin() + " / WTemp = " + mResult.getTemp()
							+ " / DryLevel = " + mResult.getDryLevel());
					DebugLog.d("MonitorResultParser", "Tub Clean Count = " + mResult.getTubCleanCount()
							+ " / Load = " + mResult.getLoadItem()
							+ " / CourseType = " + mResult.getCourseType());
					// Integer.toBinaryString drops leading zeros, so an option value of 5 prints
					// as "101" rather than eight bits.
					DebugLog.d("MonitorResultParser", "Option1() = " + Integer.toBinaryString(mResult.getOption1()) + " / Option2() = "
							+ Integer.toBinaryString(mResult.getOption2()) + " / Option3() = "
							+ Integer.toBinaryString(mResult.getOption3()));
				}
			}
			else if("202".equals(TYPE)){
				if(monitResult.length >= 24){
					
				}
			}
		}
		else if ((mModelName.equals("FH3C8CDYK7")) || (mModelName.equals("RV1376AS_D_LAT"))) {

			if("201".equals(TYPE)){
				// This layout ends at index 23, so 24 bytes are enough.
				if(monitResult.length >= 24){
					mResult.setState(monitResult[0] & 0xFF);
					mResult.setRemainHour(monitResult[1] & 0xFF);
					mResult.setRemainMin(monitResult[2] & 0xFF);
					mResult.setRemain(((monitResult[1] & 0xFF) * 60) + (monitResult[2] & 0xFF));
					mResult.setAllHour(monitResult[3] & 0xFF);
					mResult.setAllMin(monitResult[4] & 0xFF);
					mResult.setAll(((monitResult[3] & 0xFF) * 60) + (monitResult[4] & 0xFF));
					mResult.setCourse(monitResult[5] & 0xFF);
					mResult.setError(monitResult[6] & 0xFF);
					mResult.setWash(monitResult[7] & 0xFF);
					mResult.setSpin(monitResult[8] & 0xFF);
					mResult.setTemp(monitResult[9] & 0xFF);
					mResult.setRinse(monitResult[10] & 0xFF);
					mResult.setDryLevel(monitResult[11] & 0xFF);
					mResult.setReserveHour(monitResult[12] & 0xFF);
					mResult.setReserveMin(monitResult[13] & 0xFF);
					mResult.setReserve(((monitResult[12] & 0xFF) * 60) + (monitResult[13] & 0xFF));
					mResult.setByteOption1(monitResult[14]);
					mResult.setByteOption2(monitResult[15]);
					mResult.setByteOption3(monitResult[16]);
					mResult.setOption1(monitResult[14] & 0xFF);
					mResult.setOption2(monitResult[15] & 0xFF);
					mResult.setOption3(monitResult[16] & 0xFF);
					mResult.setPrevState(monitResult[19] & 0xFF);
					// Bytes 20 to 23 are arranged differently from the first group. Byte 20 is
					// Down1, byte 22 the download base course, and byte 23 goes to setLoad rather
					// than setLoadItem.
					mResult.setDown1(monitResult[20] & 0xFF);
					mResult.setTubCleanCount(monitResult[21] & 0xFF);
					mResult.setDownloadBaseCourse(monitResult[22] & 0xFF);
					mResult.setLoad(monitResult[23] & 0xFF);
					
					//Set a rough course type
					if(mResult.getCourse() == DeviceManager.getDownloadCourseNumber("FH3C8CDYK7")){
						// Only when this marks a downloaded course are the two indexes filled,
						// from bytes 20 and 22. Otherwise they keep whatever the entity held when
						// it was created.
						mResult.setCourseType(1);
						mResult.setDownloadCourseIndex(monitResult[20] & 0xFF);
						mResult.setDownloadBaseCourseIndex(monitResult[22] & 0xFF);
					}
					else{
						mResult.setCourseType(0);
					}
					
					DebugLog.d("MonitorResultParser", "State = " + mResult.getState() + " / PrevState() = " + mResult.getPrevState());
					DebugLog.d("MonitorResultParser", "Remain = " + mResult.getRemain() + " / All = " + mResult.getAll()
							+ " / Reserve = " + mResult.getReserve());
					DebugLog.d("MonitorResultParser", "ReserveHour = " + mResult.getReserveHour()
							+ "ReserveMin = " + mResult.getReserveMin());
					DebugLog.d("MonitorResultParser", "Course = " + mResult.getCourse()
							+ " / Down1 = " + mResult.getDown1()
							+ " / Downloadbase = " + mResult.getDownloadBaseCourse()
							+ " / Error = " + mResult.getError());
					DebugLog.d("MonitorResultParser", "Wash = " + mResult.getWash() + " / Rinse = " + mResult.getRinse()
							+ " / Spin = " + mResult.getSpin() + " / WTemp = " + mResult.getTemp()
							+ " / DryLevel = " + mResult.getDryLevel());
					DebugLog.d("MonitorResultParser", "Tub Clean Count = " + mResult.getTubCleanCount()
							+ " / Load = " + mResult.getLoad());
					DebugLog.d("MonitorResultParser", "Option1() = " + Integer.toBinaryString(mResult.getOption1()) + " / Option2() = "
							+ Integer.toBinaryString(mResult.getOption2()) + " / Option3() = "
							+ Integer.toBinaryString(mResult.getOption3()));
				}
			}
			else if("202".equals(TYPE)){
				// Under TYPE "202" the same model group uses a different layout, which also needs
				// 24 bytes.
				if(monitResult.length >= 24){
					mResult.setState(monitResult[0] & 0xFF);
					mResult.setRemainHour(monitResult[1] & 0xFF);
					mResult.setRemainMin(monitResult[2] & 0xFF);
					mResult.setRemain(((monitResult[1] & 0xFF) * 60) + (monitResult[2] & 0xFF));
					mResult.setAllHour(monitResult[3] & 0xFF);
					mResult.setAllMin(monitResult[4] & 0xFF);
					mResult.setAll(((monitResult[3] & 0xFF) * 60) + (monitResult[4] & 0xFF));
					mResult.setCourse(monitResult[5] & 0xFF);
					mResult.setError(monitResult[6] & 0xFF);
					// Bytes 7 to 11 here carry dry level, temperature, timed dry, signal and
					// more-or-less time. They replace the wash, spin, temperature, rinse and dry
					// level bytes of the "201" layout.
					mResult.setDryLevel(monitResult[7] & 0xFF);
					mResult.setTemp(monitResult[8] & 0xFF);
					mResult.setTimeDry(monitResult[9] & 0xFF);
					mResult.setSignal(monitResult[10] & 0xFF);
					mResult.setMoreLessTime(monitResult[11] & 0xFF);
					mResult.setReserveHour(monitResult[12] & 0xFF);
					mResult.setReserveMin(monitResult[13] & 0xFF);
					mResult.setReserve(((monitResult[12] & 0xFF) * 60) + (monitResult[13] & 0xFF));
					mResult.setByteOption1(monitResult[14]);
					mResult.setByteOption2(monitResult[15]);
					mResult.setByteOption3(monitResult[16]);
					mResult.setOption1(monitResult[14] & 0xFF);
					mResult.setOption2(monitResult[15] & 0xFF);
					mResult.setOption3(monitResult[16] & 0xFF);
					mResult.setPrevState(monitResult[19] & 0xFF);
					mResult.setDown1(monitResult[20] & 0xFF);
					// In this layout byte 21 is the duct level, byte 22 the load item and byte 23
					// the download course.
					mResult.setDuctLevel(monitResult[21] & 0xFF);
					mResult.setLoadItem(monitResult[22] & 0xFF);
					mResult.setDownloadCourse(monitResult[23] & 0xFF);
					
					//Set a rough course type
					if(mResult.getDown1() != 0){
						mResult.setCourseType(1);
						mResult.setDownloadCourseIndex(monitResult[20] & 0xFF);
						mResult.setDownloadBaseCourseIndex(monitResult[5] & 0xFF);
					}
					else{
						mResult.setCourseType(0);
					}
					
					DebugLog.d("MonitorResultParser", "State = " + mResult.getState() + " / PrevState() = " + mResult.getPrevState());
					DebugLog.d("MonitorResultParser", "Remain = " + mResult.getRemain() + " / All = " + mResult.getAll()
							+ " / Reserve = " + mResult.getReserve());
					DebugLog.d("MonitorResultParser", "ReserveHour = " + mResult.getReserveHour()
							+ "ReserveMin = " + mResult.getReserveMin());
					DebugLog.d("MonitorResultParser", "Course = " + mResult.getCourse()
							+ " / Down1 = " + mResult.getDown1()
							+ " / Downloadbase = " + mResult.getDownloadBaseCourse()
							+ " / DownloadCourse = " + mResult.getDownloadCourse()
							+ " / Error = " + mResult.getError());
					DebugLog.d("MonitorResultParser", "WTemp = " + mResult.getTemp() 
							+ " / DryLevel = " + mResult.getDryLevel()
							+ " / TimeDry = " + mResult.getTimeDry()
							+ " / MoreLessTime = " + mResult.getMoreLessTime());
					DebugLog.d("MonitorResultParser", "DuctLevel = " + mResult.getDuctLevel() + " / Load = " + mResult.getLoad());
					DebugLog.d("MonitorResultParser", "Option1() = " + Integer.toBinaryString(mResult.getOption1()) + " / Option2() = "
							+ Integer.toBinaryString(mResult.getOption2())  + " / Option3() = "
							+ Integer.toBinaryString(mResult.getOption3()) );
				}
			}
			
		}
		else if ((mModelName.equals("RC8084AV3W"))) {

			if("201".equals(TYPE)){
				if(monitResult.length >= 24){
					
				}
			}
			else if("202".equals(TYPE)){
				if(monitResult.length >= 24){
					// This model fills only the "202" layout. Its bytes 8 to 11 hold eco hybrid,
					// process state and an initial reservation hour and minute.
					mResult.setState(monitResult[0] & 0xFF);
					mResult.setRemainHour(monitResult[1] & 0xFF);
					mResult.setRemainMin(monitResult[2] & 0xFF);
					mResult.setRemain(((monitResult[1] & 0xFF) * 60) + (monitResult[2] & 0xFF));
					mResult.setAllHour(monitResult[3] & 0xFF);
					mResult.setAllMin(monitResult[4] & 0xFF);
					mResult.setAll(((monitResult[3] & 0xFF) * 60) + (monitResult[4] & 0xFF));
					mResult.setCourse(monitResult[5] & 0xFF);
					mResult.setError(monitResult[6] & 0xFF);
					mResult.setDryLevel(monitResult[7] & 0xFF);
					mResult.setEcoHybrid(monitResult[8] & 0xFF);
					mResult.setProcessState(monitResult[9] & 0xFF);
					mResult.setInitialReserveHour(monitResult[10] & 0xFF);
					mResult.setInitialReserveMin(monitResult[11] & 0xFF);
					// The initial reservation is folded into minutes like the other pairs; bytes
					// 10 = 1 and 11 = 30 give 90.
					mResult.setInitialReserve(((monitResult[10] & 0xFF) * 60) + (monitResult[11] & 0xFF));
					mResult.setReserveHour(monitResult[12] & 0xFF);
					mResult.setReserveMin(monitResult[13] & 0xFF);
					mResult.setReserve(((monitResult[12] & 0xFF) * 60) + (monitResult[13] & 0xFF));
					// This layout has only two option bytes. Byte 16 and bytes 21 and 22 are not
					// read, so Option3 and the matching fields keep their initial values.
					mResult.setByteOption1(monitResult[14]);
					mResult.setByteOption2(monitResult[15]);
					mResult.setOption1(monitResult[14] & 0xFF);
					mResult.setOption2(monitResult[15] & 0xFF);
					mResult.setPrevState(monitResult[19] & 0xFF);
					mResult.setDown1(monitResult[20] & 0xFF);
					mResult.setDownloadCourse(monitResult[23] & 0xFF);
					
					//Set a rough course type
					if(mResult.getDown1() != 0){
						mResult.setCourseType(1);
						mResult.setDownloadCourseIndex(monitResult[20] & 0xFF);
						mResult.setDownloadBaseCourseIndex(monitResult[5] & 0xFF);
					}
					else{
						mResult.setCourseType(0);
					}
					
					
					DebugLog.d("MonitorResultParser", "State = " + mResult.getState() + " / PrevState() = " + mResult.getPrevState());
					DebugLog.d("MonitorResultParser", "Remain = " + mResult.getRemain() + " / All = " + mResult.getAll()
							+ " / Reserve = " + mResult.getReserve());
					DebugLog.d("MonitorResultParser", "ReserveHour = " + mResult.getReserveHour()
							+ " / ReserveMin = " + mResult.getReserveMin());
					
					DebugLog.d("MonitorResultParser", "Course = " + mResult.getCourse()
							+ " / Down1 = " + mResult.getDown1()
							+ " / Downloadbase = " + mResult.getDownloadBaseCourse()
							+ " / DownloadCourse = " + mResult.getDownloadCourse()
							+ " / Error = " + mResult.getError());
					DebugLog.d("MonitorResultParser", "DryLevel = " + mResult.getDryLevel() + " / EcoHybrid = "
							+ mResult.getEcoHybrid() + " / ProcessInfo = " + mResult.getProcessState());
					DebugLog.d("MonitorResultParser", "Option1() = " + Integer.toBinaryString(mResult.getOption1()) + " / Option2() = "
							+ Integer.toBinaryString(mResult.getOption2()));
				}
			}
			
		}
		// The object created at the top is returned from every path, holding whatever the matched
		// layout wrote into it.
		return mResult;
	}
}

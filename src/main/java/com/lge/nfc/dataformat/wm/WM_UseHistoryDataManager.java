/*
 * Decodes a raw block of fixed-size use-history records into WM_UseHistoryData objects, then
 * counts how often each course was used. The constructor works in a fixed order. It slices and
 * decodes each record, then rotates the list and drops all-zero slots in sortByRecent, then builds
 * the course-count map, so empty slots are never counted. The query methods only read the
 * resulting list and map.
 */
package com.lge.nfc.dataformat.wm;

import android.content.Context;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WM_UseHistoryDataManager {

	private String mModel;
	private ArrayList<WM_UseHistoryData> ListOfhistory = new ArrayList<WM_UseHistoryData>();
	private TreeMap<WM_UseHistoryData, Integer> mapCourseCnt;
	private Context context;

	public WM_UseHistoryDataManager(byte[] rowData, String model, Context instance) {
		mModel = model;
		context = instance;
		// Records are 10 bytes for models where Common.isUPWasherModel is true, otherwise 9;
		// sortByRecent builds its all-zero template with the same length.
		int sizeOfHistory = 9;
		for (int i = 0; i < NFCRepository.used_history_cnt; i++) {
			if (Common.isUPWasherModel(model))
				sizeOfHistory = 10;
			else
				sizeOfHistory = 9;
			// Record i spans bytes i*size to (i+1)*size-1, for example bytes 18-26 for i=2 with
			// size 9; copyOfRange zero-pads the record when rowData ends early.
			byte[] item = Arrays.copyOfRange(rowData, i * sizeOfHistory, (i + 1) * sizeOfHistory);
			DebugLog.i("WM_UseHistoryData", "UseHistoryData : " + Helper.datashow(item));
			ListOfhistory.add(Common.getUseHistoryData(mModel, item));
		}
		sortByRecent(sizeOfHistory);
		mapCourseCnt = getMapCourseCnt();
	}

	/**
	 * Count of records left after empty slots are removed, not the index of the last one.
	 */
	public int getUsedHistoryLastIdx() {
		return ListOfhistory.size();
	}

	public List<WM_UseHistoryData> getUsedHistoryList() {
		return ListOfhistory;
	}

	/**
	 * After the rotation the last element is the newest entry; this throws
	 * IndexOutOfBoundsException when every slot was empty.
	 */
	public WM_UseHistoryData getRecentCourse() {
		return ListOfhistory.get(ListOfhistory.size()-1);
	}

	/**
	 * Finds the highest count, then returns the first key in CourseCompare order that holds it, so
	 * a tie goes to the lowest-sorting course. With no records nMax stays 0, nothing matches and
	 * null is returned.
	 */
	public WM_UseHistoryData getFavoriteCourse() {
		int nMax = 0;

		Set set = mapCourseCnt.entrySet();
		Iterator iterator = set.iterator();
		while(iterator.hasNext()) {
			Map.Entry mapentry = (Map.Entry)iterator.next();
			if (nMax < (int)mapentry.getValue()) {
				nMax = (int) mapentry.getValue();
			}
		}
		System.out.println("max value : " + nMax);
		return getKeyByValue(mapCourseCnt, nMax);
	}

	public Map<WM_UseHistoryData, Integer> getEachCourseUsageCnt() {
		return mapCourseCnt;
	}

	/**
	 * Counts only records with the given course index, one count per distinct FullCompare
	 * combination of options and reservation time; the local map leaves the field untouched.
	 */
	public TreeMap<WM_UseHistoryData, Integer> getMapSpecificCourse(int courseIdx) {
		TreeMap<WM_UseHistoryData, Integer> mapCourseCnt = new TreeMap<>(new FullCompare());

		for (WM_UseHistoryData elementOfList : ListOfhistory) {
			if(courseIdx == elementOfList.getCourseIdx()) {
				Integer val = mapCourseCnt.get(elementOfList);
				if (val == null)
					mapCourseCnt.put(elementOfList, Integer.valueOf(1));
				else
					mapCourseCnt.put(elementOfList, Integer.valueOf(val.intValue() + 1));
			}
		}
		return mapCourseCnt;
	}

	/** sort History data in recent order
	 * entries after NFCRepository.used_last_cnt are moved to the front of the list,
	 * then empty (all zero) entries are removed
	 */
	private void sortByRecent(int sizeOfHistory) {

		int ListLastIndex = ListOfhistory.size()-1;
		int LastIndex = NFCRepository.used_last_cnt;
		DebugLog.i("WM_UseHistoryDataManager", "LastIndex : " + LastIndex);
		DebugLog.i("WM_UseHistoryDataManager", "ListOfhistory.size() : " + ListOfhistory.size());

		for(int i = 0; i < ListOfhistory.size(); i++) {
			DebugLog.i("WM_UseHistoryDataManager", "1 ListOfhistory CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
		}
		// Example: slots [a,b,c,d,e] with used_last_cnt 3 loop twice, moving e and then d to the
		// front to give [d,e,a,b,c], so slot 3 (c) ends last. A value of 0, or one at least the
		// list size, skips the rotation.
		if (LastIndex > 0 && LastIndex < ListOfhistory.size()) {
			LastIndex = LastIndex - 1;
			for(int i = (ListOfhistory.size()-1); i > LastIndex; i--) {
				DebugLog.i("WM_UseHistoryDataManager", "List idx : " + i);
				WM_UseHistoryData temp = ListOfhistory.get(ListLastIndex);
				ListOfhistory.remove(ListLastIndex);
				ListOfhistory.add(0,temp);
			}
			for(int i = 0; i < ListOfhistory.size(); i++) {
				DebugLog.i("WM_UseHistoryDataManager", "2 List CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
			}
		}

		// Walks backwards so that a removal does not shift elements not yet checked.
		for (int i = ListOfhistory.size() - 1; i >= 0; i--) {
			if (Arrays.equals(ListOfhistory.get(i).getusedHistoryData(), new byte[sizeOfHistory])) {
				DebugLog.i("WM_UseHistoryDataManager", "3 List remove idx : " + i);
				ListOfhistory.remove(i);
			}
		}
		for (int i = 0; i < ListOfhistory.size(); i++) {
			DebugLog.i("WM_UseHistoryDataManager", "4 List CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
		}
	}

	private TreeMap<WM_UseHistoryData, Integer> getMapCourseCnt() {
		TreeMap<WM_UseHistoryData, Integer> mapCourseCnt = new TreeMap<>(new CourseCompare());

		for (WM_UseHistoryData elementOfList : ListOfhistory) {
			// For a key that CourseCompare finds equal, TreeMap.put keeps the first record
			// inserted as the key and only replaces the count.
			Integer val = mapCourseCnt.get(elementOfList);
			DebugLog.i("WM_UseHistoryDataManager", "courseidx : " + elementOfList.getCourseIdx() + "  downloadCourse idx : " + elementOfList.getDownloadCourseIdx() + "  val : " +val);
			if (val == null)
				mapCourseCnt.put(elementOfList, Integer.valueOf(1));
			else
				mapCourseCnt.put(elementOfList, Integer.valueOf(val.intValue() + 1));
		}
		return mapCourseCnt;
	}

	private <T, E> T getKeyByValue(Map<T, E> map, E value) {
		for (Map.Entry<T, E> entry: map.entrySet()) {
			if (value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	private class FullCompare implements Comparator<WM_UseHistoryData> {
		public int compare(WM_UseHistoryData i, WM_UseHistoryData j) {
			if (i.getCourseIdx() < j.getCourseIdx()) {
				return -1;
			} else if (i.getCourseIdx() > j.getCourseIdx()) {
				return 1;
			} else if (i.getWashingOptionIdx() < j.getWashingOptionIdx()) {
				return -1;
			} else if (i.getWashingOptionIdx() > j.getWashingOptionIdx()) {
				return 1;
			} else if (i.getSpinOptionIdx() < j.getSpinOptionIdx()) {
				return -1;
			} else if (i.getSpinOptionIdx() > j.getSpinOptionIdx()) {
				return 1;
			} else if (i.getTemperatureOfWaterIdx() < j.getTemperatureOfWaterIdx()) {
				return -1;
			} else if (i.getTemperatureOfWaterIdx() > j.getTemperatureOfWaterIdx()) {
				return 1;
			} else if (i.getRinsingOptionIdx() < j.getRinsingOptionIdx()) {
				return -1;
			} else if (i.getRinsingOptionIdx() > j.getRinsingOptionIdx()) {
				return 1;
			} else if (i.getdryingOptionIdx() < j.getdryingOptionIdx()) {
				return -1;
			} else if (i.getdryingOptionIdx() > j.getdryingOptionIdx()) {
				return 1;
			} else {
				byte[] rowdata1 = i.getusedHistoryData();
				byte[] rowdata2 = j.getusedHistoryData();
				// Bits 0x20 and 0x40 of raw byte 4 act as flags in the tie-break.
				byte steam1 = (byte) (rowdata1[4] & 0x20);
				byte steam2 = (byte) (rowdata2[4] & 0x20);
				if (steam1 < steam2) {
					return -1;
				} else if (steam1 > steam2) {
					return 1;
				} else {
					byte wrinkle1 = (byte) (rowdata1[4] & 0x40);
					byte wrinkle2 = (byte) (rowdata2[4] & 0x40);
					if (wrinkle1 < wrinkle2) {
						return -1;
					} else if (wrinkle1 > wrinkle2) {
						return 1;
					} else {
						// Reservation in minutes from bytes 5 and 6: hour 2 and minute 30 give
						// 2*60+30 = 150.
						int Reserve1 = (rowdata1[5]) * 60 + rowdata1[6];
						int Reserve2 = (rowdata2[5]) * 60 + rowdata2[6];
						return Reserve1 < Reserve2 ? -1 : Reserve1 > Reserve2 ? 1 : 0;
					}
				}
			}
		}
	}

	// Orders by download course index when set, otherwise by course index;
	// models separating download from normal courses put normal courses first.
	private class CourseCompare implements Comparator<WM_UseHistoryData> {

		/**
		 * Example: a normal course 5 and a download course 3 compare as 3 < 5, but when
		 * Common.isSeperateDownloadToNormal is true the normal course sorts first. Without
		 * separation, a normal course 3 and a download course 3 compare equal and share one count.
		 */
		public int compare(WM_UseHistoryData i, WM_UseHistoryData j) {
			int mlsVal = -1;

			int downcourseidx1 = i.getCourseIdx();
			int downcourseidx2 = j.getCourseIdx();

			if(i.getDownloadCourseIdx() != 0){
				downcourseidx1 = i.getDownloadCourseIdx();
			}
			if(j.getDownloadCourseIdx() != 0){
				downcourseidx2 = j.getDownloadCourseIdx();
			}

			if(Common.isSeperateDownloadToNormal(mModel)) {
				if((i.getDownloadCourseIdx() == 0 && j.getDownloadCourseIdx() == 0) || (i.getDownloadCourseIdx() != 0 && j.getDownloadCourseIdx() != 0)){
					if (downcourseidx1 < downcourseidx2) {
						mlsVal = -1;
					} else if (downcourseidx1 > downcourseidx2) {
						mlsVal = 1;
					} else {
						mlsVal = 0;
					}
				} else if(i.getDownloadCourseIdx() == 0 && j.getDownloadCourseIdx() != 0){
					mlsVal = -1;
				} else if(i.getDownloadCourseIdx() != 0 && j.getDownloadCourseIdx() == 0){
					mlsVal = 1;
				}
			}else{
				if (downcourseidx1 < downcourseidx2) {
					mlsVal = -1;
				} else if (downcourseidx1 > downcourseidx2) {
					mlsVal = 1;
				} else {
					mlsVal = 0;
				}
			}
			return mlsVal;
		}
	}

}

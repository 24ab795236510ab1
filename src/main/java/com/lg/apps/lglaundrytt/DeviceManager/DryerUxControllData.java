/*
 * Packs a dryer course into a 21-byte control frame at fixed byte offsets. The data comes either
 * from a chosen MonitorResultEntity or from the per-model download-course resource arrays. The
 * no-argument overload gives an all-zero frame.
 */
package com.lg.apps.lglaundrytt.DeviceManager;

import android.content.Context;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.UxControlData;

public class DryerUxControllData extends UxControlData {

	/**
	 * Byte offsets into the frame. Offsets not listed here, such as 1, 2, 4, 5, 12 to 14, 18 and
	 * 19, stay zero.
	 */
	private final int COURSE = 0;
	private final int TEMP_CONTROL = 3;
	private final int TIME_DRY = 6;
	private final int OPTION1 = 7;
	private final int OPTION2 = 8;
	private final int OPTION3 = 9;
	private final int BASE_COURSE = 10;
	private final int DOWNLOAD = 11;
	private final int DRY_LEVEL = 15;
	private final int LOAD_ITEM = 16;
	private final int MORE_LESS = 17;
	private final int COURSE_TYPE = 20;

	public DryerUxControllData() {

	}

	@Override
	public byte[] getUxControlData(MonitorResultEntity data) {
		// Java zero-fills new arrays, so unset offsets go out as 0. Each int cast keeps only the
		// low 8 bits, so 300 becomes 44.
		byte[] controlData = new byte[21];
		controlData[COURSE] = (byte) data.getCourse();
		controlData[TEMP_CONTROL] = (byte) data.getTemp();
		controlData[TIME_DRY] = (byte) data.getTimeDry();
		controlData[OPTION1] = (byte) data.getOption1();
		// Bit 6 is always set whatever the entity holds. Example: option2 0x05 becomes 0x45.
		controlData[OPTION2] = (byte) (data.getOption2() | 0x40);
		// The course value goes both to COURSE and to BASE_COURSE.
		controlData[BASE_COURSE] = (byte) data.getCourse();
		controlData[DOWNLOAD] = (byte) data.getDownloadCourseIndex();
		controlData[DRY_LEVEL] = (byte) data.getDryLevel();
		controlData[LOAD_ITEM] = (byte) data.getLoadItem();
		controlData[MORE_LESS] = (byte) data.getMoreLessTime();
		controlData[COURSE_TYPE] = (byte) data.getCourseType();

		return controlData;
	}

	@Override
	public byte[] getUxControlData(Context context, int DownloadIndex,
			String modelName) {
		// Download indexes are turned into a row of the model's arrays. Example: index 25 with a
		// start of 20 reads row 5. An index below the start goes negative and fails on the first
		// array read.
		int index = DownloadIndex
				- DeviceManager.getDownloadCourseStartIndex(modelName);
		byte[] controlData = new byte[21];

		// The resource arrays are looked up again on every call.
		int baseCourse[] = context.getResources().getIntArray(
				DeviceManager.getDownloadCourseBaseCourseIndexArray(modelName));
		int tempControl[] = context
				.getResources()
				.getIntArray(
						DeviceManager.getDownlaodCourseTempControlArray(modelName));
		int dryLevel[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseDryLevelArray(modelName));
		int timeDry[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseTimeDry(modelName));
		int moreLessTime[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseMoreLessTime(modelName));
		int loadItem[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseLoadItem(modelName));
		int option1[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseOption1(modelName));
		int option2[] = context.getResources().getIntArray(
				DeviceManager.getDownlaodCourseOption2(modelName));

		controlData[COURSE] = (byte) baseCourse[index];
		controlData[TEMP_CONTROL] = (byte) tempControl[index];
		controlData[TIME_DRY] = (byte) timeDry[index];
		controlData[OPTION1] = (byte) option1[index];
		// Unlike the entity overload, option2 is copied as stored, without the 0x40 bit.
		controlData[OPTION2] = (byte) option2[index];
		controlData[BASE_COURSE] = (byte) baseCourse[index];
		// The raw download index goes out here, not the relative row used for the other bytes.
		controlData[DOWNLOAD] = (byte) DownloadIndex;
		controlData[DRY_LEVEL] = (byte) dryLevel[index];
		controlData[LOAD_ITEM] = (byte) loadItem[index];
		controlData[MORE_LESS] = (byte) moreLessTime[index];
		// The course type is fixed at 1 on this path. The entity path copies it from the entity
		// instead.
		controlData[COURSE_TYPE] = (byte) 1;

		return controlData;

	}

	@Override
	public byte[] getUxControlData() {
		return new byte[21];
	}

}

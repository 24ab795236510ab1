/*
 * Builds the 14-byte settings payload that the base UxControlData contract asks for, with one slot
 * per setting at the offsets held in the constants below. One form returns a fixed default, one
 * copies the values reported in a MonitorResultEntity, and one picks a preset by a numeric model
 * code. The product id passed to that form sets its fast-spin value. Every form allocates a new
 * array on each call and fills all fourteen slots, so calls share no state and may come in any
 * order.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.UxControlData;

/**
 * Supplies the three getUxControlData overloads declared by UxControlData, all writing the same
 * byte layout.
 */
public class BigInBest_W_WIFI_UxControlData extends UxControlData {
	/**
	 * Byte offsets into the payload, running 0 through 13 with no gaps; every method sizes its
	 * array as 14, one past the highest offset, so adding a slot means raising the length in all
	 * three methods as well as adding an offset here.
	 */
	private static final int COURSE 	= 0;
	private static final int WASH 		= 1;
	private static final int SPIN 		= 2;
	private static final int TEMP 		= 3;
	private static final int RINSE 		= 4;
	private static final int DRY 		= 5;
	private static final int RESERVE_H 	= 6;
	private static final int RESERVE_M 	= 7;
	private static final int LOADITEM 	= 8;
	private static final int OPTION1 	= 9;
	private static final int OPTION2 	= 10;
	private static final int OPTION3 	= 11;
	private static final int DOWNLOAD 	= 12;
	private static final int COURSE_TYPE = 13;

	/**
	 * Fixed default payload that needs no input: base course TUBCLEAN with COURSE_TYPE set to
	 * CourseType.NORMAL, while every preset in the model-based form uses CourseType.DOWNLOAD.
	 */
	@Override
	public byte[] getUxControlData() {
		byte[] data = new byte[14];

		// Each getValue() result is an int narrowed to byte, so only its low 8 bits reach the
		// payload; a value of 200 is stored as the byte pattern 0xC8, which Java reads back as
		// -56.
		data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.TUBCLEAN.getValue();
        data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
        data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_0.getValue();
        data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue();
        data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
        data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
        // Both reserve slots are zero in every payload this class builds from constants; only the
        // copied form can carry a non-zero reserve hour or minute.
        data[RESERVE_H] = 0x00;
        data[RESERVE_M] = 0x00;
        data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
        // 0x80 sets only the top bit of OPTION1, and every payload this class returns has that bit
        // set.
        data[OPTION1] = (byte)0x80;
        data[OPTION2] = 0x00;
        data[OPTION3] = 0x00;
        // The DOWNLOAD slot is OFF here, which matches the NORMAL course type in the next slot;
        // the presets below pair a named download course with the DOWNLOAD type instead.
        data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.OFF.getValue();
        data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.NORMAL.getValue();

		return data;
	}

	/**
	 * Mirrors the current state held in curData into the layout, one getter per slot, so the
	 * result echoes what the entity reports except for the forced OPTION1 bit below. curData must
	 * not be null, because the first getter call would throw a NullPointerException.
	 */
	@Override
	public byte[] getUxControlData(MonitorResultEntity curData) {
		byte[] data = new byte[14];

		// Each getter's int is cut to its low 8 bits; for example a value of 0x1F5 would be stored
		// as 0xF5, and nothing here checks that a value fits one byte.
		data[COURSE] = (byte)curData.getCourse();
		data[WASH] = (byte)curData.getWash();
		data[SPIN] = (byte)curData.getSpin();
		data[TEMP] = (byte)curData.getTemp();
		data[RINSE] = (byte)curData.getRinse();
		// The DRY slot is filled from getDryLevel(), not from a getter named after the slot.
		data[DRY] = (byte)curData.getDryLevel();
		data[RESERVE_H] = (byte)curData.getReserveHour();
		data[RESERVE_M] = (byte)curData.getReserveMin();
		data[LOADITEM] = (byte)curData.getLoadItem();
		// The inner cast keeps the low byte, the OR with 0x80 sets the top bit, and the outer cast
		// narrows the int back to a byte. For example, option1 = 0x05 gives 0x85, and 0x85 stays
		// 0x85. The top bit is therefore always set no matter what the entity reports, matching
		// the other two forms, and the lower seven bits pass through unchanged.
		data[OPTION1] = (byte)(((byte)curData.getOption1())|0x80);
		data[OPTION2] = (byte)curData.getOption2();
		data[OPTION3] = (byte)curData.getOption3();
		// DOWNLOAD takes getDownloadBaseCourse() and COURSE_TYPE takes getCourseType(), so a
		// copied payload keeps whatever course type pairing the entity reports.
		data[DOWNLOAD] = (byte)curData.getDownloadBaseCourse();
		data[COURSE_TYPE] = (byte)curData.getCourseType();

		return data;
	}

    /**
     * Returns the preset payload for the given model code; each case fills all fourteen slots,
     * pairing a base course in COURSE with a download course in DOWNLOAD, and marks COURSE_TYPE as
     * CourseType.DOWNLOAD. productId must not be null, because equals is called on it directly.
     */
    @Override
    public byte[] getUxControlData(Context context, int model, String productId) {

        // Spin value shared by the presets that use the fast spin (models 100, 105, 107 and 109);
        // the other presets name their spin value directly.
        int SpinFast;
        byte[] data = new byte[14];
        // Exact, case-sensitive string match. Only these two ids get RPM_1600, and any other id,
        // including one that differs only in letter case, gets RPM_1400.
        if (productId.equals("FH6F9BDSK2") || productId.equals("FH6F9BDHK2N")) {
            SpinFast = BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1600.getValue();
        }
        else {
            SpinFast = BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1400.getValue();
        }

        // The handled codes are 100 to 110, 112 to 114 and 116 to 120, and the switch has no
        // default branch. Any other model, such as 111 or 115, skips every case and returns the
        // freshly allocated array as Java zero-fills it: fourteen zero bytes, with OPTION1 lacking
        // its usual 0x80 bit.
        switch (model) {
            // Rinse-and-spin preset: wash and water temperature are OFF while rinse stays NORMAL,
            // and the spin speed comes from SpinFast, so it depends on productId.
            case 100://0x64
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.RINSESPIN.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)SpinFast;
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.RINSESPIN.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // OPTION2 is 0x10 here; only this case and model 102 set that value, and model 103 is
            // the only other case with a non-zero OPTION2.
            case 101://0x65
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.BABYCARE.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1000.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x10;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.BABYWEAR.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // The only preset with a non-zero OPTION3, which takes WasherStain.EGG; OPTION2 is
            // 0x10 as in model 101.
            case 102://0x66
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.STAINCARE.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x10;
                data[OPTION3] = (byte)BigInBest_W_WIFI_Protocol.WasherStain.EGG.getValue();
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.KIDSWEAR.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // OPTION2 is 0x04, a value no other case uses.
            case 103://0x67
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.EASYCARE.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x04;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.SCHOOLUNIFORM.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Sets the same wash, spin, temperature, rinse and option bytes as model 113 on the
            // same GENTLECARE base course; the two presets differ only in the DOWNLOAD byte
            // (SWIMMINGWEAR here).
            case 104://0x68
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.GENTLECARE.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.SWIMMINGWEAR.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Uses SpinFast on the COTTON base course; model 109 writes the same bytes except for
            // DOWNLOAD (RAINYSEASON here).
            case 105://0x69
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)SpinFast;
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.RAINYSEASON.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // The only preset whose water temperature is COLD rather than a numbered temperature
            // or OFF.
            case 106://0x6A
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.SPORTSWEAR.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_800.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.COLD.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.GYMCLOTHES.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Uses SpinFast, so its spin speed follows the productId check like models 100, 105
            // and 109.
            case 107://0x6B
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DARKWASH.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)SpinFast;
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.JEANS.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // DUVET base course with a fixed RPM_1000 spin and TEMP_40, paired with the BLANKET
            // download course.
            case 108://0x6C
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DUVET.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1000.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.BLANKET.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Same COTTON settings as model 105, including SpinFast; only the DOWNLOAD byte
            // (SWEATSTAIN) tells them apart.
            case 109://0x6D
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)SpinFast;
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.SWEATSTAIN.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Wash, spin, temperature and rinse are all OFF here. It is the only preset whose
            // LOADITEM is set to something other than OFF (LoadItem.THREE).
            case 110://0x6E
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.REFRESH.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.THREE.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.DEODORIZATION.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // The only preset that uses WasherWash.TURBOWASH, on the SPEED14 base course with a
            // low RPM_400 spin.
            case 112://0x70
            data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.SPEED14.getValue();
            data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.TURBOWASH.getValue();
            data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue();
            data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue();
            data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
            data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
            data[RESERVE_H] = 0x00;
            data[RESERVE_M] = 0x00;
            data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
            data[OPTION1] = (byte)0x80;
            data[OPTION2] = 0x00;
            data[OPTION3] = 0x00;
            data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.SINGLEGARMENTS.getValue();
            data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
            break;
            // Shares every byte with model 104 except DOWNLOAD, which is COLORPROTECTION here.
            case 113://0x71
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.GENTLECARE.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3]= 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.COLORPROTECTION.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // SILENTWASH base course with RPM_1000 and TEMP_40, the same wash, spin, temperature
            // and rinse bytes that model 108 uses on a different base course.
            case 114://0x72
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.SILENTWASH.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1000.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.NOISEMINIMIZE.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // The only preset that combines an active wash with a DRY setting other than OFF
            // (Dry_30Min), on the DIRECTWEAR base course.
            case 116://0x74
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DIRECTWEAR.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1000.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_30.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.Dry_30Min.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.QUICKWASHDRY.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Models 117 to 120 all use the DRYONLY base course with wash, spin, temperature and
            // rinse OFF; they differ only in the DRY byte and the DOWNLOAD course. This one uses
            // Dry_30Min with DRY30.
            case 117://0x75
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DRYONLY.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.Dry_30Min.getValue();
                data[RESERVE_H]= 0x00;
                data[RESERVE_M]= 0x00;
                data[LOADITEM]= (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1]= (byte)0x80;
                data[OPTION2]= 0x00;
                data[OPTION3]= 0x00;
                data[DOWNLOAD]= (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.DRY30.getValue();
                data[COURSE_TYPE]= (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Same DRYONLY layout as model 117, with Dry_60Min and DRY60.
            case 118://0x76
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DRYONLY.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.Dry_60Min.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.DRY60.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Same DRYONLY layout, with Dry_Normal paired with TURBODRY.
            case 119://0x77
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DRYONLY.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE]= (byte)BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue();
                data[DRY]= (byte)BigInBest_W_WIFI_Protocol.WasherDry.Dry_Normal.getValue();
                data[RESERVE_H]= 0x00;
                data[RESERVE_M]= 0x00;
                data[LOADITEM]= (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1]= (byte)0x80;
                data[OPTION2]= 0x00;
                data[OPTION3]= 0x00;
                data[DOWNLOAD]= (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.TURBODRY.getValue();
                data[COURSE_TYPE]= (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
            // Same DRYONLY layout, with Dry_Iron paired with SHIRTDRY.
            case 120://0x78
                data[COURSE] = (byte)BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.DRYONLY.getValue();
                data[WASH] = (byte)BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue();
                data[SPIN] = (byte)BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue();
                data[TEMP] = (byte)BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue();
                data[RINSE] = (byte)BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue();
                data[DRY] = (byte)BigInBest_W_WIFI_Protocol.WasherDry.Dry_Iron.getValue();
                data[RESERVE_H] = 0x00;
                data[RESERVE_M] = 0x00;
                data[LOADITEM] = (byte)BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue();
                data[OPTION1] = (byte)0x80;
                data[OPTION2] = 0x00;
                data[OPTION3] = 0x00;
                data[DOWNLOAD] = (byte)BigInBest_W_WIFI_Protocol.Bigin_DownloadCourse.SHIRTDRY.getValue();
                data[COURSE_TYPE] = (byte)BigInBest_W_WIFI_Protocol.CourseType.DOWNLOAD.getValue();
                break;
        }
        // The array is created inside this call and nothing else holds it, so the caller may
        // change it without affecting later calls.
        return data;
    }
}

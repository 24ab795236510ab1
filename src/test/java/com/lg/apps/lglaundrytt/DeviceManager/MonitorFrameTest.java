/*
 * Feeds hand-built 26-byte monitor frames through MonitorResultParser for several washer and dryer
 * models and checks the entity fields each layout fills. The device type passed with the frame
 * must match the model, and the frame must be long enough for the layout. Otherwise the entity
 * stays empty. DeviceManager then maps a raw state to the app's state per model. One case also
 * builds control bytes back from a parsed entity.
 */
package com.lg.apps.lglaundrytt.DeviceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundrytt.MonitorResultParser;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monitor frame of each model read into the app's state, course, download and option flags. */
@RunWith(RobolectricTestRunner.class)
public class MonitorFrameTest {

	/**
	 * State goes in byte 0 and course in byte 5, then each (index, value) pair overwrites a byte;
	 * frame(5, 14, 23, 107, 14, 0x42, 9, 4) sets f[23] = 107, f[14] = 0x42 and f[9] = 4.
	 */
	private static byte[] frame(int state, int course, int... pairs) {
		byte[] f = new byte[26];
		f[0] = (byte) state;
		f[5] = (byte) course;
		for (int i = 0; i < pairs.length; i += 2) {
			f[pairs[i]] = (byte) pairs[i + 1];
		}
		return f;
	}

	@Test
	public void washerFramesGiveStateCourseDownloadAndLocks() {
		// BigInBest: washing (raw 5), download slot 14 holding code 107, smart ready + door lock, no child lock
		MonitorResultEntity b = MonitorResultParser.MonitorResultDataParser(frame(5, 14, 23, 107, 14, 0x42, 9, 4), "201", "FH6F9BDSK2");
		// The same raw value maps per model: for this model raw 5 gives 6, 23 gives 16, and 0
		// stays 0.
		assertEquals(6, DeviceManager.getStateOfSelectedDevice("FH6F9BDSK2", b.getState()));
		assertEquals(14, b.getCourse());
		assertEquals(107, b.getDown1());
		assertEquals(4, b.getTemp());
		// Byte 14 = 0x42 sets both the smart-ready and door-lock flags, and the child-lock flag
		// stays clear.
		assertTrue(b.isSmartReady() && b.isDoorLock());
		assertFalse(b.isChildLock());
		assertEquals(16, DeviceManager.getStateOfSelectedDevice("FH6F9BDSK2", 23));
		assertEquals(0, DeviceManager.getStateOfSelectedDevice("FH6F9BDSK2", 0));
		// this layout reads 25 bytes: a 24-byte frame is refused whole rather than overrun
		assertEquals(0, MonitorResultParser.MonitorResultDataParser(java.util.Arrays.copyOf(frame(5, 7), 24), "201", "FH4F9BDSK2").getCourse());

		// TT27 washer: child lock is bit 0 of option 1, smart ready bit 7 of option 2, download code in byte 20
		MonitorResultEntity t = MonitorResultParser.MonitorResultDataParser(frame(23, 14, 14, 1, 15, 0x80, 20, 55, 22, 3), "201", "FH3C8CDYK7");
		assertTrue(t.isChildLock());
		assertTrue(t.isSmartReady());
		assertEquals(55, t.getDown1());
		assertEquals(1, t.getCourseType());
		// For this model raw 6 maps to 16, whereas for the washer above raw 23 did.
		assertEquals(16, DeviceManager.getStateOfSelectedDevice("FH3C8CDYK7", 6));
		// restarting that cycle (washing coach) sends its download course on its base course
		byte[] again = new com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI.TT27_W_WIFI_UxContrlData().getUxControlData(t);
		// Byte 10 of the control data carries 3, the value the frame had in byte 22, and byte 11
		// carries the download code 55 taken from byte 20.
		assertEquals(3, again[10]);
		assertEquals(55, again[11]);
	}

	@Test
	public void dryerFramesGiveDryLevelAndTheirOwnOptionBits() {
		// Dryer layout: byte 7 = 3 is the dry level, byte 9 = 2 the dry time, byte 15 = 1 smart
		// ready, byte 23 = 104 the download course.
		MonitorResultEntity d = MonitorResultParser.MonitorResultDataParser(frame(2, 18, 7, 3, 9, 2, 15, 1, 23, 104), "202", "RV1376AS_D_LAT");
		assertEquals(3, d.getDryLevel());
		assertEquals(2, d.getTimeDry());
		assertEquals(104, d.getDownloadCourse());
		assertTrue(d.isSmartReady());
		assertFalse(d.isChildLock());

		// Another dryer layout: byte 8 = 1 gives eco hybrid, byte 14 = 0x10 child lock and byte 15
		// = 0x01 smart ready.
		MonitorResultEntity n = MonitorResultParser.MonitorResultDataParser(frame(2, 2, 7, 4, 8, 1, 14, 0x10, 15, 0x01), "202", "RC8084AV3W");
		assertEquals(4, n.getDryLevel());
		assertEquals(1, n.getEcoHybrid());
		assertTrue(n.isChildLock());
		assertTrue(n.isSmartReady());
		// a frame of the wrong type leaves the entity empty
		assertEquals(0, MonitorResultParser.MonitorResultDataParser(frame(2, 2), "201", "RC8084AV3W").getCourse());
	}
}

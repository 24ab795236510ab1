/*
 * Feeds small XML strings to the per-model parse methods of CourseRuleXmlParser and checks the
 * entities' getters and the byte arrays that getUxControlData builds from them. The first test
 * pins down tag selection, bad numbers and malformed input. The second follows one parsed course
 * per model into its control frame and checks the positions where the chosen values land.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundrytt.dm.CourseRuleEntity;
import com.lg.apps.lglaundrytt.dm.CourseRuleXmlParser;
import com.lg.apps.lglaundrytt.dm.NextJupiterDryerCourseRuleEntity;
import com.lg.apps.lglaundrytt.dm.TT27DryerCourseRuleEntity;
import com.lg.apps.lglaundrytt.dm.TT27WasherCourseRuleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course rules the remote-control screens read from the server, and the start frames built from them. */
@RunWith(RobolectricTestRunner.class)
public class CourseRuleTest {

	/**
	 * Two course elements and one subCourse; the second course has a wash that is not a number,
	 * and a dryLevel.
	 */
	private static final String BIGIN = "<rule>"
			+ "<course><courseNum>1</courseNum><wash>1</wash><tempEnableOption>false,true,true,false</tempEnableOption>"
			+ "<temp>3</temp><spin>6</spin><medicRinse>true</medicRinse><rinse>0</rinse><colour>red</colour></course>"
			+ "<course><courseNum>22</courseNum><wash>x</wash><temp>2</temp><dryLevel>3</dryLevel><spin>5</spin></course>"
			+ "<subCourse><courseNum>6</courseNum><subCourseNum>4</subCourseNum></subCourse></rule>";

	@Test
	public void eachElementOfTheTagBecomesAnEntityThroughItsSetters() {
		// Parsing the same text by different tag names picks out only those elements: 2 course, 1
		// subCourse.
		CourseRuleEntity[] main = CourseRuleXmlParser.xmlParsing(BIGIN, "course");
		CourseRuleEntity[] sub = CourseRuleXmlParser.xmlParsing(BIGIN, "subCourse");
		assertEquals(2, main.length);
		assertEquals(1, sub.length);
		assertEquals(4, sub[0].getSubCourseNum());
		assertEquals(1, main[0].getCourseNum());
		assertEquals(3, main[0].getTemp());
		// The comma list false,true,true,false becomes a four-element array indexed from 0, so
		// index 2 is true and index 3 is false.
		assertEquals(4, main[0].getTempEnableOption().length);
		assertTrue(main[0].getTempEnableOption(2));
		assertFalse(main[0].getTempEnableOption(3));
		// rinse 0 given after medic rinse switches medic rinse off again (the setters' order rule)
		assertFalse(main[0].getMedicRinse());
		// a bad number spoils only its own field; a dry level sends the spin to the drying spin
		assertEquals(22, main[1].getCourseNum());
		// The wash "x" leaves wash at 0, while temp 2 in the same element still parses.
		assertEquals(0, main[1].getWash());
		assertEquals(2, main[1].getTemp());
		// In an element with a dry level, spin 5 reads back as drySpin 5.
		assertEquals(5, main[1].getDrySpin());
		// A tag with no elements gives an empty array, but text that does not parse gives null, so
		// callers must check for both.
		assertEquals(0, CourseRuleXmlParser.xmlParsing(BIGIN, "downloadCourse").length);
		assertNull(CourseRuleXmlParser.xmlParsing("not xml", "course"));
	}

	@Test
	public void startFramesCarryTheChosenCourseForEachModel() {
		CourseRuleEntity c = CourseRuleXmlParser.xmlParsing(BIGIN, "course")[0];
		// Setters still change the course after parsing, and the frame below carries the new spin
		// 7.
		c.setSpin(7);
		c.setInitialBit(true);
		// The model string selects the frame, 14 bytes for this washer.
		byte[] f = c.getUxControlData("FH4F9BDSK2");
		assertEquals(14, f.length);
		// The frame opens with course 1 and wash 1, then the spin 7 set above and temp 3.
		assertArrayEquals(new byte[] { 1, 1, 7, 3, 0 }, java.util.Arrays.copyOf(f, 5));
		// setInitialBit(true) shows as the top bit of byte 9.
		assertEquals((byte) 0x80, (byte) (f[9] & 0x80));

		TT27WasherCourseRuleEntity w = CourseRuleXmlParser.xmlParsingTT27("<r><downloadCourse><courseNum>14</courseNum>"
				+ "<opCourseNum>3</opCourseNum><downloadCourseNum>55</downloadCourseNum><spin>4</spin></downloadCourse></r>", "downloadCourse")[0];
		// The TT27 washer frame is 21 bytes: course 14 at 0, spin 4 at 2, opCourseNum 3 at 10,
		// downloadCourseNum 55 at 11.
		byte[] tw = w.getUxControlData();
		assertEquals(21, tw.length);
		assertEquals(14, tw[0]);
		assertEquals(4, tw[2]);
		assertEquals(3, tw[10]);
		assertEquals(55, tw[11]);

		TT27DryerCourseRuleEntity d = CourseRuleXmlParser.xmlParsingTT27Dryer("<r><course><courseNum>18</courseNum>"
				+ "<timeDry>2</timeDry><dryLevel>4</dryLevel><temp>1</temp></course></r>", "course")[0];
		// The TT27 dryer frame puts temp 1 at byte 3, timeDry 2 at byte 6 and dryLevel 4 at byte
		// 15.
		byte[] td = d.getUxControlData();
		assertEquals(18, td[0]);
		assertEquals(1, td[3]);
		assertEquals(2, td[6]);
		assertEquals(4, td[15]);

		NextJupiterDryerCourseRuleEntity n = CourseRuleXmlParser.xmlParsingNextJupiterDryer("<r><course><courseNum>2</courseNum>"
				+ "<dryLevel>3</dryLevel><ecoHybrid>1</ecoHybrid><dryLevelEnableOption>false,true</dryLevelEnableOption></course></r>", "course")[0];
		// The Next Jupiter frame is 14 bytes and opens with the course, the dry level and
		// ecoHybrid.
		byte[] nf = n.getUxControlData();
		assertEquals(14, nf.length);
		assertEquals(2, nf[0]);
		assertEquals(3, nf[1]);
		assertEquals(1, nf[2]);
		assertTrue(n.getDryLevelEnableOption(1));
	}
}

/*
 * Checks two rules of SmartDiagnosis directly, with no screen started. The first is how
 * changeLogic turns decoded codes into result codes. The second is that every product that
 * isSDSProductPIDv2v3 accepts between 500 and 1100 has complete symptom rows.
 */
package com.lg.apps.lglaundry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;
import com.lg.apps.lglaundry.eu.EuTests;
import com.lg.apps.lglaundry.eu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the diagnosis results rest on: the logic mapping and the symptom lookup per product. */
@RunWith(RobolectricTestRunner.class)
public class SymptomRulesTest {

	@Test
	public void logicMappingStopsAtTheEndMarkAndMapsNoFault() {
		// Codes are copied up to the -1 end mark, and a 0 becomes 1100. {5, 0, -1, 7} gives {5,
		// 1100}, and the 7 after the mark is dropped.
		assertArrayEquals(new int[] { 5, 1100 }, SmartDiagnosis.changeLogic(new int[] { 5, 0, -1, 7 }));
		// An end mark in first place yields three zeros, not an empty array.
		assertArrayEquals(new int[] { 0, 0, 0 }, SmartDiagnosis.changeLogic(new int[] { -1, 5 }));
		// The second argument chooses what 0 becomes: 2 gives 1000, and 3 gives 1100, the same as
		// the one-argument form.
		assertArrayEquals(new int[] { 12, 1000 }, SmartDiagnosis.changeLogic(new int[] { 12, 0, -1 }, 2));
		assertArrayEquals(new int[] { 12, 1100 }, SmartDiagnosis.changeLogic(new int[] { 12, 0, -1 }, 3));
	}

	/** Every product the decoder accepts has a table whose rows stand in its arrays. */
	@Test
	public void everyAcceptedProductLooksUpEveryCodeInsideItsArrays() {
		// A bare instance that is never started is enough to call isSDSProductPIDv2v3.
		SmartDiagnosis sd = new SmartDiagnosis();
		String noError = EuTests.app().getString(R.string.common_diagnosis_no_error);
		int products = 0;
		for (int pid = 500; pid <= 1100; pid++) {
			if (!sd.isSDSProductPIDv2v3(pid)) {
				continue;
			}
			products++;
			ApplianceSymtomData table = SmartDiagnosis.setSymtomToProductType(pid, EuTests.app());
			int faults = 0;
			for (int code = 1; code <= 64; code++) {
				int row = table.getIndex(code);
				// NORMAL and SVC_CALL rows are skipped; every other row must return all five
				// texts.
				if (row == ApplianceSymtomData.NORMAL || row == ApplianceSymtomData.SVC_CALL) {
					continue;
				}
				faults++;
				String where = "product " + pid + " code " + code;
				assertNotNull(where, table.getSytomTtile(row));
				assertNotNull(where, table.getSytomDetail(row));
				assertNotNull(where, table.getSytomCause(row));
				assertNotNull(where, table.getSytomSoultion(row));
				assertNotNull(where, table.getEtcTitleString(row));
			}
			assertTrue("product " + pid + " has no fault rows", faults > 0);
			// Code 1100, which changeLogic makes of 0, must map to the common no-error title.
			assertEquals(noError, table.getSytomTtile(table.getIndex(1100)));
		}
		// Pins the accepted count, so adding or dropping a product ID fails here.
		assertEquals(26, products);
	}
}

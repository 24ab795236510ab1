/*
 * Turns the detergent level stored in the inherited quantityValue into a string resource for the
 * gram amount and a cup drawable. The lookup table is chosen from the model name: one exact full
 * name is matched first, and otherwise the character at index 3 selects a table. A separate method
 * decides from a list of excluded course indexes whether detergent guidance applies to the running
 * course.
 */
package com.lg.apps.lglaundry.eu.nfc.module.up_hybrid;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_DetergentGuideData;

public class UPHybrid_WM_DetergentGuideData extends My_WM_DetergentGuideData {
	/**
	 * Set once in the constructor. Both lookups call length() on it and, unless the exact full
	 * name matches, read index 3, so it must be non-null and at least 4 characters long.
	 */
	private String modelName;

	public UPHybrid_WM_DetergentGuideData(byte[] rowdata, String model) {
		super(rowdata);
		this.modelName = model;
	}

	@Override
	public int getDetergentQuantity() {
		// Returned unchanged when the level is outside 1 to 10 or when the fourth character
		// matches no branch.
		int quntity = R.string.detegentValue_0g;
		char[] modelNameChar = new char[modelName.length()];
		modelName.getChars(0, modelName.length(), modelNameChar, 0);

		// This exact-name check runs before the fourth-character tests, and its table is the same
		// as the 'F' table.
		if (modelName.equals("F14A8RDH_WD_EU")) {
			switch (quantityValue) {
			case 1:
				quntity = R.string.detegentValue_10g;
				break;
			case 2:
				quntity = R.string.detegentValue_20g;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.string.detegentValue_35g;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.string.detegentValue_50g;
				break;
			case 9:
			case 10:
				quntity = R.string.detegentValue_70g;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'J') {
			switch (quantityValue) {
			case 1:
				quntity = R.string.detegentValue_10g;
				break;
			case 2:
				quntity = R.string.detegentValue_20g;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.string.detegentValue_35g;
				break;
			case 6:
			case 7:
				quntity = R.string.detegentValue_50g;
				break;
			case 8:
			case 9:
				quntity = R.string.detegentValue_70g;
				break;
			case 10:
				quntity = R.string.detegentValue_80g;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'F') {
			switch (quantityValue) {
			case 1:
				quntity = R.string.detegentValue_10g;
				break;
			case 2:
				quntity = R.string.detegentValue_20g;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.string.detegentValue_35g;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.string.detegentValue_50g;
				break;
			case 9:
			case 10:
				quntity = R.string.detegentValue_70g;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'G' || modelNameChar[3] == 'T' || modelNameChar[3] == 'P' || modelNameChar[3] == 'H'
				|| modelNameChar[3] == 'Q' || modelNameChar[3] == 'W' || modelNameChar[3] == 'M' || modelNameChar[3] == 'L'
				|| modelNameChar[3] == 'N' || modelNameChar[3] == 'S' || modelNameChar[3] == 'U') {
			// This group of letters uses the same table as 'F': 1 gives 10g, 2 gives 20g, 3 to 5
			// give 35g, 6 to 8 give 50g, and 9 to 10 give 70g.
			switch (quantityValue) {
			case 1:
				quntity = R.string.detegentValue_10g;
				break;
			case 2:
				quntity = R.string.detegentValue_20g;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.string.detegentValue_35g;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.string.detegentValue_50g;
				break;
			case 9:
			case 10:
				quntity = R.string.detegentValue_70g;
				break;
			default:
				break;
			}
		}
		return quntity;
	}

	@Override
	public boolean getDetergentPossibleCourse() {
		// Returns false only for the listed course indexes and true for any other value, including
		// negative or unknown ones.
		return runningCourseIdx != 3 && runningCourseIdx != 5 && runningCourseIdx != 8 && runningCourseIdx != 11
				&& runningCourseIdx != 12 && runningCourseIdx != 25 && runningCourseIdx != 13 && runningCourseIdx != 26
				&& runningCourseIdx != 14 && runningCourseIdx != 25 && runningCourseIdx != 6 && runningCourseIdx != 18
				&& runningCourseIdx != 34 && runningCourseIdx != 24 && runningCourseIdx != 27 && runningCourseIdx != 35;
	}

	@Override
	public int getDetergentQuantityIMG() {
		// The default cup image is used for levels outside 1 to 10 and for unmatched letters. In
		// every branch, level 1 gives cup 02, level 2 gives cup 04 and levels 3 to 10 give cup 06,
		// so only the gram text tells the higher levels apart.
		int quntity = R.drawable.icon_detergentcup_01;
		// Carries the same model-name precondition as getDetergentQuantity.
		char[] modelNameChar = new char[modelName.length()];
		modelName.getChars(0, modelName.length(), modelNameChar, 0);

		if (modelName.equals("F14A8RDH_WD_EU")) {
			switch (quantityValue) {
			case 1:
				quntity = R.drawable.icon_detergentcup_02;
				break;
			case 2:
				quntity = R.drawable.icon_detergentcup_04;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 9:
			case 10:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'J') {
			switch (quantityValue) {
			case 1:
				quntity = R.drawable.icon_detergentcup_02;
				break;
			case 2:
				quntity = R.drawable.icon_detergentcup_04;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 6:
			case 7:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 8:
			case 9:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 10:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'F') {
			switch (quantityValue) {
			case 1:
				quntity = R.drawable.icon_detergentcup_02;
				break;
			case 2:
				quntity = R.drawable.icon_detergentcup_04;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 9:
			case 10:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			default:
				break;
			}
		} else if (modelNameChar[3] == 'G' || modelNameChar[3] == 'T' || modelNameChar[3] == 'P' || modelNameChar[3] == 'H'
				|| modelNameChar[3] == 'Q' || modelNameChar[3] == 'W' || modelNameChar[3] == 'M' || modelNameChar[3] == 'L'
				|| modelNameChar[3] == 'N' || modelNameChar[3] == 'S' || modelNameChar[3] == 'U') {
			switch (quantityValue) {
			case 1:
				quntity = R.drawable.icon_detergentcup_02;
				break;
			case 2:
				quntity = R.drawable.icon_detergentcup_04;
				break;
			case 3:
			case 4:
			case 5:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 6:
			case 7:
			case 8:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			case 9:
			case 10:
				quntity = R.drawable.icon_detergentcup_06;
				break;
			default:
				break;
			}
		}
		return quntity;
	}
}

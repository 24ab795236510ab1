/*
 * Holds static lookup tables of Android string resource IDs for the diagnosis screens. Result
 * tables are laid out as rows of text kinds by columns of items, and one-dimensional lists map a
 * zero-based index to a label. Callers pick a row and a column, or just an index, and pass the
 * stored ID to the resources to get text. Every field is public, static and not final, so the
 * arrays are shared by all callers and a write to any element is seen everywhere. An index outside
 * an array's length throws ArrayIndexOutOfBoundsException; nothing here checks it.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

import com.lg.apps.lglaundry.eu.R;

public class TextData {
	/**
	 * Four rows of 26 IDs each: row 0 holds symptoms, row 1 detailed symptoms, row 2 causes and
	 * row 3 solutions. Column j in every row refers to the same item, so column 0 yields
	 * front_symptom_01, front_detail_symptom_01, front_cause_01 and front_solution_01. Resource
	 * suffixes are one-based while columns are zero-based, so suffix n sits at column n-1. Adding
	 * an item means appending to all four rows; otherwise the columns stop lining up.
	 */
	public static int[][] FrontResultArray = {
			{ R.string.front_symptom_01, R.string.front_symptom_02, R.string.front_symptom_03, R.string.front_symptom_04,
					R.string.front_symptom_05, R.string.front_symptom_06, R.string.front_symptom_07,
					R.string.front_symptom_08, R.string.front_symptom_09, R.string.front_symptom_10,
					R.string.front_symptom_11, R.string.front_symptom_12, R.string.front_symptom_13,
					R.string.front_symptom_14, R.string.front_symptom_15, R.string.front_symptom_16,
					R.string.front_symptom_17, R.string.front_symptom_18, R.string.front_symptom_19,
					R.string.front_symptom_20, R.string.front_symptom_21, R.string.front_symptom_22,
					R.string.front_symptom_23, R.string.front_symptom_24, R.string.front_symptom_25,
					R.string.front_symptom_26
			},
			{ R.string.front_detail_symptom_01, R.string.front_detail_symptom_02, R.string.front_detail_symptom_03,
					R.string.front_detail_symptom_04, R.string.front_detail_symptom_05, R.string.front_detail_symptom_06,
					R.string.front_detail_symptom_07, R.string.front_detail_symptom_08, R.string.front_detail_symptom_09,
					R.string.front_detail_symptom_10, R.string.front_detail_symptom_11, R.string.front_detail_symptom_12,
					R.string.front_detail_symptom_13, R.string.front_detail_symptom_14, R.string.front_detail_symptom_15,
					R.string.front_detail_symptom_16, R.string.front_detail_symptom_17, R.string.front_detail_symptom_18,
					R.string.front_detail_symptom_19, R.string.front_detail_symptom_20, R.string.front_detail_symptom_21,
					R.string.front_detail_symptom_22, R.string.front_detail_symptom_23, R.string.front_detail_symptom_24,
					R.string.front_detail_symptom_25, R.string.front_detail_symptom_26
			},
			{ R.string.front_cause_01, R.string.front_cause_02, R.string.front_cause_03, R.string.front_cause_04,
					R.string.front_cause_05, R.string.front_cause_06, R.string.front_cause_07,
					R.string.front_cause_08, R.string.front_cause_09, R.string.front_cause_10,
					R.string.front_cause_11, R.string.front_cause_12, R.string.front_cause_13,
					R.string.front_cause_14, R.string.front_cause_15, R.string.front_cause_16,
					R.string.front_cause_17, R.string.front_cause_18, R.string.front_cause_19,
					R.string.front_cause_20, R.string.front_cause_21, R.string.front_cause_22,
					R.string.front_cause_23, R.string.front_cause_24, R.string.front_cause_25,
					R.string.front_cause_26
			},
			{
					R.string.front_solution_01, R.string.front_solution_02, R.string.front_solution_03, R.string.front_solution_04,
					R.string.front_solution_05, R.string.front_solution_06, R.string.front_solution_07,
					R.string.front_solution_08, R.string.front_solution_09, R.string.front_solution_10,
					R.string.front_solution_11, R.string.front_solution_12, R.string.front_solution_13,
					R.string.front_solution_14, R.string.front_solution_15, R.string.front_solution_16,
					R.string.front_solution_17, R.string.front_solution_18, R.string.front_solution_19,
					R.string.front_solution_20, R.string.front_solution_21, R.string.front_solution_22,
					R.string.front_solution_23, R.string.front_solution_24, R.string.front_solution_25,
					R.string.front_solution_26
			}
	};

	/**
	 * Same four-row layout as FrontResultArray with 11 columns per row and suffixes 01 to 11;
	 * DryResultArray[3][10] is dry_solution_11, and column 11 is out of range.
	 */
	public static int[][] DryResultArray = {
			{
					R.string.dry_symptom_01, R.string.dry_symptom_02, R.string.dry_symptom_03, R.string.dry_symptom_04,
					R.string.dry_symptom_05, R.string.dry_symptom_06, R.string.dry_symptom_07,
					R.string.dry_symptom_08, R.string.dry_symptom_09, R.string.dry_symptom_10,
					R.string.dry_symptom_11
			},
			{
					R.string.dry_detail_symptom_01, R.string.dry_detail_symptom_02, R.string.dry_detail_symptom_03,
					R.string.dry_detail_symptom_04, R.string.dry_detail_symptom_05, R.string.dry_detail_symptom_06,
					R.string.dry_detail_symptom_07, R.string.dry_detail_symptom_08, R.string.dry_detail_symptom_09,
					R.string.dry_detail_symptom_10, R.string.dry_detail_symptom_11
			},
			{
					R.string.dry_cause_01, R.string.dry_cause_02, R.string.dry_cause_03, R.string.dry_cause_04,
					R.string.dry_cause_05, R.string.dry_cause_06, R.string.dry_cause_07,
					R.string.dry_cause_08, R.string.dry_cause_09, R.string.dry_cause_10,
					R.string.dry_cause_11
			},
			{
					R.string.dry_solution_01, R.string.dry_solution_02, R.string.dry_solution_03, R.string.dry_solution_04,
					R.string.dry_solution_05, R.string.dry_solution_06, R.string.dry_solution_07, R.string.dry_solution_08,
					R.string.dry_solution_09, R.string.dry_solution_10, R.string.dry_solution_11
			}
	};

	/**
	 * Same four-row layout with 16 columns per row; the cause and solution rows are wrapped four
	 * to a line but still match the symptom rows column for column, so ToploderResultArray[1][15]
	 * is toploder_detail_symptom_16.
	 */
	public static int[][] ToploderResultArray = {
			{
					R.string.toploder_symptom_01, R.string.toploder_symptom_02, R.string.toploder_symptom_03,
					R.string.toploder_symptom_04, R.string.toploder_symptom_05, R.string.toploder_symptom_06,
					R.string.toploder_symptom_07, R.string.toploder_symptom_08, R.string.toploder_symptom_09,
					R.string.toploder_symptom_10, R.string.toploder_symptom_11, R.string.toploder_symptom_12,
					R.string.toploder_symptom_13, R.string.toploder_symptom_14, R.string.toploder_symptom_15,
					R.string.toploder_symptom_16
			},
			{
					R.string.toploder_detail_symptom_01, R.string.toploder_detail_symptom_02, R.string.toploder_detail_symptom_03,
					R.string.toploder_detail_symptom_04, R.string.toploder_detail_symptom_05, R.string.toploder_detail_symptom_06,
					R.string.toploder_detail_symptom_07, R.string.toploder_detail_symptom_08, R.string.toploder_detail_symptom_09,
					R.string.toploder_detail_symptom_10, R.string.toploder_detail_symptom_11, R.string.toploder_detail_symptom_12,
					R.string.toploder_detail_symptom_13, R.string.toploder_detail_symptom_14, R.string.toploder_detail_symptom_15,
					R.string.toploder_detail_symptom_16
			},
			{
					R.string.toploder_cause_01, R.string.toploder_cause_02, R.string.toploder_cause_03, R.string.toploder_cause_04,
					R.string.toploder_cause_05, R.string.toploder_cause_06, R.string.toploder_cause_07, R.string.toploder_cause_08,
					R.string.toploder_cause_09, R.string.toploder_cause_10, R.string.toploder_cause_11, R.string.toploder_cause_12,
					R.string.toploder_cause_13, R.string.toploder_cause_14, R.string.toploder_cause_15, R.string.toploder_cause_16
			},
			{
					R.string.toploder_solution_01, R.string.toploder_solution_02, R.string.toploder_solution_03, R.string.toploder_solution_04,
					R.string.toploder_solution_05, R.string.toploder_solution_06, R.string.toploder_solution_07, R.string.toploder_solution_08,
					R.string.toploder_solution_09, R.string.toploder_solution_10, R.string.toploder_solution_11, R.string.toploder_solution_12,
					R.string.toploder_solution_13, R.string.toploder_solution_14, R.string.toploder_solution_15, R.string.toploder_solution_16
			}
	};

    /**
     * Unlike the other result tables, this one has five rows of 20 entries. Row 0 holds plain
     * integers, not resource IDs, and rows 1 to 4 hold the symptom, detailed symptom, cause and
     * solution IDs, so each text kind sits one row lower than in FrontResultArray. The row 0
     * values match the numeric suffix of the resource names in the same column and are not
     * contiguous, so a value is not a column index: value 43 is at column 7, and
     * DishwasherResultArray[3][7] is dish_cause_43. Finding an item by value means searching row
     * 0.
     */
    public static int[][] DishwasherResultArray ={
            { 9, 36, 37, 38, 39, 40, 41, 43, 45, 50, 51, 52, 53, 54, 55, 56, 58, 59, 61, 63
            },
            {
                    R.string.dish_symptom_09, R.string.dish_symptom_36, R.string.dish_symptom_37, R.string.dish_symptom_38,
                    R.string.dish_symptom_39, R.string.dish_symptom_40, R.string.dish_symptom_41, R.string.dish_symptom_43,
                    R.string.dish_symptom_45, R.string.dish_symptom_50, R.string.dish_symptom_51, R.string.dish_symptom_52,
                    R.string.dish_symptom_53, R.string.dish_symptom_54, R.string.dish_symptom_55, R.string.dish_symptom_56,
                    R.string.dish_symptom_58, R.string.dish_symptom_59, R.string.dish_symptom_61, R.string.dish_symptom_63
            },
            {
                    R.string.dish_detail_symptom_09, R.string.dish_detail_symptom_36, R.string.dish_detail_symptom_37, R.string.dish_detail_symptom_38,
                    R.string.dish_detail_symptom_39, R.string.dish_detail_symptom_40, R.string.dish_detail_symptom_41, R.string.dish_detail_symptom_43,
                    R.string.dish_detail_symptom_45, R.string.dish_detail_symptom_50, R.string.dish_detail_symptom_51, R.string.dish_detail_symptom_52,
                    R.string.dish_detail_symptom_53, R.string.dish_detail_symptom_54, R.string.dish_detail_symptom_55, R.string.dish_detail_symptom_56,
                    R.string.dish_detail_symptom_58, R.string.dish_detail_symptom_59, R.string.dish_detail_symptom_61, R.string.dish_detail_symptom_63
            },
            {
                    R.string.dish_cause_09, R.string.dish_cause_36, R.string.dish_cause_37, R.string.dish_cause_38,
                    R.string.dish_cause_39, R.string.dish_cause_40, R.string.dish_cause_41, R.string.dish_cause_43,
                    R.string.dish_cause_45, R.string.dish_cause_50, R.string.dish_cause_51, R.string.dish_cause_52,
                    R.string.dish_cause_53, R.string.dish_cause_54, R.string.dish_cause_55, R.string.dish_cause_56,
                    R.string.dish_cause_58, R.string.dish_cause_59, R.string.dish_cause_61, R.string.dish_cause_63
            },
            {
                    R.string.dish_solution_09, R.string.dish_solution_36, R.string.dish_solution_37, R.string.dish_solution_38,
                    R.string.dish_solution_39, R.string.dish_solution_40, R.string.dish_solution_41, R.string.dish_solution_43,
                    R.string.dish_solution_45, R.string.dish_solution_50, R.string.dish_solution_51, R.string.dish_solution_52,
                    R.string.dish_solution_53, R.string.dish_solution_54, R.string.dish_solution_55, R.string.dish_solution_56,
                    R.string.dish_solution_58, R.string.dish_solution_59, R.string.dish_solution_61, R.string.dish_solution_63
            }
    };

    /**
     * Six labels at indexes 0 to 5: index 0 gives wash_index_01 and index 5 gives wash_index_06,
     * so a one-based value would have to be reduced by one before lookup.
     */
    public static int[] WashIndexArray = {
            R.string.wash_index_01, R.string.wash_index_02, R.string.wash_index_03,
            R.string.wash_index_04, R.string.wash_index_05, R.string.wash_index_06
    };

    /**
     * Six soil level labels on the same zero-based scheme; SoilLevelIndexArray[2] is
     * soil_level_index_03.
     */
    public static int[] SoilLevelIndexArray = {
            R.string.soil_level_index_01, R.string.soil_level_index_02, R.string.soil_level_index_03,
            R.string.soil_level_index_04, R.string.soil_level_index_05, R.string.soil_level_index_06
    };

    /**
     * Six chime labels at indexes 0 to 5. DryerChimeIndexArray is a separate, shorter list, so the
     * two are not interchangeable: index 5 is valid here but throws there.
     */
    public static int[] ChimeIndexArray = {
            R.string.chime_index_01, R.string.chime_index_02, R.string.chime_index_03,
            R.string.chime_index_04, R.string.chime_index_05, R.string.chime_index_06
    };

    /**
     * The longest list here, with 25 cycle labels at indexes 0 to 24; DryerCycleIndexArray[24] is
     * dryer_cycle_index_25, and any index from 25 up throws.
     */
    public static int[] DryerCycleIndexArray = {
            R.string.dryer_cycle_index_01, R.string.dryer_cycle_index_02, R.string.dryer_cycle_index_03,
            R.string.dryer_cycle_index_04, R.string.dryer_cycle_index_05, R.string.dryer_cycle_index_06,
            R.string.dryer_cycle_index_07, R.string.dryer_cycle_index_08, R.string.dryer_cycle_index_09,
            R.string.dryer_cycle_index_10, R.string.dryer_cycle_index_11, R.string.dryer_cycle_index_12,
            R.string.dryer_cycle_index_13, R.string.dryer_cycle_index_14, R.string.dryer_cycle_index_15,
            R.string.dryer_cycle_index_16, R.string.dryer_cycle_index_17, R.string.dryer_cycle_index_18,
            R.string.dryer_cycle_index_19, R.string.dryer_cycle_index_20, R.string.dryer_cycle_index_21,
            R.string.dryer_cycle_index_22, R.string.dryer_cycle_index_23, R.string.dryer_cycle_index_24,
            R.string.dryer_cycle_index_25
    };

    /**
     * Six dry level labels at indexes 0 to 5; DryLevelIndexArray[0] is dry_level_index_01.
     */
    public static int[] DryLevelIndexArray = {
            R.string.dry_level_index_01, R.string.dry_level_index_02, R.string.dry_level_index_03,
            R.string.dry_level_index_04, R.string.dry_level_index_05, R.string.dry_level_index_06
    };

    /**
     * Six labels at indexes 0 to 5, with resource names of the form temp_contol_index_NN;
     * TempControlIndexArray[3] is temp_contol_index_04.
     */
    public static int[] TempControlIndexArray = {
            R.string.temp_contol_index_01, R.string.temp_contol_index_02, R.string.temp_contol_index_03,
            R.string.temp_contol_index_04, R.string.temp_contol_index_05, R.string.temp_contol_index_06
    };

    /**
     * Five labels at indexes 0 to 4, one fewer than ChimeIndexArray; DryerChimeIndexArray[4] is
     * dryer_chime_index_05.
     */
    public static int[] DryerChimeIndexArray = {
            R.string.dryer_chime_index_01, R.string.dryer_chime_index_02, R.string.dryer_chime_index_03,
            R.string.dryer_chime_index_04, R.string.dryer_chime_index_05
    };

    /**
     * Eight cycle names whose resource suffixes start at 0, so index and suffix agree here:
     * DishWasherCycleName[3] is dish_cycle_name3, and valid indexes run from 0 to 7.
     */
    public static int[] DishWasherCycleName = {
            R.string.dish_cycle_name0, R.string.dish_cycle_name1, R.string.dish_cycle_name2, R.string.dish_cycle_name3,
            R.string.dish_cycle_name4, R.string.dish_cycle_name5, R.string.dish_cycle_name6, R.string.dish_cycle_name7
    };

    /**
     * Three Halfload labels at indexes 0 to 2; index 2 gives dishwasher_Halfload_03.
     */
    public static int[] DishWasherHalfload = {
            R.string.dishwasher_Halfload_01, R.string.dishwasher_Halfload_02, R.string.dishwasher_Halfload_03
    };

    /**
     * Three Rinse labels at indexes 0 to 2, each suffix one higher than its index.
     */
    public static int[] DishWasherRinse = {
            R.string.dishwasher_Rinse_01, R.string.dishwasher_Rinse_02, R.string.dishwasher_Rinse_03
    };

    /**
     * Four Spray labels, the only DishWasher list in this class with four entries; index 3 is
     * dishwasher_Spray_04.
     */
    public static int[] DishWasherSpray = {
            R.string.dishwasher_Spray_01, R.string.dishwasher_Spray_02, R.string.dishwasher_Spray_03, R.string.dishwasher_Spray_04
    };

    /**
     * Two Eco labels; a value of 0 or 1 indexes it directly, and 2 throws.
     */
    public static int[] DishWasherEco = {
            R.string.dishwasher_Eco_01, R.string.dishwasher_Eco_02
    };

    /**
     * Two UV labels at indexes 0 and 1, the same shape as DishWasherEco.
     */
    public static int[] DishWasherUV = {
            R.string.dishwasher_UV_01, R.string.dishwasher_UV_02
    };


    /**
     * Two Child labels at indexes 0 and 1; DishWasherChild[1] is dishwasher_Child_02.
     */
    public static int[] DishWasherChild = {
            R.string.dishwasher_Child_01, R.string.dishwasher_Child_02
    };
}

/*
 * Holds diagnosis content numbers, parameters and a product number as a serializable record.
 * SetData replaces both lists, drops 0 and -1 from the content numbers and stores parameter 0x3F
 * as 0x1B. CheckData then appends -1 entries to the content numbers, and the count depends on the
 * mode.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

import com.lge.log.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;

public class DiagResultData implements Serializable
{
	private static final long serialVersionUID = 1L;
	public ArrayList<Integer> contentsNumbers = new ArrayList<Integer>();
	public ArrayList<Integer> parameters = new ArrayList<Integer>();
	public int productNum;


	/**
	 * Discards any earlier data, because both lists are created new. The two-argument overload
	 * below works the same way but leaves productNum unchanged.
	 */
	public void SetData(int[] _contentsNumbers, int[] _parameters, int produc_num)
	{
		contentsNumbers = new ArrayList<Integer>();
		parameters = new ArrayList<Integer>();

		productNum = produc_num;

		for(int val : _contentsNumbers)
		{
			if(val != 0 && val != -1) contentsNumbers.add(val);
			DebugLog.e("val", "val >>> " + Integer.toString(val));
		}

		for(int val : _parameters)
		{
			if(val == 0x3F) val = 0x1B;
			parameters.add(val);
		}
	}

	public void SetData(int[] _contentsNumbers, int[] _parameters)
	{
		contentsNumbers = new ArrayList<Integer>();
		parameters = new ArrayList<Integer>();


		for(int val : _contentsNumbers)
		{
			if(val != 0 && val != -1) contentsNumbers.add(val);
			DebugLog.e("val", "val >>> " + Integer.toString(val));
		}

		for(int val : _parameters)
		{
			if(val == 0x3F) val = 0x1B;
			parameters.add(val);
		}
	}

	/**
	 * Mode 1 appends nothing, modes 2 and 3 append three -1 entries and every other mode appends
	 * four. The method returns that count, and each further call appends again.
	 */
	public int CheckData(int mode)
	{
		int max = 0;

		switch(mode)
		{
			case 1:
				max = 0;
				break;

			case 2:
			case 3:
				max = 3;
				for(int i = 0; i < max; i++) contentsNumbers.add(-1); 

				break;

			default:
				max = 4;
				for(int i = 0; i < max; i++) contentsNumbers.add(-1); 
				break;
		}

		return max;
	}
}

/*
 * Holds a server reply's result code and message, an index, and its course items.
 */
package com.lg.apps.lglaundry.eu.nfc.net;

import java.util.ArrayList;

public class NFCCourseItem {
	
	public String returnCD = "";
	public String returnMsg = "";
	public int index = 0;
	public ArrayList<CourseItem> arr_item = new ArrayList<CourseItem>();
}

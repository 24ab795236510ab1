/*
 * Contract for a model that builds its course categories in setCategory and then exposes them by
 * index: the category count, each category object and its name, and single courses addressed by
 * category and course position.
 */
package com.lg.apps.lglaundrytt.wifi.module;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public abstract class ModelBase 
{
	public abstract void setCategory();
	public abstract int getCategoryCount();
	public abstract Course_category getCategory(int index);
	public abstract String getCategoryName(int index);
	public abstract MonitorResultEntity getCourseInCategory(int catIdx, int courseIdx);
	public abstract int getCountCourseInCategory(int categoryIdx);
}

/*
 * Immutable holder for one month's usage summary: count, power, average and month, all kept
 * unparsed as the strings passed in.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

public class MonthlyHistData {
	private String count = null;
	private String power = null;
	private String average = null;
	private String month = null;

	public MonthlyHistData(String count, String power, String average, String month) {
		this.count = count;
		this.power = power;
		this.average = average;
		this.month = month;
	}

	public String getCount() {
		return count;
	}

	public String getPower() {
		return power;
	}

	public String getAverage() {
		return average;
	}

	public String getMonth() {
		return month;
	}
}

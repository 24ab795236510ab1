/*
 * Turns dates into the month.day.year text shown for registered products, either from the
 * registration date string of a DmEntity or from the current device time.
 */
package com.lg.apps.lglaundrytt.util;

import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertUtil {
    public static String getRegisteredDate(DmEntity dmInfo) {
        String date = null;

        String regDate = dmInfo.getRegDt();
        // Only the first eight characters are parsed, read as year, month and day, so any trailing
        // time part is ignored. Null, shorter or unparsable input leaves the result null, with the
        // parse error only logged.
        if (regDate != null && regDate.length() >= 8) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date initDate = null;
            try {
                initDate = sdf.parse(regDate.substring(0, 8));
                SimpleDateFormat formatter = new SimpleDateFormat("MM.dd.yyyy");
                date = formatter.format(initDate);

            } catch (ParseException e) {
                DebugLog.exception(e);
            }
        }

        return date;

    }

    /**
     * Formats the current system time with the same pattern as getRegisteredDate, so both produce
     * text in one shape. It uses the default time zone and locale.
     */
    public static String getRegisteredData() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd.yyyy");
        return formatter.format(date);
    }

}

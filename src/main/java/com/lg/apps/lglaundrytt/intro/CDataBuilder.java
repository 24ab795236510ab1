/*
 * Builds the two XML request strings used during appliance activation. One is a device-info query
 * stamped with the current time and a registration flag. The other is an access-point message
 * carrying the network name, security type, password and country code. Both builders overwrite the
 * same static buffer and return its new contents.
 */
package com.lg.apps.lglaundrytt.intro;

public class CDataBuilder {
    private static String m_strRawData;

    private static long CURRENT_UTC_TIME        = 0;
    private static String IS_REGISTERED         = "000";

    /**
     * The time is in milliseconds since the epoch, and reg is "100" when registered and "000"
     * otherwise.
     */
    public static String Build_ReqDevInfo(boolean isRegistered) {

        CURRENT_UTC_TIME = System.currentTimeMillis();
        System.out.println ( "UtcTime(currentTimeMillis()) : " + CURRENT_UTC_TIME + " : " );

        if(isRegistered) {
            IS_REGISTERED = "100";
        } else {
            IS_REGISTERED = "000";
        }

        m_strRawData = "<mTosp>";
        m_strRawData += "<data type=\"deviceinfo\">";
        m_strRawData += "<time>" + CURRENT_UTC_TIME + "</time>";
        m_strRawData += "<reg>" + IS_REGISTERED + "</reg>";
        m_strRawData += "</data></mTosp>";

        return m_strRawData;
    }

    /**
     * Each value passes through escapeXml first, so markup characters in a network name or
     * password cannot break the element structure.
     */
    public static String Build_SendAPInfo(String ssid, String secu, String pw, String countryCode) {
        m_strRawData = "<mTosp>";
        m_strRawData += "<data type=\"apinfo\">";
        m_strRawData += "<bssid>" + escapeXml(ssid) + "</bssid>";
        m_strRawData += "<security>" + escapeXml(secu) + "</security>";
        m_strRawData += "<password>" + escapeXml(pw) + "</password>";
        m_strRawData += "<subCountryCode>" + escapeXml(countryCode) + "</subCountryCode>";
        m_strRawData += "</data></mTosp>";

        return m_strRawData;
    }

    /**
     * Escapes only &, < and >, which is enough for element text: "A&B" becomes "A&amp;B". Null
     * stays null, and the concatenation in the builders writes it as the text "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

}

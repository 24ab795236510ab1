package com.lg.apps.lglaundrytt.dm;

/**
 * Class for Cookie , Xml save
 */

public class CSESSION {
    /**
     * Process-wide static fields, null until assigned and shared by every caller.
     */
    public static String LOGIN_COOKIE;
    public static String LOGIN_XML;
}

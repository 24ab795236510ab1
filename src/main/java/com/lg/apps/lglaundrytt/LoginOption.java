/*
 * Keeps the 'Remember ID' and 'Auto Login' options and the saved login ID and password in the
 * private SharedPreferences file "user_setting". The constructor loads both flags from it. The
 * Check/UnCheck methods only change the in-memory values, which reach storage only when one of the
 * save methods runs. mRememberID belongs to each object, while mAutoLogin is static and shared, so
 * building a new LoginOption reloads it from storage and drops any unsaved change.
 */
package com.lg.apps.lglaundrytt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <code>LoginOption</code> class : hold login option value('Auto Login', 'Remember ID')
 */
public class LoginOption {
    static public String mLgedmKey = null;

    private boolean mRememberID;
    /**
     * Static, so setAutoLogin changes it for every LoginOption; each constructor call overwrites
     * it with the stored value.
     */
    public static boolean mAutoLogin;


    public LoginOption(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; keys that are absent read as false.
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        mRememberID = UserSetting.getBoolean("RememberIDStatus", false);
        initAutoLogin(UserSetting);
    }

    /**
     * <code>SaveAutoLogin</code> method : save auto login setting button of Preference
     *
     * @param ID is set User id
     * @param PW is set User password
     */
    public void SaveAutoLogin(Context context, String ID, String PW) {
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        SharedPreferences.Editor editor = UserSetting.edit();
        // Writes both current flags plus the given ID and password in one synchronous commit,
        // whose boolean result is not checked.
        editor.putBoolean("RememberIDStatus", mRememberID);
        editor.putBoolean("AutoLoginStatus", mAutoLogin);
        editor.putString("USER_PASSWORD_SEED", PW);
        editor.putString("USER_ID_SEED", ID);
        editor.commit();
    }

    /**
     * Same as the credential overload but leaves any stored ID and password as they were.
     */
    public void SaveAutoLogin(Context context) {
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        SharedPreferences.Editor editor = UserSetting.edit();
        editor.putBoolean("RememberIDStatus", mRememberID);
        editor.putBoolean("AutoLoginStatus", mAutoLogin);
        editor.commit();
    }

    /**
     * <code>SaveRememberID</code> method : save button 'Remember ID' setting button of Preference
     *
     * @param id is set User id
     */
    public void SaveRememberID(Context context, String id) {
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        SharedPreferences.Editor editor = UserSetting.edit();
        // Stores the ID without touching the saved password.
        editor.putBoolean("AutoLoginStatus", mAutoLogin);
        editor.putBoolean("RememberIDStatus", mRememberID);
        editor.putString("USER_ID_SEED", id);
        editor.commit();
    }

    /**
     * <code>NotSave</code> method : save button 'Remember ID' setting, 'AutoLogin' button of Preference
     */
    public void NotSave(Context context) {
        // Writes the same two flags as SaveAutoLogin(Context) and leaves the stored ID and
        // password in place.
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        SharedPreferences.Editor editor = UserSetting.edit();
        editor.putBoolean("AutoLoginStatus", mAutoLogin);
        editor.putBoolean("RememberIDStatus", mRememberID);
        editor.commit();
    }

    /**
     * <code>getUserId</code> method : get login [ID] value before saved on Preference
     *
     * @return login [ID] value before saved on Preference
     */
    public String getUserId(Context context) {
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        // Falls back to an empty string when no ID has been saved.
        String UserId = UserSetting.getString("USER_ID_SEED", "");
        return UserId;
    }

    /**
     * <code>getUserPw</code> method : get login [PW] value before saved on Preference
     *
     * @return login [PW] value before saved on Preference
     */
    public String getUserPw(Context context) {
        SharedPreferences UserSetting = context.getSharedPreferences("user_setting", 0);
        // Falls back to an empty string when no password has been saved.
        String UserPW = UserSetting.getString("USER_PASSWORD_SEED", "");
        return UserPW;
    }

    /**
     * <code>getRememberID</code> method : 'Remember ID' is saved state during login
     *
     * @return 'Remember ID' state on Preference
     */
    public boolean getRememberID() {
        return mRememberID;
    }

    /**
     * <code>getAutoLogin</code> method : 'Auto Login' is saved state during login
     *
     * @return 'Auto Login' state on Preference
     */
    public boolean getAutoLogin() {
        return mAutoLogin;
    }

    /**
     * <code>CheckRememberID</code> method : set 'Remember ID' with true
     */
    public void CheckRememberID() {
        mRememberID = true;
    }

    /**
     * <code>UnCheckRememberID</code> method : set 'Remember ID' with false
     */
    public void UnCheckRememberID() {
        mRememberID = false;
    }

    /**
     * <code>CheckAutoLogin</code> method : set 'Auto Login' with true
     */
    public void CheckAutoLogin() {
        // Goes through the static setter, so the change applies to every LoginOption until the
        // next constructor call reloads the stored value.
        setAutoLogin(true);
    }

    /**
     * <code>UnCheckAutoLogin</code> method : set 'Auto Login' with false
     */
    public void UnCheckAutoLogin() {
        setAutoLogin(false);
    }

    /**
     * <code>setAutoLogin</code> method : set 'boolean' value with 'mAutoLogin'
     */
    public static void setAutoLogin(boolean truefalse) {
        mAutoLogin = truefalse;
    }

    /**
     * <code>initAutoLogin</code> method : init mAutoLogin Auto login option value from Preference
     */
    private static void initAutoLogin(SharedPreferences UserSetting) {
        // Called from the constructor; a missing key reads as false.
        mAutoLogin = UserSetting.getBoolean("AutoLoginStatus", false);
    }
}

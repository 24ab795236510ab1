/*
 * Holds the app-wide login state: the washer and dryer registration flags, whether a user is
 * logged in, the login ID and the DmEntity list received at login. Every accessor reads and writes
 * the fields of the single static instance rather than this, so all IsLogin objects share one
 * state. setLoginData stores the ID and list and marks the session logged in. setLogout clears all
 * three, and getDmEntity hands back the list only while the flag is true. The washer and dryer
 * flags are kept apart from login and survive a logout.
 */
package com.lg.apps.lglaundrytt;

import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

import java.util.List;

/**
 * <code>IsLogin</code> class : get login state value
 */
public class IsLogin {
    // Member Variables
    private final String TAG = IsLogin.class.getSimpleName();
    /**
     * Created once when the class loads; each method's null branch logs and returns false or null
     * instead of throwing.
     */
    private static IsLogin instance = new IsLogin();
    private boolean mIsRegWasher = false;
    private boolean mIsRegDryer = false;
    private boolean mIsLogin = false;
    private String mLoginId = null;

    /**
     * Set only by setLoginData and cleared by setLogout; it may itself be null if the caller
     * passed null.
     */
    private List<DmEntity> mEntityList = null;

    /**
     * <code>isRegWasher</code> method : get mIsRegWasher value
     *
     * @return return mIsRegWasher value
     */
    public boolean isRegWasher() {
        boolean isWasher;

        if (instance == null) {
            DebugLog.e(TAG, "instance is null ! ");
            isWasher = false;
        } else {
            isWasher = instance.mIsRegWasher;
        }
        return isWasher;
    }

    /**
     * <code>setRegWasher</code> method : set mIsRegWasher value
     *
     * @param isRegWasher is set mIsRegWasher value
     */
    public void setRegWasher(boolean isRegWasher) {
        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
        } else {
            instance.mIsRegWasher = isRegWasher;
        }
    }

    /**
     * <code>isRegDryer</code> method : get mIsRegDryer value
     *
     * @return return mIsRegDryer value
     */
    public boolean isRegDryer() {
        boolean isDryer;

        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
            isDryer = false;
        } else {
            isDryer = instance.mIsRegDryer;
        }
        return isDryer;
    }

    /**
     * <code>setRegDryer</code> method : set mIsRegDryer value
     *
     * @param isRegDryer is set mIsRegDryer value
     */
    public void setRegDryer(boolean isRegDryer) {
        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
        } else {
            instance.mIsRegDryer = isRegDryer;
        }
    }

    /**
     * <code>setLogout</code> method : set login state value('logout state)
     */
    public void setLogout() {
        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
        } else {
            // Clears the list and ID along with the flag, so getDmEntity and getLoginID both give
            // null after logout; the washer and dryer flags are left as they are.
            instance.mEntityList = null;
            instance.mLoginId = null;
            instance.mIsLogin = false;

            DebugLog.e(TAG, "mIsLogin : " + Boolean.toString(instance.mIsLogin));
        }
    }

    /**
     * <code>getIsLogin</code> method : get login state value('mIsLogin' value)
     *
     * @return mIsLogin boolean value
     */
    public boolean getIsLogin() {
        // Starts false so a missing instance reports logged out; this local only shares the
        // field's name.
        boolean mIsLogin = false;

        if (instance == null) {
            DebugLog.e(TAG, "getIsLogin : instance is null");
        } else {
            DebugLog.e(TAG, "mIsLogin : " + Boolean.toString(instance.mIsLogin));
            if (instance.mIsLogin) {
                mIsLogin = true;
            } else {
                mIsLogin = false;
            }
        }
        return mIsLogin;
    }

    /**
     * get DmEntity data
     *
     * @return {@link DmEntity} object
     */
    public List<DmEntity> getDmEntity() {
        List<DmEntity> mDmEntity = null;
        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
        } else {
            DebugLog.e(TAG, "mIsLogin : " + Boolean.toString(instance.mIsLogin));
            // The list is withheld while logged out, so callers get null both when not logged in
            // and when the stored list is null.
            if (instance.mIsLogin) {
                mDmEntity = instance.mEntityList;
            }
        }
        return mDmEntity;
    }

    /**
     * <code>setLogin</code> method : set login state value ('login state')
     */
    public void setLogin() {
        if (instance == null) {
            DebugLog.e(TAG, "instance is null");
        } else {
            // Only raises the flag; unlike setLoginData it leaves the stored ID and entity list
            // untouched, so they may still be null.
            instance.mIsLogin = true;

            DebugLog.e(TAG, "mIsLogin : " + Boolean.toString(instance.mIsLogin));
        }
    }

    /**
     * <code>setLoginData</code> method : set login info(DM Entity, login Id, login state)
     */
    public void setLoginData(List<DmEntity> entityList, String loginId) {
        if (instance == null) {
            DebugLog.e(TAG, "instance is null ! ");
        } else {
            // All three fields are written together so the ID, list and flag agree; null arguments
            // are stored as given.
            instance.mLoginId = loginId;
            instance.mEntityList = entityList;
            instance.mIsLogin = true;

            DebugLog.e(TAG, "mIsLogin : " + Boolean.toString(instance.mIsLogin));
        }
    }

    /**
     * <code>getLoginID</code> method : get login Id(String)
     *
     * @return login Id(String)
     */
    public String getLoginID() {
        String loginID = null;

        if (instance == null) {
            DebugLog.e(TAG, "getLoginID : instance is null ! ");
        } else {
            // Read regardless of the login flag; it is null before setLoginData and after
            // setLogout.
            loginID = instance.mLoginId;
        }
        return loginID;
    }

}

/*
 * Declares the callback interfaces through which request outcomes are reported, each method naming
 * one outcome a caller may receive. Most extend OnBaseListener, so an implementer must handle a
 * list-based success, a lost network and an unrecognised return code, plus the cases each
 * subinterface adds. OnAppVersionCheckListener and OnPushLoginListener stand alone with their own
 * success and failure signatures. OpenAPI declares no fields or methods of its own and only groups
 * these types.
 */
package com.lg.apps.lglaundrytt.core.openapi;

import com.lg.apps.lglaundrytt.dm.DmEntity;

import java.util.List;

public class OpenAPI {

    /**
     * Shared outcomes: every subinterface inherits these three methods, so implementers must
     * always provide them, even where a subinterface adds its own success form.
     */
    public interface OnBaseListener {

        abstract void onSuccess(List<DmEntity> list);

        abstract void onDisconnectNetwork();

        abstract void onUnknownRetCode();
    }

    public interface OnRuleDataListener extends OnBaseListener {

        abstract void onNoData();

        abstract void onNoDevice();

        abstract void onNotLogin();
    }

    public interface OnTubHistoryListener extends OnBaseListener {

        abstract void onNoData();

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();
    }

    public interface OnDuctHistoryListener extends OnBaseListener {

        abstract void onNoData();

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();
    }

    /**
     * Adds nothing, so an implementer handles only the three base outcomes.
     */
    public interface OnAudibleDiagListener extends OnBaseListener {
    }

    public interface OnWorkListListener extends OnBaseListener {

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();
    }

    /**
     * Adds a two-list onSuccess overload, one list for this month and one for last month. Because
     * the base single-list onSuccess is inherited, implementers must provide both.
     */
    public interface OnEnergyHistoryListener extends OnBaseListener {

        abstract void onSuccess(List<DmEntity> thisMonthList, List<DmEntity> lastMonthList);

        abstract void onNoData();

        abstract void onNoDevice();

        abstract void onNotLogin();
    }

    public interface OnDeleteRegDeviceListener extends OnBaseListener {

        abstract void onNotRegisteredDevice();

        abstract void onNotRegisteredUser();

        abstract void onFailMemberAuth();
    }

    public interface OnLoginListener extends OnBaseListener {

        abstract void onNotConnectedDevice();

        /**
         * Unlike the other failure callbacks, this one carries the list of devices that are not
         * registered.
         */
        abstract void onNotRegisteredDevice(List<DmEntity> notRegisteredDeviceList);

        abstract void onAddMemberLgAccount();

        abstract void onFailMemberAuth();

        abstract void onFailEmailAuth();

        abstract void onNotReqInputParam();
    }

    public interface OnRegisterProductListener extends OnBaseListener {

        abstract void onMappingModemOneProduct();

        abstract void onAddMemberLgAccount();

        abstract void onPolicyViolationsProduct();

        abstract void onDuplicateProduct();

        abstract void onFailEmailAuth();

        abstract void onFailMemberAuth();
    }

    public interface OnCheckRegisteredProductListener extends OnBaseListener {
    }

    public interface OnDLCourseListListener extends OnBaseListener {

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();

        abstract void onNoData();
    }

    public interface OnSessionListener extends OnBaseListener {
    }

    /**
     * Adds a Boolean-argument onSuccess alongside the inherited list version, plus a plain onFail.
     */
    public interface OnNutsAppSupportCheckListener extends OnBaseListener {

        abstract void onSuccess(Boolean isNutsAppSupported);

        abstract void onFail();
    }

    public interface OnDLCourseCheckListener extends OnBaseListener {

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();

        abstract void onFail();
    }

    public interface OnDLCourseUpdateListener extends OnBaseListener {

        abstract void onNoDevice();

        abstract void onNotLogin();

        abstract void onNotConnectedDevice();

        abstract void onFail();

        /**
         * The only callback in this listener that carries data: it receives a list of entities.
         */
        abstract void onRequestError(List<DmEntity> list);

    }

    /**
     * Does not extend OnBaseListener. Its onDisconnectNetwork and onUnknownRetCode take a String,
     * so they are separate methods from the base ones.
     */
    public interface OnAppVersionCheckListener {

        abstract void onSuccess(String latestAppVersion, String appDownloadUrl, String updateType);

        abstract void onNoUpdateCurrentLatestVersion(String currentLatestVersion);

        abstract void onDisconnectNetwork(String latestAppVersion);

        abstract void onUnknownRetCode(String latestAppVersion);

    }

    /**
     * Standalone listener with just two outcomes: success carrying the user ID and push ID, or
     * failure.
     */
    public interface OnPushLoginListener {

        abstract void onSuccess(String userId, String pushId);

        abstract void onFail();

    }

    /**
     * Adds only the not-logged-in case to the base outcomes.
     */
    public interface OnLogoutListener extends OnBaseListener {

        abstract void onNotLogin();

    }
}

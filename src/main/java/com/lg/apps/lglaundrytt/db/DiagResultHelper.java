package com.lg.apps.lglaundrytt.db;

/**
 * One stored diagnostic result. The arrays are kept by reference, so the getters return the same
 * arrays the constructor received.
 */
public class DiagResultHelper {
    private int mProductNum = -1;
    private int[] mLogic = null;
    private int[] mParam = null;
    private byte[] mData = null;
    private String mDate = null;
    private String mHour = null;
    private String mMinute = null;
    private String mSecond = null;
    private String mName = null;
    private String mDeviceType = null;
    private boolean mIsWifiResult = false;

    /**
     * Diag Result 객체 생성 및 설정.
     *
     * @param date Diag Result 의 진단일시
     * @param logic Diag Result 의 Logic Data
     * @param param Diag Result 의 Parameter Data
     * @param data Diag Result 의 Raw Data
     * @param productNum Diag Result 의 제품넘버
     * @param isWifiResult Diag Result 의 진단종류 (Wifi,Sequence)
     */
    public DiagResultHelper(String date, int[] logic, int[] param, byte[] data, int productNum, boolean isWifiResult, String name, String type) {
        mDate = date;
        mProductNum = productNum;
        mLogic = logic;
        mParam = param;
        mData = data;
        mIsWifiResult = isWifiResult;
        mName = name;
        mDeviceType = type;
    }

    public String getDate() {
        return mDate;
    }

    public int[] getLogic() {
        return mLogic;
    }

    public int[] getParam() {
        return mParam;
    }

    public byte[] getData() {
        return mData;
    }

    public int getProductNum() {
        return mProductNum;
    }

    /**
     * True marks a Wifi result. The database helper stores it as 1 in diagType and stores false as
     * 0.
     */
    public boolean getResultState() {
        return mIsWifiResult;
    }

    public String getModelName() {
        return mName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }
}

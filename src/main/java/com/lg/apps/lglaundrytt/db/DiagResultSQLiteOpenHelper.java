package com.lg.apps.lglaundrytt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lge.log.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps diagnostic results in one table, trimmed per device type on each add. Every read uses
 * SELECT *, so columns are fetched by position.
 */
public class DiagResultSQLiteOpenHelper extends SQLiteOpenHelper {


    // Database Version
    private static final int DATABASE_VERSION = 3;

    // Database Name
    private static final String DB_NAME = "db_diag_result";

    // Table Name
    private final String TABLE_NAME = "result";

    // Table columns index
    private final int COLUMN_ID  = 0;
    /**
     * These indexes must match the column order in onCreate, because SELECT * returns columns in
     * table order.
     */
    private final int COLUMN_DATE = 1;
    private final int COLUMN_LOGIC = 2;
    private final int COLUMN_PARAM = 3;
    private final int COLUMN_DATA = 4;
    private final int COLUMN_PRODUCT_NUMBER = 5;
    private final int COLUMN_DIAG_TYPE = 6;
    private final int COLUMN_MODEL_NAME = 7;
    private final int COLUMN_DEVICE_TYPE = 8;

    // Seperator
    private final String SEPERATOR = ",";


    // Table columns names
    private final String KEY_DATE = "date";
    private final String KEY_LOGIC = "logic";
    private final String KEY_PARAM = "param";
    private final String KEY_DATA = "data";
    private final String KEY_PRODUCT_NUMBER = "product";
    private final String KEY_DIAG_TYPE = "diagType";
    private final String KEY_MODEL_NAME = "modelName";
    private final String KEY_DEVICE_TYPE = "deviceType";

    // Request Type
    private final int TYPE_RESULT_ADD = 1;
    private final int TYPE_RESULT_GET = 2;
    private final int TYPE_RESULT_DELETE = 3;


    public DiagResultSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an integer primary key. No value is given on insert, so SQLite assigns one.
        String CREATE_RESULT_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
                "_id integer primary key," + KEY_DATE + " TEXT," + KEY_LOGIC + " TEXT," + KEY_PARAM + " TEXT," +
                KEY_DATA + " BYTE," + KEY_PRODUCT_NUMBER + " INTEGER," + KEY_DIAG_TYPE + " INTEGER," + KEY_MODEL_NAME + " TEXT," + KEY_DEVICE_TYPE + " TEXT" + ")";
        db.execSQL(CREATE_RESULT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * Diag Result 데이터 ADD
     * Device Type 이 같은 DATA 가 10 개 이상이면 그 중 첫 번째 DATA 삭제 (10 개 Data 제한)
     *
     * @param results 저장할 Diag Result 객체
     */
    public void addResultData(DiagResultHelper results) {
        if(results == null) {
            return;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        // Filters by device type only; the model name is ignored. A null or empty type yields an
        // empty query string.
        String selectQuery = makeQuery(results.getModelName(), results.getDeviceType(), TYPE_RESULT_ADD);

        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // With ten or more rows of this device type, one row is removed before the insert, so
            // a type at ten stays at ten. The removed row is the first one the query returns, and
            // the query has no ORDER BY.
            if (cursor.getCount() >= 10) {
                cursor.moveToFirst();
                // 동일한 Device Type 이 10 개 이상일 때 조회된 첫 번째 DATA 삭제.
                db.delete(TABLE_NAME, "_id = ?", new String[]{String.valueOf(cursor.getInt(COLUMN_ID))});
            }
        } catch (Exception e) {
            DebugLog.exception(e);
        } finally {
            cursor.close();
        }

        // Arrays are stored as comma-joined text, e.g. {3, 0, 12} becomes "3,0,12". logic and
        // param must be non-null, because a null array throws below, outside any try.
        StringBuffer sbLogic = new StringBuffer();
        StringBuffer sbParam = new StringBuffer();

        int [] logic = results.getLogic();
        for(int idx=0; idx<logic.length; idx++) {
            sbLogic.append(logic[idx]);
            if(idx < logic.length -1) {
                sbLogic.append(SEPERATOR);
            }
        }
        int [] param = results.getParam();
        for(int idx=0; idx<param.length; idx++) {
            sbParam.append(param[idx]);
            if(idx < param.length -1) {
                sbParam.append(SEPERATOR);
            }
        }

        // Insert Data
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, results.getDate());
        values.put(KEY_LOGIC, sbLogic.toString());
        values.put(KEY_PARAM, sbParam.toString());
        values.put(KEY_DATA, results.getData());
        values.put(KEY_PRODUCT_NUMBER, results.getProductNum());
        values.put(KEY_DIAG_TYPE, results.getResultState() == true ? 1 : 0);
        values.put(KEY_MODEL_NAME, results.getModelName());
        values.put(KEY_DEVICE_TYPE, results.getDeviceType());

        db.insert(TABLE_NAME, null, values);
        // Each add opens and closes the database connection.
        db.close(); // Closing database connection
    }

    /**
     * Device Type 에 해당하는 Diag Result List<> 반환
     *
     * @param modelNm deviceType 값이 TYPE_DEVICE_NONE 이 아닐 시 deviceType이 wifi일때 해당함. 현재 연결된 Device의 model name.
     * @param deviceType 현재 연결된 Device의 Type.
     */
    public ArrayList<DiagResultHelper> getAllResultData(String modelNm, String deviceType) {
        ArrayList<DiagResultHelper> resultList = new ArrayList<DiagResultHelper>();

        // For Wifi types, a model mismatch deletes every stored result of that device type, and an
        // empty list is returned.
        if(isDeleteData(modelNm, deviceType)) {
            // Wifi Type에서만 수행
            // DB에 기존에 저장되어 있는 Wifi Diag Result 중 연결된 Device의 Model과 저장된 Diag Result의 Model이 다를 경우에 삭제.
            deleteResultData(modelNm, deviceType);
        }
        else {

            String selectQuery = makeQuery(modelNm, deviceType, TYPE_RESULT_GET);

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
                // Any exception ends the loop. Rows read before it are still returned.
                if (cursor.moveToFirst()) {
                    do {
                        DiagResultHelper resultHelper = null;
                        String date = cursor.getString(COLUMN_DATE);
                        String strLogic = cursor.getString(COLUMN_LOGIC);
                        String strParam = cursor.getString(COLUMN_PARAM);
                        byte[] data = cursor.getBlob(COLUMN_DATA);
                        int productNum = cursor.getInt(COLUMN_PRODUCT_NUMBER);
                        int diagType = cursor.getInt(COLUMN_DIAG_TYPE);
                        boolean resultState = false;
                        if (diagType == 1) {
                            resultState = true;
                        }

                        String _deviceType = cursor.getString(COLUMN_DEVICE_TYPE);
                        String _modelName = cursor.getString(COLUMN_MODEL_NAME);

                        // An empty array was stored as "", which splits to one empty string.
                        // parseInt then throws, and reading stops at that row.
                        String arLogic[] = strLogic.split(SEPERATOR);
                        int[] logic = new int[arLogic.length];
                        for (int idx = 0; idx < logic.length; idx++) {
                            String val = arLogic[idx];
                            logic[idx] = Integer.parseInt(val);
                        }

                        String arParam[] = strParam.split(SEPERATOR);
                        int[] param = new int[arParam.length];
                        for (int idx = 0; idx < param.length; idx++) {
                            String val = arParam[idx];
                            param[idx] = Integer.parseInt(val);
                        }
                        resultHelper = new DiagResultHelper(date, logic, param, data, productNum, resultState, _modelName, _deviceType);

                        resultList.add(resultHelper);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                DebugLog.exception(e);
            } finally {
                cursor.close();
            }
        }

        // Sorts by plain string comparison of the date, so dates must be written in a form where
        // text order equals time order. A null date throws here.
        Collections.sort(resultList, new DiagResultAsc());

        return resultList;
    }

    /**
     * Device Type 에 맞는 Diag Result 조회 및 Delete Query 생성
     *
     * @param modelName Diag Result Model Name (쿼리에는 사용되지 않음)
     * @param deviceType Diag Result Device Type
     * @param type 쿼리타입
     * @return Query String
     */
    private String makeQuery(String modelName, String deviceType, int type) {
        // Both non-empty branches build the same device-type filter, and modelName is not used. A
        // null or empty type returns "".
        String selectQuery = "";
        if(deviceType == null || deviceType.isEmpty()) {

        }
        else if(CDeviceInfo.TYPE_DEVICE_WIFI_WASHER.equals(deviceType)
                || CDeviceInfo.TYPE_DEVICE_WIFI_DRYER.equals(deviceType)) {
            if (type == TYPE_RESULT_DELETE) {
                // sqlEscapeString wraps the value in single quotes and doubles any quote inside
                // it.
                selectQuery = "DELETE FROM " + TABLE_NAME + " WHERE " + KEY_DEVICE_TYPE + '=' + DatabaseUtils.sqlEscapeString(deviceType);
            }
            else {
                selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_DEVICE_TYPE + '=' + DatabaseUtils.sqlEscapeString(deviceType);
            }
        }
        else {
            if (type == TYPE_RESULT_DELETE) {
                selectQuery = "DELETE FROM " + TABLE_NAME + " WHERE " + KEY_DEVICE_TYPE + '=' + DatabaseUtils.sqlEscapeString(deviceType);
            } else {
                selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_DEVICE_TYPE + '=' + DatabaseUtils.sqlEscapeString(deviceType);
            }
        }
        return selectQuery;
    }

    /**
     * DB에 기존에 저장되어 있는 Wifi Diag Result 중 연결된 Device의 Model과 저장된 Diag Result의 Model이 다른지 확인.
     *
     * @param modelNm 현재 연결된 Device의 model name.
     * @param deviceType 현재 연결된 Device의 Type.
     * @return 삭제해야 하는 Result 인지 판별
     */
    private boolean isDeleteData(String modelNm, String deviceType) {
        boolean isDelete = false;

        // Only the Wifi washer and dryer types are checked. Other types never trigger deletion.
        if(CDeviceInfo.TYPE_DEVICE_WIFI_WASHER.equals(deviceType)
                || CDeviceInfo.TYPE_DEVICE_WIFI_DRYER.equals(deviceType)) {
            String selectQuery = makeQuery(modelNm, deviceType, TYPE_RESULT_GET);

            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
                // Only the first returned row's model name is compared, and no rows means nothing
                // to delete. modelNm must be non-null once a row exists.
                if (cursor.moveToFirst()) {
                    String _modelName = cursor.getString(COLUMN_MODEL_NAME);
                    if(!modelNm.equals(_modelName)) {
                        //저장된 결과 중, 현재 연결된 장비와 결과의 장비가 동일하지 않으면 삭제
                        //현재 연결된 장비 ModelName과 결과 ModelName이 다를 경우에만 삭제를 한다.
                        isDelete = true;
                    }
                }
            } catch (Exception e) {
                DebugLog.exception(e);
            } finally {
                cursor.close();
            }
        }
        return isDelete;
    }


    /**
     * Device Type 에 해당하는 Diag Result 삭제
     *
     * @param modelName 삭제할 Model Name
     * @param deviceType 삭제할 Result 의 Device Type
     */
    public void deleteResultData(String modelName, String deviceType) {
        // A null or empty device type deletes nothing.
        if(deviceType == null || deviceType.isEmpty()) {

        }
        else {
            String selectQuery = "";
            if (CDeviceInfo.TYPE_DEVICE_WIFI_WASHER.equals(deviceType)
                    || CDeviceInfo.TYPE_DEVICE_WIFI_DRYER.equals(deviceType)) {
                selectQuery = makeQuery(modelName, deviceType, TYPE_RESULT_DELETE);
            }
            else {
                // makeQuery ignores the model name argument, so this still deletes by device type
                // alone.
                selectQuery = makeQuery(CDeviceInfo.TYPE_DEVICE_NONE, deviceType, TYPE_RESULT_DELETE);
            }

            SQLiteDatabase db = this.getWritableDatabase();

            try {
                db.execSQL(selectQuery);
            } catch (Exception e) {
                DebugLog.exception(e);
            } finally {
                // Closes the database even when the statement fails.
                db.close();
            }
        }
    }


    /**
     * Ordering Comparator (날짜 내림차순)
     */
    private class DiagResultAsc implements Comparator<DiagResultHelper> {
        @Override
        public int compare(DiagResultHelper left, DiagResultHelper right) {
            String leftDate = left.getDate();
            String rightDate = right.getDate();
            // The reversed operands give descending order, so the later date comes first.
            return rightDate.compareTo(leftDate);
        }
    }
}

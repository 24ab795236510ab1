/*
 * Keeps the list of registered laundry products in a single static instance and answers whether a
 * washer or dryer is among them. Callers add entries with one of two addProduct overloads, one
 * carrying a device ID and the other an NFC download course, then read, delete or clear them by
 * position. All methods work on instance.mRegList, so every LaundryRegisterProductInfo object
 * shares the same list. The list is created lazily by the first addProduct call; until then the
 * read methods log and return 0, null or false.
 */
package com.lg.apps.lglaundrytt;

import com.lge.log.DebugLog;

import java.util.ArrayList;

/**
 * <code>LaundryRegisterProductInfo</code> class : hold Register Product Info ('RegList) 
 */
public class LaundryRegisterProductInfo {
	// Member Variables
	private final String TAG = LaundryRegisterProductInfo.class.getSimpleName();
	private static LaundryRegisterProductInfo instance = new LaundryRegisterProductInfo();
	/**
	 * Null until the first addProduct call; clearRegList empties it but keeps the object.
	 */
	private ArrayList<ProductInfo> mRegList = null;
	
	/**
	 * Inner (non-static) class, so each ProductInfo is tied to an outer object; addProduct fills
	 * its private fields directly, which the outer class is allowed to do.
	 */
	public class ProductInfo {
		// Member Variables
		private int mCurDlCourse = -1; // 현재 다운로드 코스(Nfc에서 수신한 싸이클 코드)
		private String mModelName = null; 
		private String mNetworkType = null;	// 모델명, 네트워크 분류, 디바이스 분류
		private String mDevType = null;	// 디바이스 분류	
		private String mLoaderType = null;		// 분류, 등록 날짜, Device ID
		private String mRegDate = null;			
		/**
		 * Left null by the course overload of addProduct, just as mCurDlCourse stays -1 for
		 * entries added with a device ID.
		 */
		private String mDevId = null;	
		
		public String getModelName() {
			return mModelName;
		}
		
		public String getNetworkType() {
			return mNetworkType;
		}
		
		public String getDevType() {
			return mDevType;
		}
		
		public String getLoaderType() {
			return mLoaderType;
		}
		
		public String getRegDate() {
			return mRegDate;
		}
		
		public String getDevId() {
			return mDevId;
		}
				
		public int getNfcCurDlCourse() {			
			return 	mCurDlCourse;	
		}
	}

	/**
	 * <code>addProduct</code> method : add ProductInfo to List
	 */
	public void addProduct(String modelName, String networkType, String devType, String loaderType, String regDate, String devId) {
		// Creates the list even when the entry is then rejected, so after any addProduct call
		// getRegListSize returns a count instead of logging.
		if (instance.mRegList == null) {
			instance.mRegList = new ArrayList<ProductInfo>();
		}
		
		// Entries need a non-empty model name; otherwise nothing is added and only the network
		// type is logged. Duplicates are not checked, so adding the same product twice lists it
		// twice.
		if (modelName == null || modelName.isEmpty()) {
			DebugLog.e(TAG, "networkType : " + networkType);
		} else {
			ProductInfo newInfo = new ProductInfo();
			newInfo.mModelName = modelName;
			newInfo.mNetworkType = networkType;
			newInfo.mDevType = devType;
			newInfo.mLoaderType = loaderType;
			newInfo.mRegDate = regDate;
			newInfo.mDevId = devId;
			
			instance.mRegList.add(newInfo);
		}
	}
	/**
	 * <code>addProduct</code> method : add ProductInfo to List
	 */
	public void addProduct(String modelName, String networkType, String devType, String loaderType, String regDate, int curDlCourse) {
		if (instance.mRegList == null) {
			instance.mRegList = new ArrayList<ProductInfo>();
		}
		
		if (modelName == null || modelName.isEmpty()) {
			DebugLog.e(TAG, "networkType : " + networkType);
		} else {
			ProductInfo newInfo = new ProductInfo();
			newInfo.mModelName = modelName;
			newInfo.mNetworkType = networkType;
			newInfo.mDevType = devType;
			newInfo.mLoaderType = loaderType;
			newInfo.mRegDate = regDate;
			// This overload fills mCurDlCourse instead of mDevId.
			newInfo.mCurDlCourse = curDlCourse;
			
			instance.mRegList.add(newInfo);
		}
	}
	
	/**
	 * <code>getRegListSize</code> method : get mRegList's size
	 */
	public int getRegListSize() {
		int listSize = 0;
		
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			listSize = instance.mRegList.size();
		}
		
		return listSize;
	}
	
	/**
	 * <code>getRegListItem</code> method : get mRegList item from mRegList
	 */
	public Object getRegListItem(int position) {
		// Returns the entry as Object, so callers cast it to ProductInfo; a position outside
		// 0..size-1 makes ArrayList.get throw IndexOutOfBoundsException.
		Object addProduct = null;
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			addProduct = instance.mRegList.get(position);
		}
		
		
		return addProduct;
	}
	
	/**
	 * <code>clearRegList</code> method : clear mRegList
	 */
	public void clearRegList() {
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			instance.mRegList.clear();
		} 
	}
	
	/**
	 * <code>deleteRegListItem</code> method : delete mRegList item from mRegList
	 */
	public void deleteRegListItem(int position) {
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			// Uses remove(int), so later entries shift down one place; an out-of-range position
			// throws IndexOutOfBoundsException.
			instance.mRegList.remove(position);	
		}
	}

	/**
	 * <code>isRegWasher</code> method : check for a washer with the given network type in mRegList
	 */
	public boolean isRegWasher(String networkType) {
		boolean isWasher = false;
		
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			for (ProductInfo info : instance.mRegList) {
				// Both fields must be non-null and match. Because String.equals(null) is false, a
				// null networkType argument matches nothing. The loop stops at the first match.
				if (info != null
						&& info.mNetworkType != null
						&& info.mDevType != null
						&& info.mNetworkType.equals(networkType)
						&& info.mDevType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
					isWasher = true;
					break;
				}
			}
		}
		return isWasher;
	}
	
	/**
	 * <code>isRegDryer</code> method : check for a dryer with the given network type in mRegList
	 */
	public boolean isRegDryer(String networkType) {
		boolean isDryer = false;
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			for (ProductInfo info : instance.mRegList) {
				if (info != null
						&& info.mNetworkType != null
						&& info.mDevType != null
						&& info.mNetworkType.equals(networkType)
						&& info.mDevType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
					isDryer = true;
					break;
				}
			}
		}
		return isDryer;
	}
	
	/**
	 * <code>isRegWasher</code> method : get device type from mRegList
	 */
	public boolean isRegWasher() {
		boolean isWasher = false;
		
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			for (ProductInfo info : instance.mRegList) {
				// Unlike the overload taking a network type, this checks only the device type, so
				// any registered washer counts.
				if (info != null
						&& info.mDevType != null
						&& info.mDevType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
					isWasher = true;
					break;
				}
			}
		}
		return isWasher;
	}
	
	/**
	 * <code>isRegDryer</code> method : get device type from mRegList
	 */
	public boolean isRegDryer() {
		boolean isDryer = false;
		if (instance.mRegList == null) {
			DebugLog.e(TAG, "mRegList : " + instance.mRegList);
		} else {
			for (ProductInfo info : instance.mRegList) {
				// Same device-type-only check as isRegWasher(), made against the dryer constant.
				if (info != null
						&& info.mDevType != null
						&& info.mDevType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
					isDryer = true;
					break;
				}
			}
		}
		return isDryer;
	}


}

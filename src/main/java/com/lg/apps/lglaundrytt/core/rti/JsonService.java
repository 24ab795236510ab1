package com.lg.apps.lglaundrytt.core.rti;

import com.lg.apps.lglaundrytt.CourseInformation;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

/**
 * @class Public : JsonService 클래스
 * @brief Public : RTI 네트워크 통신 데이터 및 Json을 관리하는 모듈
 */
public class JsonService
{
	private final String TAG = JsonService.class.getSimpleName();

	/**
	 * Shared by every JsonService instance. It is created by the first constructor and never set
	 * back to null here, so all instances drive the same JsonServiceSt.
	 */
	private static JsonServiceSt jsonSvcSt = null;

	/**
	 * 싱글턴 기반 JsonService 생성자 및 초기화
	 */
	public JsonService()
	{
		DebugLog.d(TAG, "");
		if (jsonSvcSt == null)
		{
			jsonSvcSt = new JsonServiceSt();
		}
		else
		{
			// A later construction reuses the shared instance. It drops the previous listener and
			// rejects responses, so no events reach the old owner until setJsonListener and
			// allowResponse are called again.
			jsonSvcSt.setJsonListener(null);
			jsonSvcSt.rejectResponse();
		}
	}

	/**
	 * JsonServiceListener 설정요청
	 * @param listener
	 * @return true/false
	 */
	public boolean setJsonListener(JsonServiceListener listener)
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			ret = jsonSvcSt.setJsonListener(listener);
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * JsonService 설정요청
	 * @param getDm
	 * @param userID
	 * @return true/false
	 */
	public boolean setJsonService(DmEntity getDm, String userID)
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			ret = jsonSvcSt.setJsonService(getDm, userID);
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 재접속 요청
	 * @return ret
	 */
	public boolean reqReconnect()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			ret = jsonSvcSt.reqReconnect();
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 접속지연 요청
	 * @return true/false
	 */
	public boolean reqSessionDelay()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			// True only means the shared instance exists. The call gives no result to check,
			// unlike reqReconnect.
			jsonSvcSt.reqSessionDelay();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 장비상태 요청
	 * @return ret
	 */
	public boolean reqDevState()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			// Responses are re-enabled before asking for device state, so the reply is not dropped
			// after an earlier rejectResponse, such as the one done by a later constructor.
			jsonSvcSt.allowResponse();
			jsonSvcSt.reqDevState();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 장비진단 요청
	 * @return ret
	 */
	public boolean reqDiagnosis()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.reqDiagnosis();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 전원OFF 요청
	 * @return ret
	 */
	public boolean reqStartPowerOff()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.startPowerOff();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 운전시작 요청 : 바이트 데이터로 요청시
	 * @return ret
	 */
	public boolean reqStartOperation(byte[] data)
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.reqStartOperation(data);
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 운전시작 요청 : 운전정보 정보로 요청시
	 * @return ret
	 */
	public boolean reqStartOperation(CourseInformation courseinfo, String devType)
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.reqStartOperation(courseinfo, devType);
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 일시정지 요청
	 * @return ret
	 */
	public boolean reqPauseOperation()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.reqPauseOperation();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 모니터링 요청 거부
	 * @return ret
	 */
	public boolean rejectMonitoring()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.rejectMonitoring();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * JsonService 응답 요청 허용
	 * @return ret
	 */
	public boolean allowResponse()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.allowResponse();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * JsonService 응답 요청 거절
	 * @return true/false
	 */
	public boolean rejectResponse()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			jsonSvcSt.rejectResponse();
			ret = true;
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * 단말 연결 여부 확인
	 * @return true/false
	 */
	public boolean isConnected()
	{
		boolean ret = false;

		if (jsonSvcSt != null)
		{
			ret = jsonSvcSt.isConnected();
		}
		DebugLog.d(TAG, "ret : " + ret);

		return ret;
	}

	/**
	 * JsonService 해제
	 */
	public void releaseJsonService()
	{
		DebugLog.d(TAG, "");
		// The shared reference is kept after release, so later calls on any instance still reach
		// the released object.
		if (jsonSvcSt != null)
		{
			jsonSvcSt.releaseJsonService();
		}
	}
}

package com.lg.apps.lglaundrytt.core.rti;

/**
 * @class Public : JsonServiceListener 클래스
 * @brief Public : 단말 수신 데이터 (Json) 전달 클래스 (Observer)
 */
public interface JsonServiceListener
{
	void onPostSocketConnect();

	void onFailSocketConnect();

	void onDisconnectNetwork();

	void onNotLogin();

	/*
	 * RTI 기기의 응답이 없는 경우 이벤트를 전달한다.
	 */
	void onNotResponse(boolean isAuto);

	void onReceiveCmdStart(String jsonStr);

	void onReceiveCmdPause(String jsonStr);

	void onReceiveCmdPowerOff(String jsonStr);

	/**
	 * Two overloads share this name. Implementers must provide both: one gets two objects, the
	 * other an end point string.
	 */
	void onReceiveCmdMonStart(Object obj, Object obj2);

	void onReceiveCmdMonStart(String endPoint);

	/*
	 * RTI 모니터링 중지
	 */
	void onReceiveCmdMonStop(String jsonStr);

	void onReceiveCmdDiag(String resultCode, String errorCdBuffer);

	void onReceiveCmdDevState(String devState);
}

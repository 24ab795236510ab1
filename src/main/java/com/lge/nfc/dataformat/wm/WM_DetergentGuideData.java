/*
 * Builds a readable detergent guide string from four raw bytes. The constructor copies the course,
 * quantity-state, detergent and quantity values and fetches a model resource from the
 * SmartNConnectivity singleton. getDetergentResult then joins the course name looked up in that
 * resource with a state message, a cup amount and the measured quantity.
 */
package com.lge.nfc.dataformat.wm;

import com.lge.log.DebugLog;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfcres.IModelMappingRes;

/**
 * 
 * @brief WM 세제량 가이드 데이터를 처리를 위한 설정값 클래스 
 */
public class WM_DetergentGuideData {

	private int	runningCourseIdx 	= 0;
	private int quantityIdx 		= 0;
	private int detegentValue 		= 0;
	private int quantityValue 		= 0;
	
	private IModelMappingRes m_ifResource = null;
	
	/**
	 * rowdata needs at least four bytes, and each byte is sign-extended into an int, so raw values
	 * above 127 become negative.
	 */
	public WM_DetergentGuideData(byte[] rowdata) {
		runningCourseIdx	= rowdata[0];	
		quantityIdx		 	= rowdata[1]; 
		detegentValue 		= rowdata[2];
		quantityValue 		= rowdata[3];
		
		// The resource is captured once here, so getDetergentResult relies on the singleton
		// already holding a usable resource when this object is built.
		m_ifResource = SmartNConnectivity.getInstance().SmartNFC_getResource();
	}

	public String getDetergentResult() {
		String result = "";
		
		String runCourseName = m_ifResource.getCourse(runningCourseIdx);

		result += "코스명 : "+runCourseName+"\n";
		
		// Courses the resource flags as exceptions get only the unsupported-course message and
		// never reach the quantity branch.
		if(m_ifResource.checkDetergentException(runningCourseIdx)){
			result += "세제량 가이드가 지원되지 않는 코스 입니다.\n";
		}
		else {
			DebugLog.i("DetegentGuideData", "quantityIdx : "+quantityIdx);
			
			String suffpix = getquantitysuffpix();

			// 세제량을 출력하지 않는 상태
			if (quantityIdx <= 2 || quantityIdx == 5) {
				result += suffpix;
			}
			else {
				result+= "필요 세제량 : " + getDetergentQuantity()+" " + suffpix + "\n";
				result += getQuantityValue();
			}
				
		}
		
		return result;
	}
	
	
	
	/**
	 * Any state outside 1 to 5 falls through the switch and returns an empty string.
	 */
	private String getquantitysuffpix() {
		String result 	= "";

		switch(quantityIdx){
		
		case 1 :
			result = "세탁물을 넣고 세탁을 시작하시면 세제량을 가이드 해드립니다."; break;
		case 2 :
			result = "옷감량 확인 중입니다."; 
			DebugLog.i("DetegentGuideData", "quantityIdx : "+quantityIdx+result);
			break;
		case 3 :
			result = "입니다."; 
			DebugLog.i("DetegentGuideData", "quantityIdx : "+quantityIdx+result);
			break;
		case 4 :
			result = "이였습니다.";  break;
		case 5 :
			result = "포량감지를 수행하지 않는 코스입니다."; break;
		}
		
		return result;
	}
	
	
	
	/*
	 * 이 부분에서 기기와 모바일앱과의 인터페이스를 정의 한다.(텍스트..멘트)
	 * @brief 세탁기의  세제량 가이드 텍스트 
	 * 
	 * detegentValue 0 – 0컵
	 *               1 – 2/3컵
	 *               2 – 1컵
	 *               3 – 1컵반
	 *               4 – 2컵
	 *
	 * 세제량 계산 함수 
	 */
	private String getDetergentQuantity(){
		String quntity = "0컵";
		
		switch (detegentValue) 
		{
			case 0: 
				quntity = "0컵";
				break;
			
			case 1:
				quntity = "2/3컵";
				break;
			
			case 2:
				quntity = "1컵";
				break;

			case 3:
				quntity = "1컵 반";
				break;
				
			case 4:
				quntity = "2컵";
				break;
	
			// A detergent value outside 0 to 4 keeps the initial "0컵".
			default: 
				break;
		}
		
		return  quntity;
	}
	
	
	private String getQuantityValue(){
		String result = "";
		
		result = "포량감지 값 : "+quantityValue;
		
		return result;
	}
	
}

package com.lg.apps.lglaundrytt.core.util;

/**
 * Numeric constants only. RETURN_CODE_* are result codes of a reply, and REQ_STATE_* record which
 * request is in progress.
 */
public class HandlerUtil
{
	/*	REQ_STATE_COMMAND 명령에 대한 응답 (결과코드)	*/
	// 성공
	public static final int RETURN_CODE_SUCCESS		= 0;			// 성공
	/**
	 * Codes are not contiguous, and the groups do not follow numeric order: 4 is listed under
	 * login, and 204 comes after 205. Any new code must not reuse an existing value.
	 */
	public static final int RETURN_CODE_NO_DEVICE	= 9;			// 요청상태 NoDevice
	public static final int RETURN_CODE_NO_DATA		= 10;			// 요청데이터 NoData
	// 오류
	public static final int RETURN_CODE_FAIL			= 100;		// 오류(DB, Operation 등)
	public static final int RETURN_CODE_NOT_REGISTERED_DEVICE	= 101;	// 미등록기기
	public static final int RETURN_CODE_NOT_LOGIN		= 102;		// 미로그인
	public static final int RETURN_CODE_WORKING_DEVICE	= 103;		// 작동중 (전원ON 상태)
	public static final int RETURN_CODE_NOT_CONNECTED_DEVICE	= 106;	// 단말 통신 장애(단말 미접속 상태)
	// 로그인
	public static final int RETURN_CODE_DUPLICATE_LOGIN	= 4;		// 다른 유저 로그인
	public static final int RETURN_CODE_MEMBER_AUTHENTICATION_FAIL	= 201;	// LG멤버계정 비밀번호 INVALID ERROR
	public static final int RETURN_CODE_EMAIL_AUTHENTICATION_FAIL	= 202;	// LG멤버계정 이메일 인증 ERROR
	public static final int RETURN_CODE_ADD_MEMBER_LG_ACCOUNT	= 205;	// LG멤버계정 ID로 타입제품 미등록
	public static final int RETURN_CODE_NO_REGISTERED_DEVICE	= 204;		// 등록된 기기 없음
	public static final int RETURN_CODE_NOT_REQUIRED_INPUT_PARAMETERS	= 210; // 필수입력항목(Model/Serial) 누락
	// 모델조회
	public static final int RETURN_CODE_DUPLICATE_PRODUCT	= 213;	// 이미 동일 유저가 같은 단말 to same user
    public static final int RETURN_CODE_POLICY_VIOLATIONS_PRODUCT = 214;   // 이미 다른 유저가 같은 단말 to different user
	public static final int RETURN_CODE_MAPPING_MODEM_ONE_PRODUCT = 215; // Modem 1개당 1개 제품만 등록가능
	public static final int RETURN_CODE_NOT_REGISTERED_USER	= 221;	// 사용자 DB 미등록

	public static final int RETURN_CODE_NO_UPDATE_CURRENT_LATEST_VERSION = 212; // 현재 최신 버전으로 업데이트 필요 없음

	/**
	 * Request states run 0 to 19 with no gaps, and 0 means nothing is in progress. A new state
	 * should take 20 to stay unique.
	 */
	public final static int REQ_STATE_DEFAULT						= 0;		// 기본 상태 : 현재 진행하는 동작 없음
	public final static int REQ_STATE_LOGIN							= 1;		// 요청 상태 : 로그인
	public final static int REQ_STATE_LOGOUT						= 2;		// 요청 상태 : 로그아웃
	public final static int REQ_STATE_SESSION						= 3;		// 요청 상태 : 세션
	public final static int REQ_STATE_DOWNLOAD_COURSE_LIST			= 4;		// 요청 상태 : 원격코스세트 리스트요청
	public final static int REQ_STATE_UPDATE_DOWNLOAD_COURSE		= 5;		// 요청 상태 : 원격코스세트 변경사항 갱신
	public final static int REQ_STATE_CHECK_DOWNLOAD_COURSE		= 6;		// 요청 상태 : 원격코스세트 갱신여부확인
	public final static int REQ_STATE_WORKLIST						= 7;		// 요청 상태 : 작업 리스트조회
	public final static int REQ_STATE_RULEDATA						= 8;		// 요청 상태 : 룰 데이터
	public final static int REQ_STATE_AUDIBLEDIAG						= 9;		// 요청 상태 : Audible 진단기능
	public final static int REQ_STATE_TUB_HISTORY						= 10;		// 요청 상태 : TUB 클리닝 히스토리 보기
	public final static int REQ_STATE_DUCT_HISTORY						= 11;		// 요청 상태 : DUCT 클리닝 히스토리 보기
	public final static int REQ_STATE_ENERGY_HISTORY					= 12;		// 요청 상태 : 에너지 히스토리 보기
	public final static int REQ_STATE_ENERGY_COURSE_HISTORY				= 13;		// 요청 상태 : 에너지 코스별 히스토리 보기
	public final static int REQ_STATE_ENERGY_MONTHLY_HISTORY			= 14;		// 요청 상태 : 월간 에너지 히스토리 보기
	public final static int REQ_STATE_DELETE_REGISTERED_PRODUCT			= 15;		// 요청 상태 : 등록삭제
	public final static int REQ_STATE_CHECK_REGISTERED_PRODUCT			= 16;		// 요청 상태 : 등록여부 체크
	public final static int REQ_STATE_REGISTER_PRODUCT					= 17;		// 요청 상태 : 제품등록
    public final static int REQ_STATE_APP_UPDATE_VERSION_CHECK 	    = 18; // 요청 상태 : 버전 체크
    public final static int REQ_STATE_NUTS_APP_SUPPORT_CHECK 	        = 19; // 요청 상태 : 세탁강좌 지원 확인
}

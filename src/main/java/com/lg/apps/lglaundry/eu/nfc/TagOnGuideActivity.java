/*
 * Walks the user through a three-page tag-on guide held in a ViewFlipper, with fllperPage tracking
 * which page, 0 to 2, is shown. Swipes on the flipper and the bottom buttons move between pages
 * through flipperFirst and flipperEnd, then setBottomButton matches the buttons to the page.
 * Extras read in onCreate decide where the user goes next: the title back button, or the right
 * button on the last page, starts an activity chosen by nfc_where_state, passes the stored extras
 * on and finishes this one. The home button goes to IntroAct instead.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class TagOnGuideActivity extends NfcActivity{
	private ViewFlipper flipper = null;
	private int fllperPage = 0;
	private Button mbtnTitleMissed = null;
	private Button mbtnTitleHome = null;
	private Button oneBtn = null;
	private Button leftBtn = null;
	private Button rightBtn = null;
	private String mName = "";
	private String mContents = "";
	int mCourse = 0;
	private NFCCourseData mCourseData = null;
	
	// Case Numbers
	int intent_enter_state;
	/**
	 * Passed on as the Contents extra for most targets; states 4000 and 9 send a fixed 2 instead.
	 */
	int request_Contents;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfcguideactivity);
		
		// A missing nfc_where_state counts as 2. where_tagon_menu goes into a static field of
		// NfcTaggingAct, which both leaving paths read back when returning there.
		intent_enter_state = getIntent().getIntExtra("nfc_where_state", 2);	
		NfcTaggingAct.where_tagon_diagnosis = getIntent().getStringExtra("where_tagon_menu");
		request_Contents = getIntent().getIntExtra("Contents", 0);
		mName = getIntent().getStringExtra("name");
		mContents = getIntent().getStringExtra("contents");
		mCourse = getIntent().getIntExtra("course", 0);
		mCourseData = (NFCCourseData)getIntent().getSerializableExtra("courseData");
		
		((TextView)findViewById(R.id.txtTitle)).setSelected(true);
		
		//초기화
		mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
		// Leaves the guide from any page, with the same state-to-target mapping as the right
		// button on the last page, so the two copies must change together: 2 to NfcTaggingAct, 8
		// to NFCCourseDetailActivity with the course extras, 7 to NFCGetProductInfoActivity, 1 and
		// 4000 to NFCNewTaggingAct, 9 to NFCOneTouchDetailActivity with model, category and
		// course_position copied from this intent, anything else to NFCGetProductInfoActivity with
		// no extras.
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent;
				if(intent_enter_state == 2) {
					intent = new Intent(getBaseContext(), NfcTaggingAct.class);
					intent.putExtra("nfc_where_state", 2);	
					intent.putExtra("where_tagon_menu", NfcTaggingAct.where_tagon_diagnosis);
					intent.putExtra("Contents", request_Contents);
				}
				else if(intent_enter_state == 8) {
					intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
					intent.putExtra("Contents", request_Contents);
					intent.putExtra("name", mName);
					intent.putExtra("contents", mContents);
					intent.putExtra("course", mCourse);
					intent.putExtra("courseData", mCourseData);
					intent.putExtra("nfc_where_state", 8);
				}
				else if(intent_enter_state == 7) {
					intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
					intent.putExtra("Contents", request_Contents);
				}
				else if(intent_enter_state == 1) {
					intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);	
					intent.putExtra("nfc_where_state", intent_enter_state);
					intent.putExtra("Contents", request_Contents);
				}
				else if(intent_enter_state == 4000) {
					intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);	
					intent.putExtra("nfc_where_state", 4000);
					intent.putExtra("Contents", 2);
				}
				else if(intent_enter_state == 9) {
					intent = new Intent(getBaseContext(), NFCOneTouchDetailActivity.class);
					intent.putExtra("nfc_where_state", 9);	
					intent.putExtra("Contents", 2);
					intent.putExtra("model", getIntent().getStringExtra("model"));
					intent.putExtra("category", getIntent().getIntExtra("category", 0));
					intent.putExtra("course_position", getIntent().getIntExtra("course_position", 0));
				}
				else {
					intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
				}
				startActivity(intent);
				finish();
			}
		});
		mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
		// CLEAR_TOP with SINGLE_TOP reuses an IntroAct already in the task and removes activities
		// above it instead of stacking a new copy; this activity does not call finish itself.
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		
		//화면처리를 위한 초기화
		setNFCGuideInit();
		//플리퍼 좌우 이동을 위한 Listener 설정
		flipper.setOnTouchListener(flipperListener);

		//하단 버튼 초기화 및 Listener 설정
		oneBtn = (Button)findViewById(R.id.oneBtn);
		leftBtn = (Button)findViewById(R.id.leftBtn);
		rightBtn = (Button)findViewById(R.id.rightBtn);

		// All three bottom buttons share one listener, which tells them apart by view id.
		oneBtn.setOnClickListener(bottomBtnListener);
		leftBtn.setOnClickListener(bottomBtnListener);
		rightBtn.setOnClickListener(bottomBtnListener);
	}
	/**
	 * Builds the three guide pages and adds them in order, so flipper child i is page i and the
	 * first child is shown, matching fllperPage 0. The flipper field is only assigned here, so
	 * this must run before the touch listener is attached. Only the first three entries of textRes
	 * are used, because the loop runs over ImageRes.
	 */
	public void setNFCGuideInit() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		//Image Resource 설정
		flipper = (ViewFlipper)findViewById(R.id.viewFlipper_guide_image);
		int[] ImageRes = {
				R.drawable.new_tag_on_ani_01,
				R.drawable.tag_on_ani_02,
				R.drawable.new_tag_on_ani_05
			};
		int[] ImageStepRes = {
				R.drawable.sound_guide_sel_01,
				R.drawable.sound_guide_sel_02,
				R.drawable.sound_guide_sel_03
			};  
		
		int[] txtStepRes= {R.id.txt_1step, R.id.txt_2step, R.id.txt_3step};
		//String Resource 설정
		int[] textRes = {
				R.string.txt_nfc_tagon_coursedownload_text1,
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3,
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db
			};

		//이미지 초기화
		fllperPage = 0;
		//이미지 설정
		TextView textStep1 = null;
		TextView textStep2 = null;
		TextView textStep3 = null;
		// Scratch array refilled for each page; its starting nulls are replaced before use.
		TextView[] textViewArray = {textStep1, textStep2, textStep3};
		
		for(int i=0; i< ImageRes.length; i++) {
			View view = inflater.inflate(R.layout.jm_nfcguide_inner_view2, flipper, false);
			//이미지 리소스 설정
			ImageView image = (ImageView)view.findViewById(R.id.imageView_guide_innerview);
			image.setBackgroundResource(ImageRes[i]);
			
			LinearLayout imageStep = (LinearLayout)view.findViewById(R.id.stepView);
			imageStep.setBackgroundResource(ImageStepRes[i]);
			//문자열 리소스 설정
			TextView textview = (TextView)view.findViewById(R.id.textView_guide_innerview);
			textview.setTypeface(Common.getFontLight(getAssets()));
			textview.setText(textRes[i]);
			
			// On page i, step label i is turned white, so each page highlights its own step among
			// the three labels.
			for (int j=0; j<textViewArray.length; j++) {
				textViewArray[j] = (TextView)view.findViewById(txtStepRes[j]);
				textViewArray[j].setTypeface(Common.getFontLight(getAssets()));

				if (i == j)
					textViewArray[j].setTextColor(0xFFFFFFFF);
			}
			flipper.addView(view);
		}
	}
	
	/**
	 * Colors the first occurrence of subtext in fulltext. subtext must occur in fulltext: indexOf
	 * gives -1 otherwise, and setSpan rejects a negative start.
	 */
	public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color) {
		view.setText(fulltext, TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		int i = fulltext.indexOf(subtext);
		str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	float xStart;
	float xEnd;
	/**
	 * Returning true for the flipper keeps the touch stream coming after ACTION_DOWN, which it
	 * needs in order to see the matching UP or CANCEL; touches on other views return false.
	 */
	private View.OnTouchListener flipperListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			boolean result = true;
			if(v == flipper) {
				if( event.getAction() == MotionEvent.ACTION_DOWN ) {
					// 위치 이동을 위한 이벤트 시작
					xStart = event.getX();
					DebugLog.d("flipperListener ACTION_DOWN", Float.toHexString(xStart));
				}
				else if( (event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
					// 위치 이동 해야하는지에 대한 이벤트 완료
					xEnd = event.getX();
					DebugLog.d("flipperListener ACTION_UP", Float.toHexString(xEnd));

					// Horizontal travel picks the page: down at x 300 and up at x 200 gives -100,
					// a leftward swipe, so the next page is shown; travel of 50 pixels or less
					// either way changes nothing. CANCEL is handled like UP.
					float difVal = xEnd - xStart;
					if (difVal < -50) {	// 다음 이미지
						flipperFirst();
					} else if (difVal > 50) { // 이전 이미지
						flipperEnd();
					}
					// Runs after every finished gesture, even when the page did not change.
					setBottomButton();
				}
                else {
                    // Action Type이 다른경우 LOG를 남김
                    DebugLog.d("flipperListener Action", Integer.toString(event.getAction()));
                }
			}
			else {
				result = false;
			}

			return result;
		}
	};

	View.OnClickListener bottomBtnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// oneBtn moves forward and leftBtn moves back; rightBtn moves forward, or on the last
			// page leaves the guide.
			switch(v.getId()) {
			case R.id.oneBtn:
				flipperFirst();
				break;
			case R.id.leftBtn:
				flipperEnd();
				break;
			case R.id.rightBtn:
				Intent intent;
				if(fllperPage == 2) {
					
					if(intent_enter_state == 2) {
						intent = new Intent(getBaseContext(), NfcTaggingAct.class);
						intent.putExtra("nfc_where_state", 2);	
						intent.putExtra("where_tagon_menu", NfcTaggingAct.where_tagon_diagnosis);
						intent.putExtra("Contents", request_Contents);
					}
					else if(intent_enter_state == 8) {
						intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
						intent.putExtra("Contents", request_Contents);
						intent.putExtra("name", mName);
						intent.putExtra("contents", mContents);
						intent.putExtra("course", mCourse);
						intent.putExtra("courseData", mCourseData);
						intent.putExtra("nfc_where_state", 8);
					}
					else if(intent_enter_state == 7) {
						intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
						intent.putExtra("Contents", request_Contents);
					}
					else if(intent_enter_state == 1) {
						intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);	
						intent.putExtra("nfc_where_state", intent_enter_state);
						intent.putExtra("Contents", request_Contents);
					}
					else if(intent_enter_state == 4000) {
						intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);	
						intent.putExtra("nfc_where_state", 4000);
						intent.putExtra("Contents", 2);
					}
					else if(intent_enter_state == 9) {
						intent = new Intent(getBaseContext(), NFCOneTouchDetailActivity.class);
						intent.putExtra("nfc_where_state", 9);	
						intent.putExtra("Contents", 2);
						intent.putExtra("model", getIntent().getStringExtra("model"));
						intent.putExtra("category", getIntent().getIntExtra("category", 0));
						intent.putExtra("course_position", getIntent().getIntExtra("course_position", 0));
					}
					else {
						intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
					}
					startActivity(intent);
					finish();
				}
				else {
					flipperFirst();
				}
				break;
			}
			// Runs after every click, including after finish was called on the start path.
			setBottomButton();
		}
	};

	/**
	 * Page 0 shows only oneBtn; pages 1 and 2 show leftBtn and rightBtn, with rightBtn labelled
	 * next_step or tagon_start. Any other value leaves the buttons as they are.
	 */
	private void setBottomButton() {
		switch(fllperPage) {
		case 0:
			oneBtn.setVisibility(View.VISIBLE);
			leftBtn.setVisibility(View.GONE);
			rightBtn.setVisibility(View.GONE);
			break;
		case 1:
			oneBtn.setVisibility(View.GONE);
			leftBtn.setVisibility(View.VISIBLE);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(R.string.next_step);
			break;
		case 2:
			oneBtn.setVisibility(View.GONE);
			leftBtn.setVisibility(View.VISIBLE);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(R.string.tagon_start);
			break;
		}
	}

	/**
	 * Moves forward one page only from page 0 or 1, so fllperPage never passes 2 and the flipper
	 * never wraps from the last page to the first.
	 */
	private void flipperFirst() {
		if(fllperPage == 0) {
			flipper.showNext();
			fllperPage++;
		}
		else if(fllperPage == 1) {
			flipper.showNext();
			fllperPage++;
		}
	}

	/**
	 * Moves back one page only from page 2 or 1; on page 0 it does nothing, so the flipper never
	 * wraps to the last page.
	 */
	private void flipperEnd() {
		if(fllperPage == 2) {
			flipper.showPrevious();
			fllperPage--;
		}
		else if(fllperPage == 1) {
			flipper.showPrevious();
			fllperPage--;
		}
	}
}

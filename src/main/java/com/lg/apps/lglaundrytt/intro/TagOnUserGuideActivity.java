package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

/**
 * Lists the three Tag On guide topics. Tapping a row opens TagOnUserGuideDetailActivity with the
 * row position and title, and the detail screen picks its section from that position.
 */
public class TagOnUserGuideActivity extends WiFiBaseActivity implements AdapterView.OnItemClickListener {

	/****************************************************************************************
	 * Instance variable
	 ****************************************************************************************/
	private final String TAG = TagOnUserGuideActivity.class.getSimpleName(); // Tag for debug log	
	private String mModelType = null; // Saved model type
	private MyAdapter mAdapter = null; // Instance of menu's adapter for Tagon user guide
	private LaundryApplication mApp = null; // Instance of application class	

	/****************************************************************************************
	 * Life cycle function 
	 ****************************************************************************************/
	// Create for start this activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.layout_user_guide);

		// Get previous information
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null) {
			// The model type is only passed on to the next and previous screens. It stays null
			// when the extra is absent.
			this.mModelType = bundle.getString("select_device_type");
		}
		this.mApp = (LaundryApplication) getApplicationContext(); // Instance of application class
		// Set layout	
		this.setLayout();
	}

	/****************************************************************************************
	 * private function 
	 * 1. set Layout
	 ****************************************************************************************/
	
	/*
	 * Function : setLayout()
	 * setting layout related functionality i.e. set font, action listener and set menu
	 */
	private void setLayout() {	

		final FlexButton btnHome = (FlexButton) findViewById(R.id.btnTitleHome);
		final FlexTextView tvTitle =(FlexTextView) findViewById(R.id.txtTitle);
		final FlexListView list = (FlexListView) findViewById(R.id.List);

		this.mAdapter = new MyAdapter(this);
		list.setAdapter(this.mAdapter);

		// Set text
		tvTitle.setText(R.string.txt_user_guide);

		// Font
		FontUtility.setRegularFont(getBaseContext(), tvTitle);

		// Set Listener
		btnHome.setOnClickListener(mActionBarSelection);
		list.setOnItemClickListener(this);
	}
	
	/*
	 * Function : onBackPressed()
	 * call while back key press 
	 * 1. redirect to previous activity
	 */
	@Override
	public void onBackPressed() {		
		// Back always relaunches TagOnActivity with the model type instead of popping the stack.
		// CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task, and finish() removes
		// this screen.
		Intent intent = new Intent(getBaseContext(), TagOnActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("select_device_type",	mModelType);
		startActivity(intent);
		finish();
	}
	
	/*
	 * Function : onItemClick()
	 *	call while list item press from list view
	 * 1. move to next activity 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Records this class so the detail screen's back key can return here through
		// getFromActivity().
		this.mApp.addFromActivity(getClass());

		// Move to next activity
		Intent intent = new Intent(getBaseContext(), TagOnUserGuideDetailActivity.class );
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("select_device_type", mModelType);
		// Position is 0 to 2. The detail screen maps 0, 1 and 2 to instructions, guide and error,
		// so the order of mTagOnUserGuideMenuArray must match that switch.
		intent.putExtra("tag_on_user_guide_position", position);
		// The title is sent as a resolved string because the detail screen puts it straight into
		// its subtitle.
		intent.putExtra("tag_on_user_guide_title", getString(this.mAdapter.getItem(position)));
		
		startActivity(intent);
		// This list leaves the back stack. Returning to it depends on the class recorded above.
		finish();
	}

	/****************************************************************************************
	 * OnClick Listener
	 ****************************************************************************************/
	// OnClick Listener of ActionBar for User Guide
	private View.OnClickListener mActionBarSelection = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btnTitleHome:
				// Home discards the recorded return path before jumping to model selection.
				mApp.clearFromActivityList();
				Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	
	/*
	 * adapter to list contains menu list
	 */
	private class MyAdapter extends BaseAdapter {

		// Saved menu array of Tagon user guide
		private int[] mTagOnUserGuideMenuArray = {R.string.txt_tag_on_instructions, 
												  R.string.tagon_guide_title,
												  R.string.txt_tag_on_error};		
		private LayoutInflater mInflater = null; // Instance of LayoutInflater 

		// Constructor
		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return this.mTagOnUserGuideMenuArray.length;
		}

		@Override
		public Integer getItem(int position) {
			// Returns a string resource id, not text. Callers resolve it with getString() or
			// setText(int).
			return this.mTagOnUserGuideMenuArray[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder holder;

			// Only new rows are inflated and have their fonts set. Recycled rows get their cached
			// text views back from the tag.
			if (v == null) {				
				holder = new ViewHolder();

				v = this.mInflater.inflate(R.layout.layout_userguide_menu, parent, false);					
				holder.mText = (FlexTextView) v.findViewById(R.id.Message);
				holder.mNumber = (FlexTextView) v.findViewById(R.id.txtNumber);

				FontUtility.setLightFont(TagOnUserGuideActivity.this, holder.mText);
				FontUtility.setLightFont(TagOnUserGuideActivity.this, holder.mNumber);

				v.setTag(holder);

			} else {
				holder = (ViewHolder) v.getTag();
			}			
			
			holder.mText.setText(getItem(pos));
			// Numbering is 1-based: position 0 shows "1. ".
			holder.mNumber.setText(Integer.toString(pos+1)+". ");	

			return v;
		}


		private class ViewHolder {
			private FlexTextView mText = null;
			private FlexTextView mNumber = null;
		}		
	}
}

/*
 * Feeds an expandable list of energy history: each group row is one course history entry with an
 * energy-usage image, and its children are option records shown as up to four title/body pairs.
 * The three lists given to the constructor are indexed in parallel by group position: groupList
 * gives the label, mCourseHistList the power value and childList the option rows. Row views are
 * recycled through a ViewHolder kept in each view's tag, and the single viewHolder field is
 * overwritten on every getGroupView or getChildView call, so it only ever holds the holder of the
 * row being bound. The model name and device type decide which layout cells and titles a child row
 * uses.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexView;

import java.util.ArrayList;

public class energyBaseExpandableAdapter extends BaseExpandableListAdapter {
	private final String TAG = energyBaseExpandableAdapter.class.getSimpleName();

	private Context mContext = null;
	private String mDeviceType = null;
	private String mModelName = null;

	/**
	 * Group labels; its size is the group count, so each index must also be valid in childList and
	 * mCourseHistList.
	 */
	private ArrayList<String> groupList = null;
	/**
	 * One list of option records per group; for WD models getGroupView reads element 0 of a
	 * group's list, so that list must not be empty there.
	 */
	private ArrayList<ArrayList<CourseHistOptionData>> childList = null;
	private ArrayList<CourseHistData> mCourseHistList = null;
	private LayoutInflater inflater = null;
	/**
	 * Scratch reference reassigned by each bind call, not tied to any one row.
	 */
	private ViewHolder viewHolder = null;

	public energyBaseExpandableAdapter(Context c, String modelName, String aSelectedDeviceType, ArrayList<String> groupList, ArrayList<ArrayList<CourseHistOptionData>> childList, ArrayList<CourseHistData> courseHistList) {
		super();
		this.mContext = c;
		inflater = LayoutInflater.from(mContext);
		this.groupList = groupList;
		this.childList = childList;
		this.mCourseHistList = courseHistList;
		this.mDeviceType = aSelectedDeviceType;
		this.mModelName = modelName;
	}

	/**
	 * Caches looked-up child views per inflated row so findViewById runs once per row view;
	 * tvTitle3/4 and tvBody3/4 point at different layout ids depending on the model's option
	 * count.
	 */
	class ViewHolder {
		FlexTextView tvGroupName;
		FlexImageView mEnergyUsageImg = null;
		FlexImageView mGroupIndicator = null;

		FlexTextView tvTitle1 = null;
		FlexTextView tvTitle2 = null;
		FlexTextView tvTitle3 = null;
		FlexTextView tvTitle4 = null;
		FlexTextView tvBody1 = null;
		FlexTextView tvBody2 = null;
		FlexTextView tvBody3 = null;
		FlexTextView tvBody4 = null;

		FlexLinearLayout tvOption3 = null;
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			viewHolder = new ViewHolder();
			v = inflater.inflate(R.layout.layout_energy_list_row, parent, false);

			viewHolder.tvGroupName = (FlexTextView) v.findViewById(R.id.tv_group);
			viewHolder.mEnergyUsageImg = (FlexImageView) v.findViewById(R.id.iv_image);
			viewHolder.mGroupIndicator = (FlexImageView) v.findViewById(R.id.groupindicator);
			
			FontUtility.setLightFont(mContext, viewHolder.tvGroupName);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		// Power is stored as a string and parsed here, so a non-numeric value throws
		// NumberFormatException while binding.
		int lvPower = Integer.parseInt(mCourseHistList.get(groupPosition).getPower());
		int wash = 0;
		int dry = 0;
		// For WD models wash and dry come from option 3 and 4 of the group's first child and feed
		// the image choice; other models pass 0 for both.
		if (DeviceManager.isEnergyWDModel(mModelName)) {
				CourseHistOptionData aCourseHistOption = childList.get(groupPosition).get(0);
				wash = aCourseHistOption.getIntOption3();
				dry = aCourseHistOption.getIntOption4();
		}

		viewHolder.mEnergyUsageImg.setBackgroundResource(DeviceManager.getEnergyUseageImg(mModelName, lvPower, wash, dry));

		// Set on every bind, because a recycled view still shows the arrow of the row it last
		// displayed.
		if (isExpanded) {
			viewHolder.mGroupIndicator.setBackgroundResource(R.drawable.energy_arrow_up);
		} else {
			viewHolder.mGroupIndicator.setBackgroundResource(R.drawable.energy_arrow_down);
		}

		// With the test_energy_monitoring resource flag on, the raw power is appended, e.g. label
		// "Cotton" with power 3 shows "Cotton - 3".
		if (mContext.getResources().getBoolean(R.bool.test_energy_monitoring)) {
			viewHolder.tvGroupName.setText(getGroup(groupPosition) + " - " + lvPower);
		} else {
			viewHolder.tvGroupName.setText(getGroup(groupPosition));
		}

		return v;
	}

	@Override
	public CourseHistOptionData getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition).size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		View v = convertView;

		if (v == null) {
			viewHolder = new ViewHolder();
			v = inflater.inflate(R.layout.layout_energy_child_list_row, null);

			viewHolder.tvTitle1 = (FlexTextView) v.findViewById(R.id.tv_optionchild);
			viewHolder.tvTitle2 = (FlexTextView) v.findViewById(R.id.tv_optionchild2);

			viewHolder.tvBody1 = (FlexTextView) v.findViewById(R.id.tv_child1);
			viewHolder.tvBody2 = (FlexTextView) v.findViewById(R.id.tv_child2);

			// Models with more than three options use cells 4 and 5 for the third and fourth
			// pairs, hide the single-line option 3 block and its separators, and show the two-line
			// layout; other models use cells 3 and 4.
			if (DeviceManager.getEnergyOptionCount(mModelName) > 3) {
				viewHolder.tvTitle3 = (FlexTextView) v.findViewById(R.id.tv_optionchild4);
				viewHolder.tvTitle4 = (FlexTextView) v.findViewById(R.id.tv_optionchild5);
				viewHolder.tvBody3 = (FlexTextView) v.findViewById(R.id.tv_child4);
				viewHolder.tvBody4 = (FlexTextView) v.findViewById(R.id.tv_child5);

				FlexLinearLayout  lay_option3 = (FlexLinearLayout) v.findViewById(R.id.tv_option3);
				lay_option3.setVisibility(View.GONE);

				FlexView one_line_second = (FlexView) v.findViewById(R.id.view_one_line_second);
				one_line_second.setVisibility(View.GONE);

				FlexView one_line_first = (FlexView) v.findViewById(R.id.view_one_line_first);
				one_line_first.setVisibility(View.GONE);

				FlexLinearLayout  lay_two_line = (FlexLinearLayout) v.findViewById(R.id.layout_two_line);
				lay_two_line.setVisibility(View.VISIBLE);

				FlexView two_line_horizontal = (FlexView) v.findViewById(R.id.view_horizontal_line);
				two_line_horizontal.setVisibility(View.VISIBLE);

				FlexView two_line_first = (FlexView) v.findViewById(R.id.view_two_line_top);
				two_line_first.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvTitle3 = (FlexTextView) v.findViewById(R.id.tv_optionchild3);
				viewHolder.tvTitle4 = (FlexTextView) v.findViewById(R.id.tv_optionchild4);
				viewHolder.tvBody3 = (FlexTextView) v.findViewById(R.id.tv_child3);
				viewHolder.tvBody4 = (FlexTextView) v.findViewById(R.id.tv_child4);
			}
			// Looked up in both branches; in the more-than-three case this block was already
			// hidden above.
			viewHolder.tvOption3 = (FlexLinearLayout) v.findViewById(R.id.tv_option3);

			// Titles are set only when a row view is first inflated, so a recycled view keeps the
			// titles it was built with; model and device type are assigned only in the
			// constructor, so every row of this adapter gets the same titles.
			if (mDeviceType != null) {
				// set Title
				if (mDeviceType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
					if (mModelName.equals("FH3C8CDYK7")) {
						viewHolder.tvTitle3.setText(R.string.txt_soil);
					}
					else if (mModelName.equals("FH6F9BDHK2N")) {

					}
				} else if (mDeviceType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
					if (mModelName.equals("RC8084AV3W")) {
						viewHolder.tvTitle1.setText(R.string.txt_drylevel);
						viewHolder.tvTitle2.setText(R.string.txt_nfc_laundrydiary_ecoHybrid);
						// For this dryer model the third option block is hidden, leaving two
						// title/body pairs.
						viewHolder.tvOption3.setVisibility(View.GONE);
					}
					else {
						viewHolder.tvTitle1.setText(R.string.txt_drylevel);
						viewHolder.tvTitle2.setText(R.string.txt_smartaccess_temp);
						viewHolder.tvTitle3.setText(R.string.txt_timedry);
					}
				}
			}

			FontUtility.setLightFont(mContext, viewHolder.tvTitle1);
			FontUtility.setLightFont(mContext, viewHolder.tvTitle2);
			FontUtility.setLightFont(mContext, viewHolder.tvTitle3);
			FontUtility.setLightFont(mContext, viewHolder.tvTitle4);

			FontUtility.setRegularFont(mContext, viewHolder.tvBody1);
			FontUtility.setRegularFont(mContext, viewHolder.tvBody2);
			FontUtility.setRegularFont(mContext, viewHolder.tvBody3);
			FontUtility.setRegularFont(mContext, viewHolder.tvBody4);

			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		// Set Option Data
		CourseHistOptionData aOptionData = this.getChild(groupPosition, childPosition);
		// getChild itself throws on out-of-range indices; this check only covers null entries
		// stored in the list.
		if (aOptionData != null) {
			// set Option
			String op1 = aOptionData.getOption1();
			String op2 = aOptionData.getOption2();
			String op3 = aOptionData.getOption3();
			String op4 = aOptionData.getOption4();

			// Text size is reset on every bind, not just at inflation.
			viewHolder.tvBody1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			viewHolder.tvBody2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			viewHolder.tvBody3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			viewHolder.tvBody4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			// For dryers each of the first three bodies shows "-" when DeviceManager says that
			// value is not shown for the course index; tvBody4 is not touched on this path.
			if (mDeviceType != null && mDeviceType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
				if (DeviceManager.isNotShowDryLevel(mModelName, aOptionData.getCourseIdx()) == false)
					viewHolder.tvBody1.setText(op1);
				else
					viewHolder.tvBody1.setText("-");

				if (DeviceManager.isNotShowTemp(mModelName, aOptionData.getCourseIdx()) == false)
					viewHolder.tvBody2.setText(op2);
				else
					viewHolder.tvBody2.setText("-");

				if (DeviceManager.isNotShowTimeDry(mModelName, aOptionData.getCourseIdx()) == false)
					viewHolder.tvBody3.setText(op3);
				else
					viewHolder.tvBody3.setText("-");

			} 
			else {
				viewHolder.tvBody1.setText(op1);
				viewHolder.tvBody2.setText(op2);
				viewHolder.tvBody3.setText(op3);
				viewHolder.tvBody4.setText(op4);
			}
		}

		return v;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are the positions themselves, as returned by getGroupId and getChildId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are display-only and cannot be selected.
		return false;
	}
}

/*
 * Feeds an expandable list whose groups are category entries and whose children are the course
 * entries in the matching inner list of childList, so childList.get(g) must line up with
 * groupList.get(g). Group rows show the category name with an up or down arrow for the expansion
 * state, and child rows show a course name. In the last group only, checkSubtitlePos marks some
 * children as header rows, using per-category course counts that ModelManager gives for modelName,
 * and those rows get a different style. Rows are recycled through a ViewHolder kept as the view's
 * tag.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;

import java.util.ArrayList;

public class OneTouchExpandableAdapter extends BaseExpandableListAdapter {
  
	private ArrayList<NFCOneTouchActivity.categoryDatas> groupList = null;
	/**
	 * Outer index matches the group position; inner index is the child position passed to
	 * getChild.
	 */
	private ArrayList<ArrayList<NFCOneTouchActivity.tempCoursedatas>> childList = null;
	private LayoutInflater inflater = null;
	/**
	 * Reassigned on each getGroupView and getChildView call, so it only refers to the row being
	 * bound at that moment and carries nothing between calls.
	 */
	private ViewHolder viewHolder = null;
	private ModelManager modelManager;
	private String modelName;
	private Context mContext;
	
	/**
	 * Keeps the given list references, so later changes to those lists show up the next time the
	 * list asks for counts or rows.
	 */
	public OneTouchExpandableAdapter(Context c, ArrayList<NFCOneTouchActivity.categoryDatas> _groupList, ArrayList<ArrayList<NFCOneTouchActivity.tempCoursedatas>> _childList, ModelManager model, String name) {
		mContext = c;
		inflater = LayoutInflater.from(c);
		groupList = _groupList;
		childList = _childList;
		modelManager = model;
		modelName = name;
	}
	

	@Override
	public NFCOneTouchActivity.categoryDatas getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves: group 3 gets id 3, and child ids repeat across groups.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		View v = convertView;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved in
		// the tag gives back the name view without another lookup.
		if (v == null) {
			viewHolder = new ViewHolder();
			v = inflater.inflate(R.layout.nfc_onetouch_laundry_menu, parent, false);
			viewHolder.tv_groupName = (TextView)v.findViewById(R.id.groupName);
			v.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) v.getTag();
		}
		
		 // The arrow is set on every bind, not only at inflation, because a recycled row may have
		 // belonged to a group in the other state.
		 if (isExpanded) {
		  ((ImageView) v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_up);
		 } else {
		  ((ImageView) v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_dn);
		 }
		 
		viewHolder.tv_groupName.setText(getGroup(groupPosition).getcategoryName());
		viewHolder.tv_groupName.setTypeface(Common.getFontLight(mContext.getAssets()));
		return v;
	}

	@Override
	public NFCOneTouchActivity.tempCoursedatas getChild(int groupPosition, int childPosition) {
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
	public View getChildView(int groupPosition, int childPosition,	boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			viewHolder = new ViewHolder();
			// Child rows set their fonts once here, at inflation, and keep them when recycled.
			v = inflater.inflate(R.layout.nfc_onetouch_laundry_menu_child, null);
			viewHolder.tv_childName = (TextView)v.findViewById(R.id.childName);
			viewHolder.tv_childName.setTypeface(Common.getFontLight(mContext.getAssets()));
			viewHolder.tv_subTitle = (TextView)v.findViewById(R.id.onetouch_subtitle);
			viewHolder.tv_subTitle.setTypeface(Common.getFontLight(mContext.getAssets()));
			v.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) v.getTag();
		}
		
		// A recycled row may have been a header or a course row before, so each branch sets
		// visibility, background, clickability and both texts again.
		if (checkSubtitlePos(groupPosition, childPosition)) {
			v.findViewById(R.id.childName).setVisibility(View.GONE);
			v.findViewById(R.id.onetouch_subtitle).setVisibility(View.VISIBLE);
			v.setBackgroundResource(R.drawable.index_bg);
			v.setClickable(true);
			viewHolder.tv_childName.setText(null);
			viewHolder.tv_subTitle.setText(getChild(groupPosition, childPosition).getOneTouchListItemName());
		}
		else {
			v.findViewById(R.id.childName).setVisibility(View.VISIBLE);
			v.findViewById(R.id.onetouch_subtitle).setVisibility(View.GONE);
			v.setBackgroundResource(R.drawable.list_2depth_bg);
			v.setClickable(false);
			viewHolder.tv_childName.setText(getChild(groupPosition, childPosition).getOneTouchListItemName());
			viewHolder.tv_subTitle.setText(null);
		}
		
		return v;
	}
	
	class ViewHolder {
		public TextView tv_groupName;
		public TextView tv_childName;
		public TextView tv_subTitle;
	}

	@Override
	public boolean hasStableIds() {
		return true; 
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * True only when groupPos is the last group and childPos is a header slot. With groupCount 3
	 * and course counts 4 and 2 for categories 0 and 1, index becomes [0, 5, 8]: each slot is one
	 * past the previous slot plus that category's courses, so children 0, 5 and 8 of the last
	 * group are headers. With groupCount 0 the array is empty and the result is false.
	 */
	public boolean checkSubtitlePos(int groupPos, int childPos) {
		boolean isSubtitle = false;
		// The group count comes from ModelManager, not groupList.size(), and decides both the
		// last-group test and how many header slots exist.
		int groupCount = modelManager.getCategoryCount(modelName);
		int[] index = new int[groupCount];
	    int i;
	    for (i = 0; i < groupCount; i++) {
	        index[i] = 0;
	    }
	    for (i = 1; i < groupCount; i++) {
	    	index[i] = index[i-1] + modelManager.getCourseCountInCategory(modelName, i-1) + 1;
      }
	    
	    if (groupPos == groupCount - 1) {
		    for (i = 0; i < groupCount; i++) {
		    	if (childPos == index[i]) {
		    		isSubtitle = true;
		    		return isSubtitle;
		    	}
		    }
	    }
	    
		return isSubtitle;
	}
}

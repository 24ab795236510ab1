/*
 * Adapts a list of downloaded courses for a list view, showing each course name, and keeps a
 * parallel list of check flags with one slot per position. Setting the courses resets every flag
 * to unchecked. Two derived flags record whether any item is checked (the selection panel) and
 * whether every item is checked. After the check flags change, controlSelectChBtnPanel recomputes
 * both flags and notifies the registered listener. getDeleteTargetCourse turns the checked
 * positions into the courses' own index values.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;

import java.util.ArrayList;

public class DownloadedAdapter extends BaseAdapter{

	protected LayoutInflater mInflater;
	protected ArrayList<DownloadedCourse> mDownloadedCourse;
	/**
	 * Check state by list position; each setter here sizes it to match the course list.
	 */
	protected ArrayList<Boolean> mIsCheck = new ArrayList<Boolean>();
	protected int _layout;
	protected OnEventListener checkBoxEventListenal;
	protected boolean isCheckBtnSelectPanelShow = false;
	protected boolean isCheckBtnAllSelect = false;
	
	public DownloadedAdapter( Context context, int layout)
	{
		mInflater = LayoutInflater.from(context);
		set_layout(layout);
	}
	/**
	 * Creates only the check flags, count of them all unchecked; no course list is set, so
	 * getCount returns 0 until setDownloadedCourses is called.
	 */
	public DownloadedAdapter( Context context, int layout, int count)
	{
		mInflater = LayoutInflater.from(context);
		set_layout(layout);
		
		mIsCheck.clear();
		for (int i = 0; i < count; i++) {
			mIsCheck.add(i, false);
		}

		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}
	
	/**
	 * The waiting bar argument is not used here. The course list is kept by reference, not copied.
	 */
	public DownloadedAdapter( Context context, int layout, ArrayList<DownloadedCourse> downloadedCourse, LinearLayout waitingBar)
	{
		mInflater = LayoutInflater.from(context);
		set_layout(layout);
		mDownloadedCourse = downloadedCourse;
		
		mIsCheck.clear();
		for (int i = 0; i < mDownloadedCourse.size(); i++) {
			mIsCheck.add(i, false);
		}
		
		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}
	
	public void setClickCheckBoxEvent(OnEventListener onEventListener){
        this.checkBoxEventListenal = onEventListener;
    }
	// Notified when the check state of the list changes
	interface OnEventListener
	{
		public void onClickCheckBox();
	}
	
	/**
	 * Replacing the courses discards all earlier selections, because the flags are rebuilt from
	 * the new size.
	 */
	public void setDownloadedCourses( ArrayList<DownloadedCourse> downloadedCourse)
	{
		mDownloadedCourse = downloadedCourse;
		
		mIsCheck.clear();
		for (int i = 0; i < mDownloadedCourse.size(); i++) {
			mIsCheck.add(i, false);
		}
		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}
	
	/**
	 * Unchecks every position but keeps the list size, so positions still line up with the current
	 * courses.
	 */
	public void initCheckData()
	{
		if(this.mIsCheck != null)
		{
			for (int i = 0; i < this.mIsCheck.size(); i++) {
				this.mIsCheck.set(i, false);
			}
		}
		
		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}
	public void allCheckData()
	{
		if(this.mIsCheck != null)
		{
			for (int i = 0; i < this.mIsCheck.size(); i++) {
				this.mIsCheck.set(i, true);
			}
		}
		
		isCheckBtnSelectPanelShow = true;
		isCheckBtnAllSelect = true;
	}

	/**
	 * The identity comparison matches values added here, since autoboxed true is Boolean.TRUE.
	 */
	public int getCheckItemCount()
	{

		int ret = 0;
		if (this.mIsCheck != null) {
			int listSize = this.mIsCheck.size();

			for (int index = 0; index < listSize; index++) {
				if (this.mIsCheck.get(index) == Boolean.TRUE)
					ret++;
			}
		}

		return ret;
	}

	@Override
	public int getCount() {
		return mDownloadedCourse == null? 0 : mDownloadedCourse.size();
	}

	@Override
	public Object getItem(int position) {
		return mDownloadedCourse == null? null : mDownloadedCourse.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids are not stable when the list changes.
		return mDownloadedCourse == null? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = mInflater.inflate(_layout, parent, false);
		}
		TextView mContent = (TextView) convertView.findViewById(R.id.smart_adapt_current_download_list_item_text);
        FontUtility.setRegularFont(mInflater.getContext(), mContent);
		// Falls back to a second text view id, so one adapter can serve layouts that have either
		// view.
		if(mContent == null)
        	mContent = (TextView) convertView.findViewById(R.id.downloadedMessage);

        mContent.setText(mDownloadedCourse.get(position).getCourseName());
      
		return convertView;
	}

	
	/**
	 * Sets the panel flag if at least one position is checked, e.g. flags [false, true, false]
	 * give true. setClickCheckBoxEvent must have been called first, because the listener is
	 * invoked without a null check.
	 */
	public void controlSelectChBtnPanel(){
        isCheckBtnSelectPanelShow = false;
        for(int i = 0; i < mIsCheck.size(); i++){
            if(mIsCheck.get(i) == Boolean.TRUE){
            	isCheckBtnSelectPanelShow = true;
                break;
            }
        }
        setChekBtnAllSelectFlag();
        
        checkBoxEventListenal.onClickCheckBox();
    }
	
	 /**
	  * Starts from true and clears it at the first unchecked position. An empty flag list
	  * therefore counts as all selected.
	  */
	 public void setChekBtnAllSelectFlag(){
        isCheckBtnAllSelect = true;
        for(int i = 0; i < mIsCheck.size(); i++){
            if(mIsCheck.get(i) == Boolean.FALSE){
            	isCheckBtnAllSelect = false;
                break;
            }
        }
	 }
	
	public boolean isCheckBtnAllSelect() {
		return isCheckBtnAllSelect;
	}
	
	/**
	 * Returns each checked course's own index rather than its list position. For example, if
	 * position 1 is checked and the course there has index 7, the result is [7]. Each checked
	 * position must have a course at the same position.
	 */
	public ArrayList<Integer> getDeleteTargetCourse()
	{
		ArrayList<Integer> deleteCourse = new ArrayList<Integer>();
		for(int i =0; i<mIsCheck.size();i++)
		{
			if(mIsCheck.get(i))
				deleteCourse.add(mDownloadedCourse.get(i).getIndex());
		}
		return deleteCourse;
	}

	public boolean isVisibleCheckBtnSelectPanel(){
        return isCheckBtnSelectPanelShow;
    }
	
	
	
	public int get_layout() {
		return _layout;
	}

	public void set_layout(int _layout) {
		this._layout = _layout;
	}
	
	/**
	 * True once any course list has been set, even an empty one.
	 */
	public boolean ishaveCoursedownload() {
		return mDownloadedCourse != null;
	}
}

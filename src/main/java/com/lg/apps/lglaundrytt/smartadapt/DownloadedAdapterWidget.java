/*
 * Shows a downloaded course list using the base adapter's data and check state, but getView fills
 * only the downloadedMessage text view and applies no font.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;

import java.util.ArrayList;

public class DownloadedAdapterWidget extends DownloadedAdapter {
	

	public DownloadedAdapterWidget( Context context, int layout)
	{
		super(context, layout);
	}
	public DownloadedAdapterWidget( Context context, int layout, ArrayList<DownloadedCourse> downloadedCourse, LinearLayout waitingBar)
	{
		super(context, layout, downloadedCourse, waitingBar);
	}
	public DownloadedAdapterWidget( Context context, int layout, int count)
	{
		super(context, layout, count);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Recycled rows are reused as they are, so the layout passed in must contain
		// downloadedMessage.
		if (convertView == null) {
			convertView = mInflater.inflate(_layout, parent, false);
		}
		final TextView mContent = (TextView) convertView.findViewById(R.id.downloadedMessage);
        mContent.setText(mDownloadedCourse.get(position).getCourseName());
        
		return convertView;
	}
}

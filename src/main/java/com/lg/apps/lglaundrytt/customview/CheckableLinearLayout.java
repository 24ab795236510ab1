/*
 * Makes the whole row act as a Checkable by forwarding every check call to one child view. The
 * child's id is read from the "checkable" attribute. Each call looks that view up again, so the
 * reference always tracks the current layout. If no such view exists, isChecked reports false and
 * the other calls do nothing.
 */
package com.lg.apps.lglaundrytt.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.lge.android.flexlib.FlexLinearLayout;

/**
 * @class Public : CheckableLinearLayout 클래스
 * @brief Public : checkable 속성으로 지정한 자식 Checkable 뷰에 체크 상태를 위임하는 레이아웃
 */
public class CheckableLinearLayout extends FlexLinearLayout implements Checkable
{
	private final String NAME_SPACE = "http://schemas.android.com/apk/res/com.lg.apps.lglaundry.eu";
	private final String ATTRIBUTE = "checkable";

	private int mCheckableId = 0;
	Checkable mCheckable = null;

	public CheckableLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Without the attribute the id stays 0, which selects no child view.
		mCheckableId = attrs.getAttributeResourceValue(NAME_SPACE, ATTRIBUTE, 0);
	}

	@Override
	public boolean isChecked()
	{
		// The cast throws ClassCastException if the view with this id is not Checkable.
		mCheckable = (Checkable)findViewById(mCheckableId);
		return mCheckable == null ? false : mCheckable.isChecked();
	}

	@Override
	public void setChecked(boolean checked)
	{
		mCheckable = (Checkable)findViewById(mCheckableId);
		if (mCheckable != null) mCheckable.setChecked(checked);
	}

	@Override
	public void toggle()
	{
		mCheckable = (Checkable)findViewById(mCheckableId);
		if (mCheckable != null) mCheckable.toggle();
	}
}

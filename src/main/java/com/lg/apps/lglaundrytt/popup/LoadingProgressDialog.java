/*
 * Shows a non-cancelable loading popup with a frame animation, a message and an optional button.
 * onCreate inflates the layout; setLayout takes the animation from the image's background and
 * wires the button to onClick, which tells the listener. The animation runs only while the dialog
 * window has focus: onWindowFocusChanged starts it on gaining focus and stops it on losing it.
 * showButton switches between a background with the button and one without.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;

@SuppressWarnings("unused")
public class LoadingProgressDialog extends Dialog implements View.OnClickListener {

    private String TAG = LoadingProgressDialog.class.getSimpleName();

    private Context mContext = null;

    /**
     * Taken from the loading image's background in setLayout, so that background must be an
     * AnimationDrawable or the cast fails.
     */
    private AnimationDrawable mLoadingAnimationDrawable = null;

    private FlexLinearLayout mLoadingLayout = null;
    private FlexTextView mTextView = null;
    private FlexButton mBtn = null;

    private LoadingProgressDialogListener mListener = null;

    public interface LoadingProgressDialogListener {
        public void onAttachedWindowListener();

        public void onBtnClickListener();
    }

    public LoadingProgressDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_progress_dialog);
        setLayout();
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        if (mListener != null) {
            mListener.onAttachedWindowListener();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Playback follows window focus, so the animation begins once the dialog is shown and
            // focused and pauses while another window covers it.
            mLoadingAnimationDrawable.start();
        } else {
            mLoadingAnimationDrawable.stop();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        // mBtn is the only view wired to this handler, so the view id is not checked.
        if (mListener != null) {
            mListener.onBtnClickListener();
        }
    }

    private void setLayout() {
        mLoadingLayout = (FlexLinearLayout) findViewById(R.id.loading_progress_dialog_layout);

        FlexImageView loadingImage = (FlexImageView) findViewById(R.id.loading_progress_dialog_image);
        mTextView = (FlexTextView) findViewById(R.id.loading_progress_dialog_text);
        mBtn = (FlexButton) findViewById(R.id.loading_progress_dialog_btn);


        FontUtility.setLightFont(mContext, mTextView);
        FontUtility.setRegularFont(mContext, mBtn);

        if (loadingImage != null) {
            mLoadingAnimationDrawable = (AnimationDrawable) loadingImage.getBackground();
        }

        if (mBtn != null) {
            mBtn.setOnClickListener(this);
        }
    }

    public void setListener(LoadingProgressDialogListener listener) {
        mListener = listener;
    }

    public void setAlertMsg(int messageId) {
        // -1 leaves the current text; the String overload does the same for null.
        if (messageId != -1) {
            mTextView.setText(messageId);
        }
    }

    public void setAlertMsg(String message) {
        if (message != null) {
            mTextView.setText(message);
        }
    }

    /**
     * Call after onCreate, since mLoadingLayout and mBtn are looked up there.
     */
    public void showButton(boolean show) {
        if(show) {
            mLoadingLayout.setBackgroundResource(R.drawable.popup_bg_01_01);
            mBtn.setVisibility(View.VISIBLE);
        } else {
            mLoadingLayout.setBackgroundResource(R.drawable.popup_bg_02);
            mBtn.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a one-button notice whose views are built in the constructor, so setMainImg can be used as
 * soon as the dialog exists. Clicking the button passes it to the listener and then dismisses the
 * dialog. The back key's release is swallowed so that back does not close it.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;

public class AlertSmartReadyOffDialog extends Dialog implements View.OnClickListener {

    private FlexImageView mImgView = null;

    private onClickCustomAlertButton mListener = null;

    public interface onClickCustomAlertButton {
        public void onClickAlertButton(Button button);
    }

    public AlertSmartReadyOffDialog(Context context, onClickCustomAlertButton clickListener) {
        super(context);
        this.setContentView(R.layout.layout_alert_smartready_off_dialog);

        FlexTextView tvMessage = (FlexTextView)findViewById(R.id.alert_dialog_one_btn_dialog_text1);
        mImgView = (FlexImageView)findViewById(R.id.alert_smart_ready_off_img);
        FlexButton btnConfirm = (FlexButton) findViewById(R.id.buttonBaseView);

        mListener = clickListener;

        /* Alert Dialog의 배경을 Transparent로 변경시켜준다. */
        this.getWindow().getDecorView().setBackgroundColor(Color.argb(0,0,0,0));

        FontUtility.setLightFont(context, tvMessage);	//Message 폰트변경
        FontUtility.setRegularFont(context, btnConfirm);	//Button 폰트변경

        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so v is that button; the
        // listener runs before dismiss().
        Button btn = (Button) v;

        if (mListener != null) {
            mListener.onClickAlertButton(btn);
        }

        dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //백키막기 start
        if(event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
        //백키막기 end
    }


    public void setMainImg(int resId) {
        if (mImgView != null) {
            mImgView.setImageResource(resId);
        }
    }

}

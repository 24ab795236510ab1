/*
 * Shows a remote web page inside this screen's WebView with JavaScript enabled, plus a title-bar
 * button that returns to IntroAct. onCreate inflates the layout, lets setLayout look up the views,
 * then configures and loads the WebView. The nested InfoWebViewclient drives a loading dialog:
 * each page start calls creatProgress, and each finish or error calls closeProgress, so the dialog
 * is up from the start of a load until it completes or fails.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class PrivatePolicy extends WiFiBaseActivity implements View.OnClickListener {

    private WebView mWebView = null;
    private LoadingProgressDialog mProgressDialog = null;
    private LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {
        @Override
        public void onBtnClickListener() {
        }

        @Override
        public void onAttachedWindowListener() {
            // Runs once the dialog is attached to its window, which happens inside show(), after
            // creatProgress has already stored the dialog in mProgressDialog.
            mProgressDialog.setAlertMsg(R.string.txt_please_wait);
        }
    };
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_diag_send_policy);

        // Must run before the WebView calls below, because this is what assigns mWebView;
        // reversing the order would dereference null.
        setLayout();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new InfoWebViewclient());
        mWebView.loadUrl("https://support.example/web/sds/support/privacy.dev");
    }

    /**
     * An existing dialog is reused, so several page starts without a finish in between, such as a
     * redirect, show one dialog instead of stacking several; a new one is built only after
     * closeProgress has cleared the field.
     */
    void creatProgress() {
        if(mProgressDialog == null) {
            mProgressDialog = new LoadingProgressDialog(this);
            mProgressDialog.setListener(mLoadingProgressDlgListener);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Clearing the listener and the field lets the next page start build a fresh dialog; a second
     * call for the same load, for example an error followed by a finish, does nothing.
     */
    private void closeProgress() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.setListener(null);
            mProgressDialog = null;
        }
    }

    public class InfoWebViewclient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            creatProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            closeProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            closeProgress();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTitleHome:
                Intent i = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing IntroAct in the task and drops
                // the screens above it instead of stacking a new copy; finish() then closes this
                // screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }
    }

	private void setLayout() {
		FlexButton btnHome = (FlexButton) findViewById(R.id.btnTitleHome);
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.txtTitle);
		mWebView = (WebView) findViewById(R.id.bodywebview);

		FontUtility.setRegularFont(PrivatePolicy.this, tvTitle);
        btnHome.setOnClickListener(this);
	}
}

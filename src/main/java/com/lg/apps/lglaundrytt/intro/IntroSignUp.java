/*
 * All setup happens in onCreate. The page address is built from the application's NationInfo, so
 * both the host and the countryCode query follow the country chosen before this screen opens. Back
 * first steps through the web view's own history, and the close button leaves at once.
 */
package com.lg.apps.lglaundrytt.intro;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexWebView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

/**
 * Sign-up screen opened by the login screens' "Join" button: shows the account sign-up page of
 * the country's SmartThinq site. Back or the close button returns to the login screen.
 */
public class IntroSignUp extends WiFiBaseActivity implements View.OnClickListener {
	private FlexWebView mWebView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_intro_sign_up);

		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.intro_sign_up_title);
		FlexButton btnClose = (FlexButton) findViewById(R.id.intro_sign_up_close_btn);
		mWebView = (FlexWebView) findViewById(R.id.intro_sign_up_web_view);
		FontUtility.setRegularFont(this, tvTitle);
		btnClose.setOnClickListener(this);

		// JavaScript is switched on for the sign-up form. The plain WebViewClient keeps link
		// navigation inside this web view instead of handing it to a browser.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		// The cast assumes the application object is a LaundryApplication and its nation info a
		// NationInfo; otherwise onCreate throws ClassCastException.
		NationInfo nationInfo = (NationInfo) ((LaundryApplication) getApplicationContext()).getNationInfo();
		mWebView.loadUrl("https://" + nationInfo.getSmartThinqServerAddress() + "/web/member/memberJoinForm.dev?countryCode="
				+ nationInfo.getCountryCode());
	}

	@Override
	public void onBackPressed() {
		// Back walks through the pages the form has visited, and it leaves the screen only from
		// the first page.
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the close button is wired to this listener, so any other id is ignored.
		if (v.getId() == R.id.intro_sign_up_close_btn) {
			finish();
		}
	}
}

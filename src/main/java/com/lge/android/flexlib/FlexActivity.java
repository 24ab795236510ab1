/*
 * Launch trampoline that measures its own full-screen layout, stores derived density values in the
 * "LGERoot" preferences and then starts the real target activity. The target comes from a
 * "RedirectActivityName" extra, or without it from the "StartActivityName" manifest meta-data. All
 * incoming extras are forwarded to the target. With "ForResult" true it waits for the target and
 * relays an OK result before finishing; otherwise it finishes right after launching.
 */
package com.lge.android.flexlib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 *  <p>
 *  You can draw in a big space, regardless density of device
 *	</p>
 *	</br>
 *
 * <p> Add following code in your AndroidManifest.xml
 * <ul>
 * <li> <code> &lt;activity android:name="com.lge.android.flexlib.FlexActivity"> </code>
 * <li> <code> &lt;intent-filter> </code>
 * <li> <code> &lt;action android:name="android.intent.action.MAIN" /> </code>
 * <li> <code> &lt;category android:name="android.intent.category.LAUNCHER" /> </code>
 * <li> <code> &lt;/intent-filter> </code>
 * <li> <code> &lt;meta-data </code>
 * <li> <code> android:name="StartActivityName" </code>
 * <li> <code> android:value="[Your Activity name]" /> </code>
 * <li> <code> &lt;/activity> </code>
 * </ul>
 * </p>
 */
public class FlexActivity extends Activity implements FlexInterface {
// Field
	SharedPreferences _Preference;
	SharedPreferences.Editor _Editor;
	boolean _IsForResult;
	Intent _Intent;
	FrameLayout _Layout=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = null;
		Intent extraIntent = getIntent();
		//Check "RedirectActivityName" Extra
		if(extraIntent.getExtras() == null || extraIntent.getStringExtra("RedirectActivityName") == null){
			try {
				//Check AndroidManifest.xml
				ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(),PackageManager.GET_META_DATA);
				bundle = ai.metaData;
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(this, "Check AndroidManifest.xml\n<meta-data \nandroid:name=\"StartActivityName\" \nandroid:value=\"com.lge.android.flexapplication.MainActivity\"/>", Toast.LENGTH_LONG).show();
				e.printStackTrace();
				finish();
			}
			_Intent = new Intent().setClassName(this, bundle.getString("StartActivityName"));
		}else {
			String className = extraIntent.getStringExtra("RedirectActivityName");
			// ForResult is read only on the redirect path, so the manifest path keeps the default
			// false and always finishes after launching.
			_IsForResult = extraIntent.getBooleanExtra("ForResult", false);
			if(className != null)
				_Intent = new Intent().setClassName(this, className);
			else{
				Toast.makeText(this, "Check \"RedirectActivityName\" Extra", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		Bundle extras = extraIntent.getExtras();
		if(extras != null){
			// The redirect name and ForResult flag are copied onto the target intent along with
			// every other extra.
			_Intent.putExtras(extras);
		}
		_Layout = new FrameLayout(this);
		_Preference = getSharedPreferences("LGERoot", MODE_PRIVATE);
		_Editor=_Preference.edit();
		setContentView(_Layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		

		
		// Posting defers the work until after layout, when _Layout.getHeight() holds the real
		// height instead of zero.
		_Layout.post(new Runnable() {
			@Override final
			public void run() {
				// Both values scale the height against the 1280 reference: a layout 1920 pixels
				// high gives 2 * 1920 / 1280 = 3.0, and one 1280 pixels high gives 2.0.
				_Editor.putFloat("displayDensity", 2f*_Layout.getHeight()/1280f); // 1280 is AppLayer Height
				_Editor.putFloat("scaledDensity", 2f*_Layout.getHeight()/1280f); // 1280 is AppLayer Height
				// commit writes synchronously, so the values are stored before the target activity
				// starts and can read them.
				_Editor.commit();
				if(_IsForResult){
					startActivityForResult(_Intent, 0);
				}else{
					startActivity(_Intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is passed back to the caller; any other result leaves this activity's
		// result unset, and it finishes either way.
		if(resultCode == RESULT_OK){
			setResult(resultCode, data);
		}
		finish();
	}
}

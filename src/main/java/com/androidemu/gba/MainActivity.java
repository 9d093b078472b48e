/*
 * Inflates the main layout as the activity's content and hands its root view to an
 * AdBannerController, which finds and drives the banner slots inside it.
 */
package com.androidemu.gba;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ads.AdBannerController;

/**
 * The app's screen: the emulator frame and the two banner slots, with the banner controller on it.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With a null parent, the root element's own layout_* attributes are not applied.
		View rootView = getLayoutInflater().inflate(R.layout.main, null);
		setContentView(rootView);
		new AdBannerController(this, rootView);
	}
}

/*
 * Ad-event listener that configures the ad SDK with the ids stored in AdPrefs. It creates an
 * AdView, adds it to the given layout and registers itself for its callbacks. Only onAdClick does
 * anything here, setting clicked. The other callbacks are empty hooks that subclasses such as
 * BannerAdListener override.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class BannerAdView implements AdViewListener {
	public AdView adView = null;
	public boolean clicked = false;

	public BannerAdView(Context context, ViewGroup adMainLayout) {
		// init has to come before the getters below; otherwise prefs is null and they return "".
		AdPrefs.getInstance().init(context);
		// set app sid and sec

		AdView.setAppSid(context, AdPrefs.getInstance().getBdId());
		AdView.setAppSec(context, AdPrefs.getInstance().getBdName());
		String[] keywords = { "baidu", "\u4e2d \u56fd " };
		AdSettings.setKey(keywords);

		// create ad and add
		adView = new AdView(context);
		// The view is attached to the layout before this object is set as its listener.
		adMainLayout.addView(adView);

		adView.setListener(this);
	}

	@Override
	public void onAdClick(JSONObject info) {
		// Set on the first click and never reset in this class.
		clicked = true;
	}

	@Override
	public void onAdFailed(String reason) {
	}

	@Override
	public void onAdReady(AdView view) {
	}

	@Override
	public void onAdShow(JSONObject info) {
	}

	@Override
	public void onAdSwitch() {
	}

	@Override
	public void onVideoClickAd() {
	}

	@Override
	public void onVideoClickClose() {
	}

	@Override
	public void onVideoClickReplay() {
	}

	@Override
	public void onVideoError() {
	}

	@Override
	public void onVideoFinish() {
	}

	@Override
	public void onVideoStart() {
	}
}

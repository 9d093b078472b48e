/*
 * Builds a banner ad above or below the emulator frame from remote config values read through
 * MobclickAgent.getConfigParams. The constructor reads the parameters and picks one of two banner
 * slots. It then sizes the close button and creates a BannerAdListener, which inserts the ad view.
 * After that, CloseClickListener, BannerAdListener, BannerHandler and HideAdTimerTask take over.
 * They share state through this object's package-private fields: adContainer, emulatorFrame,
 * reshowMinutes, timer and handler.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.util.NumberUtils;
import app.util.StringUtils;
import com.androidemu.gba.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public final class AdBannerController {

	Context context = null;
	View rootView;
	FrameLayout adContainer = null;
	LinearLayout adMainLayout = null;
	ImageView closeButton = null;
	FrameLayout emulatorFrame = null;
	/**
	 * True selects the views whose ids end in 1. False selects those ending in 2, and
	 * BannerHandler then gives the emulator frame a bottom margin.
	 */
	boolean useAd1 = true;
	boolean showAd = true;
	boolean autoClose = false;
	/**
	 * Minutes before a hidden banner is shown again; zero or less leaves it hidden.
	 */
	int reshowMinutes = 10;
	/**
	 * 1 attaches the close listener at once and 2 never attaches it here. Any other value attaches
	 * it by a random draw.
	 */
	int clickMode = 1;
	/**
	 * Close button edge in dp, converted to px further down.
	 */
	int closeSize = 25;
	public String moveGame = "";
	public BannerAdView adView = null;
	Timer timer = null;
	Handler handler = new BannerHandler(this);

	public AdBannerController(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		emulatorFrame = rootView
				.findViewById(R.id.emulator_frame);
		String settingString = MobclickAgent.getConfigParams(context, "setting");
		String adLocationString = MobclickAgent.getConfigParams(context, "ad_loc");
		String clickString = MobclickAgent.getConfigParams(context, "click");
		String closeSizeString = MobclickAgent.getConfigParams(context,
				"close_size");
		String autoCloseString = MobclickAgent.getConfigParams(context,
				"click_close");
		String minutesString = MobclickAgent.getConfigParams(context,
				"again_show_ad");
		moveGame = MobclickAgent.getConfigParams(context, "move_game");
		// Any value other than "false" keeps ads on; a missing or empty value keeps the default
		// true.
		if (!StringUtils.isEmpty(settingString)) {
			showAd = !settingString.equals("false");
		}

		// With ads off, the remaining parameters keep their defaults, but the slot views are still
		// looked up and made visible below.
		if (showAd) {
			// "dowm" selects the lower banner slot
			if (!StringUtils.isEmpty(adLocationString)) {
				useAd1 = !adLocationString.equals("dowm");
			}

			// A missing or non-numeric value leaves the default in place.
			if (NumberUtils.isNumeric(closeSizeString)) {
				closeSize = Integer.parseInt(closeSizeString);
			}

			if (NumberUtils.isNumeric(clickString)) {
				clickMode = Integer.parseInt(clickString);
			}

			if (NumberUtils.isNumeric(minutesString)) {
				reshowMinutes = Integer.parseInt(minutesString);
			}

			if (!StringUtils.isEmpty(autoCloseString)) {
				autoClose = !autoCloseString.equals("false");
			}
		}
		if (useAd1) {
			adContainer = this.rootView
					.findViewById(R.id.adBannerView1);
			adMainLayout = this.rootView
					.findViewById(R.id.adBannerViewMain1);
			closeButton = this.rootView
					.findViewById(R.id.click_close_ad1);
		} else {
			adContainer = this.rootView
					.findViewById(R.id.adBannerView2);
			adMainLayout = this.rootView
					.findViewById(R.id.adBannerViewMain2);
			closeButton = this.rootView
					.findViewById(R.id.click_close_ad2);
		}
		adContainer.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
		// Converts dp to px with rounding: 25 dp at density 2.0 gives 25*2+0.5 = 50.5, truncated
		// to 50.
		int closeSizePx = (int) (closeSize
				* context.getResources().getDisplayMetrics().density + 0.5f);
		lp.height = lp.width = closeSizePx;
		closeButton.setLayoutParams(lp);
		adView = new BannerAdListener(this, context, adMainLayout);
		switch (clickMode) {
		case 1:
			setCloseListener();
			break;
		case 2:
			break;
		default:
			// Math.random()*99+1 lies in [1,100) and rounds to 1..100. Only draws below 59.5 give
			// a value under 60, so the listener is attached in about 58.5 of 99 cases, roughly
			// 59%.
			int randomValue = (int) Math.round((Math.random() * (100 - 1) + 1));
			if (randomValue < 60) {
				setCloseListener();
			}
			break;
		}
	}

	/**
	 * Called from the constructor and again from BannerAdListener.onAdClick when autoClose is off;
	 * each call replaces the button's previous listener.
	 */
	final void setCloseListener() {
		closeButton.setOnClickListener(new CloseClickListener(this));
	}
}

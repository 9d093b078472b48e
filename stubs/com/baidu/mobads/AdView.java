/*
 * Stand-in for the ad network SDK's banner view. It fetches nothing: it is a placeholder banner
 * in one solid colour with a fixed height. Once it is on screen after setListener, it reports
 * onAdReady and onAdShow, later on the main thread as a loaded ad would; a click reports onAdClick.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import org.json.JSONObject;

public class AdView extends View {

	private static final int HEIGHT_DP = 50;

	/** What the app handed in as its app sid and sec. */
	public static String appSid;
	public static String appSec;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}

	public void setListener(final AdViewListener listener) {
		setOnClickListener(v -> listener.onAdClick(new JSONObject()));
		// Runs once the view is attached to a window, after the layout pass that places it.
		post(() -> {
			listener.onAdReady(this);
			listener.onAdShow(new JSONObject());
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}
}

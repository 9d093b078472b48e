/*
 * Connects ad events back to the controller. A click either hides the banner and schedules its
 * return or re-arms the close button. Each shown ad posts message 1 to the controller's handler,
 * which reveals the banner.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import java.util.Timer;

final class BannerAdListener extends BannerAdView {
	final AdBannerController controller;

	BannerAdListener(AdBannerController controller, Context context,
			ViewGroup adMainLayout) {
		super(context, adMainLayout);
		this.controller = controller;
	}

	@Override
	public final void onAdClick(JSONObject info) {
		super.onAdClick(info);
		// Hides the banner and clears the frame margins, the same steps CloseClickListener takes
		// on a close tap.
		if (controller.autoClose) {
			controller.adContainer.setVisibility(View.GONE);
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) controller.emulatorFrame
					.getLayoutParams();
			rl.setMargins(0, 0, 0, 0);
			controller.emulatorFrame.setLayoutParams(rl);
			// With reshowMinutes 10 the delay is 10*60*1000 = 600000 ms.
			if (controller.reshowMinutes > 0) {
				controller.timer = new Timer();
				controller.timer.schedule(
						new HideAdTimerTask(controller),
						controller.reshowMinutes * 60 * 1000);
			}
		} else {
			controller.setCloseListener();
		}
	}

	@Override
	public final void onAdShow(JSONObject info) {
		super.onAdShow(info);
		// The view update goes through BannerHandler's message 1 instead of touching views in this
		// callback.
		controller.handler.sendEmptyMessage(1);
	}
}

/*
 * Applies banner visibility changes for the controller. Message 1 is sent by
 * BannerAdListener.onAdShow and by HideAdTimerTask.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

final class BannerHandler extends Handler {
	final AdBannerController controller;

	BannerHandler(AdBannerController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what == 1 is handled; other messages are ignored.
		switch (msg.what) {
		case 1:
			controller.adContainer.setVisibility(View.VISIBLE);
			controller.closeButton.setVisibility(View.VISIBLE);
			// For the lower slot, the emulator frame gets a bottom margin equal to the ad view's
			// current height so the banner does not overlap it. The upper slot leaves margins
			// unchanged.
			if (!controller.useAd1) {
				RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) controller.emulatorFrame
						.getLayoutParams();
				rl.setMargins(0, 0, 0, controller.adView.adView.getHeight());
				controller.emulatorFrame.setLayoutParams(rl);
			}
			break;
		}

	}

}

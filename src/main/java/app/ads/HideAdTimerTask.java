/*
 * After the reshow delay, asks the controller's handler to show the banner again, then cancels the
 * controller's timer.
 */
package app.ads;

import android.util.Log;

import java.util.TimerTask;

final class HideAdTimerTask extends TimerTask {
	final AdBannerController owner;

	HideAdTimerTask(AdBannerController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Log.e("", "AdTimerTask");
		// The view change is posted as message 1 instead of being done on the Timer thread.
		owner.handler.sendEmptyMessage(1);
		owner.timer.cancel();
	}

}

/*
 * Click handler for the banner's close button. It hides the banner and resets the emulator frame
 * to zero margins. When reshowMinutes is positive, it schedules HideAdTimerTask to show the banner
 * again.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;

final class CloseClickListener implements View.OnClickListener {
	final AdBannerController owner;

	CloseClickListener(AdBannerController owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.adContainer.setVisibility(View.GONE);

		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) this.owner.emulatorFrame
				.getLayoutParams();
		rl.setMargins(0, 0, 0, 0);
		this.owner.emulatorFrame.setLayoutParams(rl);
		if (this.owner.reshowMinutes > 0) {
			// Each tap stores a fresh Timer in the shared field that HideAdTimerTask cancels once
			// it runs.
			this.owner.timer = new Timer();
			this.owner.timer.schedule(new HideAdTimerTask(this.owner),
					this.owner.reshowMinutes * 60 * 1000);
		}
	}


}

/*
 * Robolectric tests that start MainActivity with chosen online parameters and check what
 * AdBannerController does with the two banner slots: which slot shows, the close button's size and
 * wiring, the emulator frame's bottom margin, and hiding on close or click with a timed reshow.
 * Each test seeds the analytics preferences, builds the activity, then drains the main looper so
 * that the banner's posted onAdReady and onAdShow callbacks run before any assertion. Sharing the
 * package lets the tests read controller fields such as timer, adView and reshowMinutes directly.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.androidemu.gba.MainActivity;
import com.androidemu.gba.R;
import com.baidu.mobads.AdView;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner, from the app's start with the online parameters set before it. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	private MainActivity activity;

	/**
	 * Params are key/value pairs in order, so an odd count throws on the last key; clear() runs
	 * first so nothing from an earlier start in the same test remains.
	 */
	private void start(String... params) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(MobclickAgent.PREFS_NAME, 0).edit().clear();
		for (int i = 0; i < params.length; i += 2) {
			editor.putString(params[i], params[i + 1]);
		}
		editor.commit();
		// setup() runs create, start, resume and visible, so the views are attached and the
		// banner's callbacks are already posted.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Runs everything posted to the main looper so far, including runnables queued with
		// View.post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private int bottomMargin() {
		// The controller moves this margin to keep the emulator frame clear of a lower banner.
		return ((RelativeLayout.LayoutParams) view(R.id.emulator_frame).getLayoutParams()).bottomMargin;
	}

	private View banner(int mainId) {
		// The banner view is the first child of the slot's main container.
		return ((ViewGroup) view(mainId)).getChildAt(0);
	}

	private static AdBannerController owner(View closeButton) {
		// The close button's listener keeps an owner field that points back to its controller,
		// which is the only way the tests reach it.
		return ((CloseClickListener) shadowOf(closeButton).getOnClickListener()).owner;
	}

	private int px(int dp) {
		// Same rounding as Android's dp-to-px conversion: at density 1.5, 25dp gives 37.5 + 0.5,
		// cut to 38.
		return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
	}

	@Test
	public void startShowsUpperSlotWithBannerAndWiredCloseButton() {
		// With no parameters the defaults apply: upper slot, a 25dp close button and a close
		// listener attached at once.
		start();
		assertEquals(View.VISIBLE, view(R.id.adBannerView1).getVisibility());
		assertEquals(View.GONE, view(R.id.adBannerView2).getVisibility());
		assertTrue(banner(R.id.adBannerViewMain1) instanceof AdView);
		View close = view(R.id.click_close_ad1);
		assertEquals(px(25), close.getLayoutParams().width);
		assertEquals(px(25), close.getLayoutParams().height);
		assertTrue(close.hasOnClickListeners());
	}

	@Test
	public void settingsAreReadAsNumbersAndBadValuesKeepDefaults() {
		// "dowm" under ad_loc selects the lower slot, and click "2" leaves the close button
		// without a listener for now.
		start("ad_loc", "dowm", "close_size", "40", "click", "2");
		assertEquals(View.VISIBLE, view(R.id.adBannerView2).getVisibility());
		assertEquals(View.GONE, view(R.id.adBannerView1).getVisibility());
		assertEquals(px(40), view(R.id.click_close_ad2).getLayoutParams().width);
		assertFalse(view(R.id.click_close_ad2).hasOnClickListeners());

		// Non-numeric or empty values fall back to the defaults: a 25dp close size, the listener
		// attached, and 10 reshow minutes.
		start("close_size", "abc", "click", "", "again_show_ad", "x");
		assertEquals(px(25), view(R.id.click_close_ad1).getLayoutParams().width);
		assertTrue(view(R.id.click_close_ad1).hasOnClickListeners());
		assertEquals(10, owner(view(R.id.click_close_ad1)).reshowMinutes);
	}

	@Test
	public void settingFalseLeavesTheOtherValuesUnread() {
		// With setting "false" the controller skips the other keys, so slot, size and autoClose
		// keep their defaults even though they are set.
		start("setting", "false", "ad_loc", "dowm", "close_size", "40", "click_close", "true");
		assertEquals(View.VISIBLE, view(R.id.adBannerView1).getVisibility());
		assertEquals(px(25), view(R.id.click_close_ad1).getLayoutParams().width);
		assertFalse(owner(view(R.id.click_close_ad1)).autoClose);
	}

	@Test
	public void bannerShownSetsLowerSlotMarginToBannerHeight() {
		start("ad_loc", "dowm");
		// The banner has a fixed 50dp height, so a height above zero shows that layout has run.
		int height = banner(R.id.adBannerViewMain2).getHeight();
		assertTrue(height > 0);
		// Once the banner is shown, the frame's bottom margin equals the banner's height.
		assertEquals(height, bottomMargin());
	}

	@Test
	public void closeHidesBannerClearsMarginAndReshowBringsItBack() {
		start("ad_loc", "dowm");
		View close = view(R.id.click_close_ad2);
		AdBannerController owner = owner(close);
		// Closing hides the whole slot, zeroes the margin and, with the default 10 minutes,
		// creates a reshow timer.
		close.performClick();
		assertEquals(View.GONE, view(R.id.adBannerView2).getVisibility());
		assertEquals(0, bottomMargin());
		assertNotNull(owner.timer);

		// The reshow task runs directly instead of waiting for the timer, and its effect appears
		// only after the looper is drained.
		new HideAdTimerTask(owner).run();
		idle();
		assertEquals(View.VISIBLE, view(R.id.adBannerView2).getVisibility());
		// The close button comes back with the slot, and the margin is restored to the banner's
		// height.
		assertEquals(View.VISIBLE, close.getVisibility());
		assertEquals(banner(R.id.adBannerViewMain2).getHeight(), bottomMargin());
	}

	@Test
	public void closeSchedulesNoReshowWhenMinutesAreZero() {
		// With zero minutes, closing hides the slot and creates no timer.
		start("again_show_ad", "0");
		View close = view(R.id.click_close_ad1);
		close.performClick();
		assertEquals(View.GONE, view(R.id.adBannerView1).getVisibility());
		assertNull(owner(close).timer);
	}

	@Test
	public void bannerClickWithClickCloseHidesBannerAndSchedulesReshow() {
		start("ad_loc", "dowm", "click_close", "true");
		AdBannerController owner = owner(view(R.id.click_close_ad2));
		// The banner reports the click as onAdClick, and the controller's adView records it as
		// clicked.
		banner(R.id.adBannerViewMain2).performClick();
		assertTrue(owner.adView.clicked);
		assertEquals(View.GONE, view(R.id.adBannerView2).getVisibility());
		assertEquals(0, bottomMargin());
		assertNotNull(owner.timer);
		// Cancels the pending reshow so that it cannot fire after the test ends.
		owner.timer.cancel();
	}

	@Test
	public void bannerClickWithoutClickCloseWiresTheCloseButton() {
		// click "2" holds back the close listener until the banner is clicked.
		start("click", "2", "click_close", "false");
		View close = view(R.id.click_close_ad1);
		assertFalse(close.hasOnClickListeners());
		// Without click_close, a banner click keeps the slot visible and attaches the close
		// listener instead of hiding the slot.
		banner(R.id.adBannerViewMain1).performClick();
		assertEquals(View.VISIBLE, view(R.id.adBannerView1).getVisibility());
		assertTrue(close.hasOnClickListeners());
		assertFalse(owner(close).autoClose);
	}
}

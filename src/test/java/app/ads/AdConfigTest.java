/*
 * Robolectric tests of the ad settings. AdPrefs drops writes until init gives it a context, then
 * keeps its values in the "pueer" preferences file. BannerAdView passes the stored id and name to
 * the ad SDK's app sid and sec. ChannelConfig reads the channel from the manifest and a pay switch
 * from the online parameters.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdPrefs and ChannelConfig. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void adPrefsPersistIntoPueerAfterInitOnly() {
		AdPrefs prefs = new AdPrefs();
		// A set before init is dropped: the id still reads "" after init below, and the getters
		// never give null.
		prefs.setBdId("early");
		assertEquals("", prefs.getBdId());
		assertEquals("", prefs.getBdName());

		prefs.init(app);
		assertEquals("", prefs.getBdId());
		prefs.setBdId("id1");
		prefs.setBdName("name1");
		prefs.setVpChannel("123");
		prefs.setKgChannel("9");
		prefs.setWpChannel("w");
		// vpChannel and kgChannel are stored with "vp-" and "k-" put in front of the given value,
		// while wpChannel is stored exactly as given.
		SharedPreferences stored = app.getSharedPreferences("pueer", 0);
		assertEquals("vp-123", stored.getString("vpChannel", null));
		assertEquals("k-9", stored.getString("kgChannel", null));
		assertEquals("w", stored.getString("wpChannel", null));
		// A second, separate instance reads the values back, checking the round trip through the
		// stored file.
		AdPrefs reader = new AdPrefs();
		reader.init(app);
		assertEquals("id1", reader.getBdId());
		assertEquals("name1", reader.getBdName());
	}

	@Test
	public void bannerHandsPersistedIdsToTheAdNetwork() {
		// The shared instance is used because BannerAdView takes its ids from
		// AdPrefs.getInstance().
		AdPrefs.getInstance().init(app);
		AdPrefs.getInstance().setBdId("sid");
		AdPrefs.getInstance().setBdName("sec");
		new BannerAdView(app, new LinearLayout(app));
		assertEquals("sid", AdView.appSid);
		assertEquals("sec", AdView.appSec);
	}

	@Test
	public void channelComesFromManifestAndPayIsOnPastTheCutoff() {
		ChannelConfig config = ChannelConfig.getInstance(app);
		assertEquals("default", config.getChannel(app));
		// The online parameter keyed by the channel name, set to "free", turns pay on.
		app.getSharedPreferences(MobclickAgent.PREFS_NAME, 0).edit().putString("default", "free").commit();
		assertTrue(config.isPayEnabled(app));
	}
}

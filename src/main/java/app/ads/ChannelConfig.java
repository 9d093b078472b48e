/*
 * Decides whether payment is enabled. It reads the install's channel from the manifest meta-data
 * key UMENG_CHANNEL and a remote config value keyed by that channel. The singleton keeps the
 * context passed on first creation and caches the last channel read.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.util.DateUtils;
import app.util.StringUtils;

import com.umeng.analytics.MobclickAgent;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ChannelConfig {
	private static ChannelConfig instance = null;
	private Context context;
	private String channel;

	/**
	 * Once the instance exists, the context passed to later getInstance calls is ignored.
	 */
	private ChannelConfig(Context context) {
		this.context = context;
	}

	public static ChannelConfig getInstance(Context context) {
		synchronized (ChannelConfig.class) {
			if (instance == null) {
				instance = new ChannelConfig(context);
			}
			return instance;
		}
	}

	/**
	 * Returns true at once when the current time is at or past a fixed cutoff. Before the cutoff,
	 * it returns true only if the channel's remote parameter is "pay".
	 */
	public final boolean isPayEnabled(Context context) {
		Boolean enabled = true;

		try {

			SimpleDateFormat datetimeFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			datetimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			// parseDate returns null when parsing fails. format then throws, the catch logs it,
			// and the channel check decides.
			Date startDate = DateUtils.parseDate("2014-03-06 23:03:38",
					"yyyy-MM-dd HH:mm:ss");
			Timestamp ts = Timestamp.valueOf(datetimeFormat.format(startDate));
			long paySchedule = ts.getTime();
			if (System.currentTimeMillis() >= paySchedule) {
				return enabled;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Refreshes the cached channel field read just below.
		getChannel(context);
		if (!StringUtils.isEmpty(channel)) {
			String payString = MobclickAgent.getConfigParams(context, channel);
			Log.e("", "umeng_channel=" + channel + ";payString=" + payString);
			// Only the exact string "pay" enables payment; null, empty or any other value disables
			// it.
			if (payString != null && !payString.equals("")
					&& payString.equals("pay")) {
				enabled = true;
			} else {
				enabled = false;
			}
		} else {
			enabled = false;
		}
		return enabled;
	}

	/**
	 * Stores the UMENG_CHANNEL meta-data value in the channel field. If the package lookup fails,
	 * the exception is logged and the previously cached value is returned.
	 */
	public final String getChannel(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return channel;
	}

}

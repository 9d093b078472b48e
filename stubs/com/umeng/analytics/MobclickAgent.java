/*
 * Stand-in for the analytics SDK's online parameters, which its server sets. Here they are kept on
 * the device in the preferences file PREFS_NAME: write a key there to set its value.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static final String PREFS_NAME = "umeng_online_params";

	/**
	 * The online parameter kept under key, or "" when it is not set.
	 */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString(key, "");
	}
}

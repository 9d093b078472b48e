/*
 * Process-wide singleton that keeps ad network ids and channels in a private SharedPreferences
 * file. Until init runs, prefs and editor are null. In that state setters only update the
 * in-memory field and getters return "". After init, each setter commits at once, so values
 * outlive the process. The two getters read storage, not the fields.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

	public static int retryCount = 10;
	public static Boolean enabled = true;

	private static AdPrefs instance = null;
	private Context context = null;
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;
	
	private long lastUpdate;

	/**
	 * Name of the SharedPreferences file opened by init.
	 */
	private String prefsName = "pueer";

	private int timeoutMillis = 8000;

	private String kgId;
	private String kgChannel;

	private String wpId;
	private String wpChannel;

	private String vpId;
	private String vpChannel;

	private String qsId;

	// 百度
	private String bdId;
	private String bdName;

	private String reservedValue = "";
	private String localCloseAdWall = "";


	/**
	 * Package-private; other code obtains the object through getInstance.
	 */
	AdPrefs() {
		if (editor != null) {
			editor.putString("local_close_ad_wall", localCloseAdWall);
			editor.commit();
		}
		lastUpdate = 0;
	}

	/**
	 * Locking on the class object means concurrent first calls create only one instance.
	 */
	public static AdPrefs getInstance() {
		synchronized (AdPrefs.class) {
			if (instance == null) {
				instance = new AdPrefs();
			}
			return instance;
		}
	}

	/**
	 * Reads the last committed value from storage, so it works in a new process even if setBdId
	 * was never called there.
	 */
	public final String getBdId() {
		if (prefs != null) {
			return prefs.getString("bdId", "");
		} else {
			return "";
		}
	}

	/**
	 * BannerAdView calls this each time it is constructed, before reading the ids.
	 */
	public final void init(Context context) {
		// Each call replaces the stored context, prefs and editor.
		this.context = context;
		prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public final void setVpId(String vpId) {
		this.vpId = vpId;
		if (editor != null) {
			editor.putString("vpId", this.vpId);
			editor.commit();
		}
	}

	public final String getBdName() {
		if (prefs != null) {
			return prefs.getString("bdName", "");
		} else {
			return "";
		}
	}

	/**
	 * Adds a "vp-" prefix: setVpChannel("x") saves "vp-x", and a null argument saves "vp-null".
	 */
	public final void setVpChannel(String vpChannel) {
		this.vpChannel = "vp-" + vpChannel;

		if (editor != null) {
			editor.putString("vpChannel", this.vpChannel);
			editor.commit();
		}
	}

	public final void setQsId(String qsId) {
		this.qsId = qsId;
		if (editor != null) {
			editor.putString("qsId", this.qsId);
			editor.commit();
		}
	}

	public final void setWpId(String wpId) {
		this.wpId = wpId;
		if (editor != null) {
			editor.putString("wpId", this.wpId);
			editor.commit();
		}
	}

	public final void setBdName(String bdName) {
		this.bdName = bdName;
		if (editor != null) {
			editor.putString("bdName", this.bdName);
			editor.commit();
		}
	}

	public final void setBdId(String bdId) {
		this.bdId = bdId;
		if (editor != null) {
			editor.putString("bdId", this.bdId);
			editor.commit();
		}
	}

	public final void setKgId(String kgId) {
		this.kgId = kgId;
		if (editor != null) {
			editor.putString("kgId", this.kgId);
			editor.commit();
		}

	}

	/**
	 * Adds a "k-" prefix the same way: "abc" is stored as "k-abc".
	 */
	public final void setKgChannel(String kgChannel) {
		this.kgChannel = "k-" + kgChannel;
		if (editor != null) {
			editor.putString("kgChannel", this.kgChannel);
			editor.commit();
		}

	}

	/**
	 * Stored as given, with no prefix, unlike the vp and kg channels.
	 */
	public final void setWpChannel(String wpChannel) {
		this.wpChannel = wpChannel;
		if (editor != null) {
			editor.putString("wpChannel", this.wpChannel);
			editor.commit();
		}
	}
}

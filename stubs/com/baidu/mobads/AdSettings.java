/*
 * Stand-in for the ad network SDK's settings. The keywords only steer which ads the network picks,
 * and the stand-in picks none, so it takes them and does nothing.
 */
package com.baidu.mobads;

public class AdSettings {

	public static void setKey(String[] keys) {
	}
}

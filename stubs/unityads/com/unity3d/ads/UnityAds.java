// Stand-in for the Unity Ads SDK (an ad service is not rebuilt here): only the calls the app makes; it never has an ad ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
	}

	public static boolean isReady() {
		return false;
	}

	/**
	 * Unlike Unity Ads, shows nothing, calls no listener.
	 */
	public static void show(Activity activity) {
	}
}

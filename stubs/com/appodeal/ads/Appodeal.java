// Stand-in for the Appodeal ad SDK, which is not rebuilt here: it shows no ad and logs each call.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
  private static final String TAG = "Appodeal";

  public static void initialize(Activity activity, String appKey, int adTypes) {
    Log.i(TAG, "initialize(" + activity.getClass().getName() + ", ad types " + adTypes + ")");
  }

  public static void show(Activity activity, int adTypes) {
    Log.i(TAG, "show(" + activity.getClass().getName() + ", ad types " + adTypes + ")");
  }
}

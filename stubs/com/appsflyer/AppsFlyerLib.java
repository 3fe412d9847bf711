// Stand-in for the AppsFlyer SDK, an attribution service that is not rebuilt here: it reaches no
// service and makes the id itself, once per process.
package com.appsflyer;

import android.content.Context;
import java.util.UUID;

public class AppsFlyerLib {
  private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
  private final String uid = UUID.randomUUID().toString();

  public static AppsFlyerLib getInstance() {
    return INSTANCE;
  }

  public String getAppsFlyerUID(Context context) {
    return uid;
  }
}

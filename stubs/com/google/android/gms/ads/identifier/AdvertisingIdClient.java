// Stand-in for Google's advertising id client, part of an ad service that is not rebuilt here:
// it reaches no service and makes the id itself, once per process.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.util.UUID;

public class AdvertisingIdClient {
  private static final Info INFO = new Info();

  public static Info getAdvertisingIdInfo(Context context) {
    return INFO;
  }

  public static class Info {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
      return id;
    }
  }
}

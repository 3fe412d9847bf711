// Stand-in for the Kochava SDK, an attribution service that is not rebuilt here: it reaches no
// service and makes the id itself, once per process.
package com.kochava.base;

import java.util.UUID;

public class Tracker {
  private static final String DEVICE_ID = UUID.randomUUID().toString();

  public static String getDeviceId() {
    return DEVICE_ID;
  }
}

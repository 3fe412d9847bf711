// Stand-in for the AppMetrica SDK, an analytics service that is not rebuilt here: it reaches no
// service and hands the listener an id made once per process.
package com.yandex.metrica;

import java.util.UUID;

public class YandexMetrica {
  private static final String DEVICE_ID = UUID.randomUUID().toString();

  public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
    listener.onLoaded(DEVICE_ID);
  }
}

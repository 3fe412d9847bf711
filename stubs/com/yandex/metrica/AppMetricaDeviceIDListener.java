// Stand-in for the AppMetrica SDK's listener of the device id (see YandexMetrica).
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
  void onLoaded(String deviceId);

  void onError(Reason reason);

  enum Reason {
    UNKNOWN
  }
}

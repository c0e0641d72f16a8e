/*
 * Returns the platform ANDROID_ID, reading it from Settings.Secure once and then reusing the copy
 * held in AppData.deviceId.
 */
package app.valvovan.android.util

import android.content.Context
import android.provider.Settings

import app.valvovan.android.AppData

class ProvideDeviceData(
  val context: Context,
) {
  fun provideDeviceID(): String? {
    if (AppData.deviceId == null) {
      AppData.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
    return AppData.deviceId
  }
}

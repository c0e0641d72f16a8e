/*
 * Persists app state in the supplied SharedPreferences, one key per property. The three model
 * properties are stored as Gson JSON and decoded again on every read. The String properties and
 * appLaunchCount keep an in-memory copy that is loaded from preferences only while it still holds
 * its default, and the Boolean properties read preferences on every access. Every setter updates
 * the backing field and queues an asynchronous write with apply(). clearAll() resets chosen
 * values, logs out through RevenueManager and then wipes the whole preference file.
 */
package app.valvovan.android.util

import android.content.SharedPreferences

import app.valvovan.android.RevenueManager
import app.valvovan.android.network.models.PackageModel
import app.valvovan.android.network.models.SaveModel
import app.valvovan.android.network.models.SettingModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores values in shared preferences
 * all values are stored to be maintained even after reboot, restart or app termination
 *
 * @param prefs The shared preferences to store the values in
 */
class PrefService(
    private val prefs: SharedPreferences,
) {

  /**
   * The getter ignores the backing field and decodes the stored JSON each time, so the SaveModel()
   * initializer is never returned; with nothing stored, the default "" reaches Gson, which yields
   * null.
   */
  var saveModel: SaveModel? = SaveModel()
    get() {
      val json = prefs.getString(KEY_SAVE_MODEL, "")
      return Gson().fromJson(json, object : TypeToken<SaveModel>() {}.type)
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_SAVE_MODEL, gloToJson(value)).apply()
    }

  /**
   * Same store-as-JSON, decode-on-read pattern as saveModel, under its own key.
   */
  var packageModel: PackageModel? = PackageModel()
    get() {
      val json = prefs.getString(KEY_PACKAGE_MODEL, "")
      return Gson().fromJson(json, object : TypeToken<PackageModel>() {}.type)
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_PACKAGE_MODEL, gloToJson(value)).apply()
    }

  var settingModel: SettingModel? = SettingModel()
    get() {
      val json = prefs.getString(KEY_SETTING_MODEL, "")
      return Gson().fromJson(json, object : TypeToken<SettingModel>() {}.type)
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_SETTING_MODEL, gloToJson(value)).apply()
    }

  // Cached in memory; read from preferences only while the cache is empty
  var token: String = ""
    get() {
      if (field == "") field = prefs.getString(KEY_TOKEN, "").orEmpty()
      return field
    }
    set(value) {
      // Setting "" writes an empty string, and because "" also means not cached, every later get
      // reads preferences again.
      field = value
      prefs.edit().putString(KEY_TOKEN, value).apply()
    }

  /**
   * sessionData, userIdStr and countryS follow the same cache-then-read rule as token.
   */
  var sessionData: String = ""
    get() {
      if (field == "") field = prefs.getString(KEY_SESSION_DATA, "").orEmpty()
      return field
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_SESSION_DATA, value).apply()
    }

  var userIdStr: String = ""
    get() {
      if (field == "") field = prefs.getString(KEY_USER_ID_STR, "").orEmpty()
      return field
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_USER_ID_STR, value).apply()
    }

  /**
   * Like the other Boolean properties, the getter reads preferences on every access, so the field
   * assigned in the setter is never returned; the default applies while no value is stored.
   */
  var volumeClose: Boolean = true
    get() = prefs.getBoolean(KEY_VOLUME_DOWN, true)
    set(value) {
      field = value
      prefs.edit().putBoolean(KEY_VOLUME_DOWN, value).apply()
    }

  var firstMessage: Boolean = true
    get() = prefs.getBoolean(KEY_FIRST_MESSAGE, true)
    set(value) {
      field = value
      prefs.edit().putBoolean(KEY_FIRST_MESSAGE, value).apply()
    }

  var rateUsClicked: Boolean = false
    get() = prefs.getBoolean(KEY_RATE_US_CLICK, false)
    set(value) {
      field = value
      prefs.edit().putBoolean(KEY_RATE_US_CLICK, value).apply()
    }

  var appLaunchCount: Int = 0
    get() {
      // Zero doubles as not loaded: with 5 stored, the first get caches 5 and later gets skip
      // preferences, while a stored 0 is read again on each access.
      if (field == 0) field = prefs.getInt(KEY_APP_LAUNCH_COUNT, 0)
      return field
    }
    set(value) {
      field = value
      prefs.edit().putInt(KEY_APP_LAUNCH_COUNT, value).apply()
    }

  var countryS: String = ""
    get() {
      if (field == "") field = prefs.getString(KEY_COUNTRY_S, "").orEmpty()
      return field
    }
    set(value) {
      field = value
      prefs.edit().putString(KEY_COUNTRY_S, value).apply()
    }

  var onBoardingFinish: Boolean = false
    get() = prefs.getBoolean(KEY_ONBOARDING_FINISH, false)
    set(value) {
      field = value
      prefs.edit().putBoolean(KEY_ONBOARDING_FINISH, value).apply()
    }

  /**
   * The setters reset the cached sessionData, userIdStr and token. clear() then removes every
   * stored key, while countryS and appLaunchCount keep any value already cached in this instance.
   */
  fun clearAll() {
    sessionData = ""
    userIdStr = ""
    token = ""
    rateUsClicked = false
    RevenueManager.logOut()
    prefs.edit().clear().apply()
  }

  companion object {

    /**
     * These strings are the key names in the preference file; renaming one leaves values saved
     * under the old name unread.
     */
    private const val KEY_SAVE_MODEL = "KEY_SAVE_MODEL"
    private const val KEY_PACKAGE_MODEL = "KEY_PACKAGE_MODEL"
    private const val KEY_SETTING_MODEL = "KEY_SETTING_MODEL"
    private const val KEY_TOKEN = "KEY_TOKEN"
    private const val KEY_SESSION_DATA = "KEY_SESSION_DATA"
    private const val KEY_USER_ID_STR = "KEY_USER_ID_STR"
    private const val KEY_VOLUME_DOWN = "KEY_VOLUME_DOWN"
    private const val KEY_FIRST_MESSAGE = "KEY_FIRST_MESSAGE"
    private const val KEY_APP_LAUNCH_COUNT = "KEY_APP_LAUNCH_COUNT"
    private const val KEY_RATE_US_CLICK = "KEY_RATE_US_CLICK"
    private const val KEY_ONBOARDING_FINISH = "KEY_ONBOARDING_FINISH"
    private const val KEY_COUNTRY_S = "KEY_COUNTRY_S"
  }
}

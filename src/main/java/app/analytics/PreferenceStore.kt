package app.analytics

import android.content.SharedPreferences

/**
 * String values kept in the shared preferences; a key never put reads as "".
 */
class PreferenceStore(private val preferences: SharedPreferences) {
    fun get(key: String): String = preferences.getString(key, "") ?: ""

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

/*
 * Keeps the lockscreen settings in a private SharedPreferences file: the PIN code, the lock type
 * stored as a LockscreenType ordinal, and the maximum and remaining try counts. Every setter
 * writes with apply(). The lock type can also be read as LiveData that follows later changes to
 * the type key.
 */
package de.elnonix.lockscreen

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData

class LockscreenPreferences(
    context: Context
) {
    private val preferences = context.getSharedPreferences("lockscreen_prefs", Context.MODE_PRIVATE)

    fun getCode() = preferences.getString("key_lockscreen_code", null)

    /**
     * The type is stored as an enum ordinal and falls back to NONE when absent, so reordering
     * LockscreenType changes what stored values mean.
     */
    fun getType() = preferences.getInt("key_lockscreen_type", LockscreenType.NONE.ordinal)

    fun getTypeLiveData(): LiveData<LockscreenType> = LockScreenTypeLiveData(preferences)

    fun clearCode() = preferences.edit().remove("key_lockscreen_code").apply()

    fun setCode(code: String) = preferences.edit().putString("key_lockscreen_code", code).apply()

    fun setType(type: Int) = preferences.edit().putInt("key_lockscreen_type", type).apply()

    fun getMaxTries() = preferences.getInt("key_lockscreen_max_tries", 3)

    /**
     * Before any write, the remaining tries default to 3, the same as the default maximum.
     */
    fun getTries() = preferences.getInt("key_lockscreen_tries", 3)

    fun setMaxTries(tries: Int) = preferences.edit().putInt("key_lockscreen_max_tries", tries).apply()

    fun setTries(tries: Int) = preferences.edit().putInt("key_lockscreen_tries", tries).apply()

    /**
     * While it has active observers, this LiveData pushes the current type and then every later
     * change to the type key; it stops listening when it goes inactive.
     */
    inner class LockScreenTypeLiveData(private val preferences: SharedPreferences) : LiveData<LockscreenType>() {
        // The listener is kept in a field because SharedPreferences holds its change listeners
        // weakly.
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "key_lockscreen_type")
                setValue(readType())
        }

        // Maps the stored ordinal back to the enum by index, so a stored number outside 0..2
        // throws.
        private fun readType() = LockscreenType.values()[preferences.getInt("key_lockscreen_type", LockscreenType.NONE.ordinal)]

        override fun onActive() {
            super.onActive()
            setValue(readType())
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            super.onInactive()
        }
    }
}

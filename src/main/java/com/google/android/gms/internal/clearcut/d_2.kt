package com.google.android.gms.internal.clearcut

import preferences.PreferencesProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String stored in the owner's shared preferences under key (made-up name); it reads "" until a
 * value is stored. The int is the kind the callers pass (4: a plain string).
 */
class d_2(private val key: String, private val kind: Int) : ReadWriteProperty<PreferencesProvider, String> {
    override fun getValue(thisRef: PreferencesProvider, property: KProperty<*>): String =
        thisRef.preferences.getString(key, "") ?: ""

    override fun setValue(thisRef: PreferencesProvider, property: KProperty<*>, value: String) {
        thisRef.preferences.edit().putString(key, value).apply()
    }
}

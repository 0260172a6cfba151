/*
 * Wipes every key in the store's shared preferences; apply() writes asynchronously.
 */
package com.bririro.app.fantasy.yahoo

fun YahooSessionStore.clearPrefs() {
    prefs.edit().clear().apply()
}

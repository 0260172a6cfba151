/*
 * Loads the stored session, hands it (null included) to updateSession, then returns it.
 */
package com.bririro.app.fantasy.yahoo

suspend fun YahooSessionStore.loadStoredValue(): String? =
    loadSession().also { updateSession(it) }

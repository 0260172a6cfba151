package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the value, stores it back and hands it to the caller.
internal suspend fun YahooSessionStore.fetchAndStore(): String = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher; whatever fetchValue returns is stored before being handed back.
    val value = fetchValue()
    storeValue(value)
    value
}

/*
 * Holds one Yahoo session string and mirrors it into three StateFlows: the session itself, whether
 * one exists, and whether any load or update has happened yet. The value is kept in encrypted
 * SharedPreferences that are opened lazily, and a separate plain file is used if the encrypted one
 * can't be created. saveSession and clearSession write on the IO dispatcher and then publish
 * through updateSession, while fetchValue and storeValue split reading and publishing into two
 * calls. Blank values count as no session throughout.
 */
package com.bririro.app.fantasy.yahoo

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class YahooSessionStore(private val context: Context) {

    /**
     * The first access builds the key and opens the file, so whichever thread touches prefs first
     * pays that cost, and fetchValue can be that caller.
     */
    val prefs: SharedPreferences by lazy { openPrefs() }

    /**
     * Opens the encrypted session store, degrading to plain prefs when the encrypted
     * store can't be created, so the Yahoo fantasy flow doesn't crash.
     */
    private fun openPrefs(): SharedPreferences =
        runCatching {
            val keyBuilder = MasterKey.Builder(context)
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            EncryptedSharedPreferences.create(context, FILE_NAME, keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        }
            .getOrElse {
                Log.w(
                    TAG,
                    "EncryptedSharedPreferences for the Yahoo session unavailable on API " +
                        "${Build.VERSION.SDK_INT}; falling back to plain prefs.",
                    it
                )
                // The different file name keeps the fallback apart from the encrypted file, so a
                // session saved in one is not seen through the other.
                context.getSharedPreferences("${FILE_NAME}_fallback", Context.MODE_PRIVATE)
            }

    private val _session = MutableStateFlow<String?>(null)
    val session: StateFlow<String?> = _session.asStateFlow()

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    /**
     * Stays false until the first updateSession, so observers can tell "not read yet" from "no
     * session".
     */
    private val _isLoaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded.asStateFlow()

    /** Reads the stored session on the IO dispatcher; null when none is stored. */
    suspend fun loadSession(): String? = withContext(Dispatchers.IO) { readSession() }

    private fun readSession(): String? =
        runCatching { prefs.getString(KEY_SESSION, null) }.getOrNull()?.takeIf { !it.isBlank() }

    suspend fun saveSession(token: String) {
        val trimmed = token.trim()
        // A blank token is ignored and any stored session is kept; for example, " abc " is saved
        // as "abc".
        if (trimmed.isEmpty()) return
        withContext(Dispatchers.IO) { prefs.edit().putString(KEY_SESSION, trimmed).apply() }
        updateSession(trimmed)
    }

    suspend fun clearSession() {
        withContext(Dispatchers.IO) { prefs.edit { remove(KEY_SESSION) } }
        updateSession(null)
    }

    fun updateSession(token: String?) {
        _session.value = token
        // Connected depends only on nullness, so callers must pass null rather than a blank
        // string, as storeValue does.
        _isConnected.value = token != null
        _isLoaded.value = true
    }

    /** The stored session, blank when none is stored (read on the caller's dispatcher). */
    fun fetchValue(): String = readSession().orEmpty()

    /** Publishes a fetched session to the flows; blank clears them. */
    fun storeValue(value: String) = updateSession(value.takeIf { it.isNotBlank() })

    private companion object {
        const val TAG = "YahooSessionStore"
        const val FILE_NAME = "yahoo_fantasy_session"
        const val KEY_SESSION = "session"
    }
}

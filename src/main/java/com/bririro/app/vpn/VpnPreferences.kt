/*
 * Keeps VPN settings in one private SharedPreferences file: a selected-provider key, plus a config
 * key and a username key for each provider, named after the provider's key. Config text passes
 * through CredentialCrypto on write and on read, while usernames are stored as plain trimmed text.
 * Writes use the core-ktx edit block, which applies asynchronously.
 */
package com.bririro.app.vpn

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bririro.app.vpn.model.VpnProviderType

/** Local persistence for VPN settings: selected provider, per-provider WireGuard config text
 *  (encrypted at rest), and stored usernames. */
class VpnPreferences(context: Context, private val crypto: com.bririro.data.security.CredentialCrypto) {

    private companion object {
        const val PREFS_NAME = "ducktv_vpn_prefs"
        const val KEY_PROVIDER = "selected_provider"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * An unset or unrecognised stored key falls back to DUCKTV.
     */
    fun getSelectedProvider(): VpnProviderType {
        val raw = prefs.getString(KEY_PROVIDER, null)
        return VpnProviderType.entries.find { it.key == raw } ?: VpnProviderType.DUCKTV
    }

    fun setSelectedProvider(type: VpnProviderType) {
        prefs.edit { putString(KEY_PROVIDER, type.key) }
    }

    /**
     * Any exception from decryptIfNeeded is swallowed and returned as null, the same result as a
     * missing entry.
     */
    fun getConfig(type: VpnProviderType): String? {
        val raw = prefs.getString("conf_${type.key}", null) ?: return null
        return runCatching { crypto.decryptIfNeeded(raw) }.getOrNull()
    }

    /**
     * Null or blank input deletes the entry instead of storing an empty value.
     */
    fun saveConfig(type: VpnProviderType, config: String?) {
        if (config.isNullOrBlank()) {
            prefs.edit { remove("conf_${type.key}") }
        } else {
            prefs.edit { putString("conf_${type.key}", crypto.encryptIfNeeded(config.trim())) }
        }
    }

    fun getUsername(type: VpnProviderType): String? =
        prefs.getString("user_${type.key}", null)

    fun saveUsername(type: VpnProviderType, username: String?) {
        if (username.isNullOrBlank()) {
            prefs.edit { remove("user_${type.key}") }
        } else {
            prefs.edit { putString("user_${type.key}", username.trim()) }
        }
    }

    fun hasConfig(type: VpnProviderType): Boolean =
        prefs.contains("conf_${type.key}")

    /** Removes saved config/username for the given provider. */
    fun clearProvider(type: VpnProviderType) {
        // Both removals go into one editor, so they are applied together.
        prefs.edit {
            remove("conf_${type.key}")
            remove("user_${type.key}")
        }
    }
}

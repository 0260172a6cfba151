package app.network

import android.content.Context
import app.settings.PreferencesRepository

/** Watches the device's network for the player (its context and settings). */
class NetworkMonitor(val context: Context, val preferencesRepository: PreferencesRepository)

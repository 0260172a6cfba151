/*
 * Carries an InternetSpeedTestSnapshot as one implementation of PlaybackMode.
 */
package app.ui.settings

data class Success(
    val snapshot: InternetSpeedTestSnapshot
) : PlaybackMode

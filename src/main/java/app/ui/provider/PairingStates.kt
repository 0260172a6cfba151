package app.ui.provider

import com.bririro.app.pairing.PairingSession

/** Asking the pairing service for a code. */
data object PairingStarting : SetupAction

/** The code to type on the phone, shown until the phone hands a playlist over. */
data class PairingCodeShown(val session: PairingSession) : SetupAction

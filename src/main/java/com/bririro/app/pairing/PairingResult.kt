package com.bririro.app.pairing

/**
 * The outcome of one poll of a pairing code (PairingClient.pollPairing).
 */
sealed interface PairingResult

/** The phone has not finished yet; poll again. */
data object PairingPending : PairingResult

/** The code is gone (HTTP 404). */
data object PairingExpired : PairingResult

/** The service asks to slow down (HTTP 429). */
data object PairingRateLimited : PairingResult

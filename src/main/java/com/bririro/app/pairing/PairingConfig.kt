package com.bririro.app.pairing

/**
 * The playlist a paired phone hands over: Xtream login or M3U address, as PairingClient.parseConfig reads it.
 */
sealed interface PairingConfig

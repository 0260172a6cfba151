/*
 * Result of a poll whose status was ready and whose config parsed.
 */
package com.bririro.app.pairing

data class PairingReady(val config: PairingConfig) : PairingResult {
    override fun toString(): String = "Ready(config=$config)"
}

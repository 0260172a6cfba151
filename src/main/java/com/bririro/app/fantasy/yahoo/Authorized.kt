package com.bririro.app.fantasy.yahoo

/** Pairing completed; holds the [session]. */
data class Authorized(val session: String) : LinkState

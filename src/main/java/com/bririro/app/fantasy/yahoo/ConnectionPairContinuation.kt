/*
 * Pairs the session's loaded and connected flags, in that order, for combine.
 */
package com.bririro.app.fantasy.yahoo

internal fun connectionPair(loaded: Boolean, connected: Boolean): Pair<Boolean, Boolean> =
    Pair(loaded, connected)

/*
 * Marker interface with no members, implemented by LinkPending and LinkExpired.
 */
package com.bririro.app.fantasy.yahoo;

public interface LinkState {
}

/*
 * Final class with no members, so it carries no state or behavior.
 */
package com.bririro.app.fantasy.yahoo;

public final class YahooEmptyHolderV {
}

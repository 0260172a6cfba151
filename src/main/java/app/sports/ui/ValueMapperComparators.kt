package app.sports.ui

import com.bririro.app.vpn.VpnValueMapper

/**
 * Orders values by each of [selectors] in turn, the next one breaking the ties of the one before (the given
 * LeagueTeamsLoader sorts a league's games so: live, upcoming, the rest, then by start time). Each selector gives a
 * Comparable value or null (null first).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> compareBy(vararg selectors: VpnValueMapper): Comparator<T> = Comparator { a, b ->
    for (selector in selectors) {
        val order = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
        if (order != 0) return@Comparator order
    }
    0
}

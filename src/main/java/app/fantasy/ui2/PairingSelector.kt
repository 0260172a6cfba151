package app.fantasy.ui2

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer

/**
 * Returns a mapper that turns each roster player into a pairing option, with a selection state
 * checked against selectedKeys.
 */
internal fun pairingOptionMapper(selectedKeys: List<String>, limit: Int?) =
    { p: YahooRosterPlayer ->
        pairingOption(selectionState(p.playerKey, selectedKeys), p.playerKey, p.displayName, limit)
    }

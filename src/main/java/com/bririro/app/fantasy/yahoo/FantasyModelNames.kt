package com.bririro.app.fantasy.yahoo

// The fantasy screens' names of the payload's parts.

/** A player of a fantasy roster. */
typealias FantasyPlayer = YahooRosterPlayer

/** One side of the week's fantasy matchup. */
typealias FantasyMatchupSide = YahooMatchupSide

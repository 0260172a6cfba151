package com.bririro.app.fantasy.yahoo

/** The fantasy screens' name for the team payload (YahooFantasyUiState.payload). */
typealias YahooFantasyPayload = YahooTeamPayload

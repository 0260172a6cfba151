package app.sports.ui

import com.bririro.domain.model.sports.GameSummary

/** A game's summary as a callback hands it on (SummaryCallbackAction passes it to its callback). */
class GameSummaryHolder(val summary: GameSummary)

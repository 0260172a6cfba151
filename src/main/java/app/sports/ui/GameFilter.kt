package app.sports.ui

import com.bririro.domain.model.sports.SportsGame

/** The score grid's per-game filter: [matches] marks a card whose score stays hidden (the spoiler shield's GameVisibilityFilter). */
interface GameFilter {
    fun matches(game: SportsGame): Boolean
}

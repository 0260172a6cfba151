package app.sports.ui

/** The score grid's spoiler filter (ScoreGrid's selectedFilter): the shield that rememberSpoilerShield builds. */
typealias GameFilter = GameVisibilityFilter

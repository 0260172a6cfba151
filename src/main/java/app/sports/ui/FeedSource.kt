package app.sports.ui

import com.bririro.domain.model.sports.F1DriverSeason

/**
 * What an F1 driver's season block reads (FeedLambda hands it on): the [season] once DriverSeasonLoad has it, and
 * whether it [isLoading] still.
 */
class FeedSource(val season: F1DriverSeason?, val isLoading: Boolean)

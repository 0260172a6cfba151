package com.bririro.app.ui.screens.sports

import com.bririro.domain.model.sports.F1DriverSeason
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.NewsHeadline

/**
 * An F1 driver's detail page as SportsViewModel holds it (driverDetail): the standings row it opened from, whether its
 * season is still loading, the season (driverSeasonLoad), the driver's live-timing entry and the F1 news (driverStandingUpdate).
 */
data class DriverDetailState(
    val standing: F1DriverStanding,
    val isLoading: Boolean,
    val season: F1DriverSeason?,
    val liveEntry: F1LiveEntry?,
    val standings: List<NewsHeadline>,
)

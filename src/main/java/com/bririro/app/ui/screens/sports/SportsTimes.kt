package com.bririro.app.ui.screens.sports

import java.time.ZoneId

/** The time zone the sports schedules are read in (the leagues' own, US Eastern). */
object SportsTimes {
    val zone: ZoneId = ZoneId.of("America/New_York")
}

package com.bririro.app.ui.screens.sports

import com.bririro.data.remote.jolpica.JolpicaConfig
import com.bririro.data.remote.openf1.Openf1Config
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.jolpica.JolpicaStubServer
import stubs.servers.jolpica.StubRace
import stubs.servers.jolpica.StubResult
import stubs.servers.openf1.OpenF1Data
import stubs.servers.openf1.OpenF1StubServer

/**
 * From the start on a TV, against the Jolpica and OpenF1 stand-ins: the F1 tab's standings open a driver's detail, and
 * the live session's Watch says that no channel of the provider's lineup carries it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsF1DriverFromTheStartTest : SportsFromTheStart() {
    @Test
    fun anF1DriverOpensAndTheSessionWatchSaysNoChannelCarriesIt() {
        val year = now.atZone(ZoneOffset.UTC).year
        fun result(id: String, given: String, family: String, team: String, position: Int) =
            StubResult(id, id.take(3).uppercase(), given, family, position.toString(), "X", team, team, grid = position, position = position)
        val jolpica = JolpicaStubServer(listOf(
            StubRace(year, 1, "Opening GP", "c1", "Circuit 1", "Town", "Land", "$year-03-01", "14:00:00Z",
                results = listOf(result("alpha", "Alma", "Pell", "Red", 1), result("beta", "Bern", "Tasso", "Blue", 2))),
        )).also { servers += it }
        jolpica.start()
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, jolpica.baseUrl())
        val start = now.minus(30, ChronoUnit.MINUTES)
        val openF1 = OpenF1StubServer(OpenF1Data.parse("""{
            "sessions": [{"session_key": 9100, "session_name": "Race", "country_name": "Land", "year": $year,
                          "date_start": "$start", "date_end": "${start.plus(2, ChronoUnit.HOURS)}"}],
            "drivers": [{"session_key": 9100, "driver_number": 1, "full_name": "Alma Pell", "name_acronym": "ALP", "team_name": "Red"}],
            "position": [{"session_key": 9100, "driver_number": 1, "position": 1, "date": "$start"}]
        }""")).also { servers += it }
        openF1.start()
        System.setProperty(Openf1Config.BASE_URL_PROPERTY, openF1.baseUrl())
        openSports()
        until { press("F1") }
        until { "Driver standings" in windowTexts() }
        val driver = windowTexts().first { "Pell" in it }
        // OK on a driver's row opens the driver's detail; Back returns to the standings.
        until { press(driver) }
        until { "Back" in windowTexts() && "Driver standings" !in windowTexts() }
        until { press("Back") }
        until { "Driver standings" in windowTexts() }
        // Watch: the provider's lineup has no F1 channel, so the tab says so until the notice is dismissed.
        until { press("Watch") }
        until { "No F1 channel" in windowTexts() }
        until { press("OK") }
        until { "No F1 channel" !in windowTexts() }
    }
}

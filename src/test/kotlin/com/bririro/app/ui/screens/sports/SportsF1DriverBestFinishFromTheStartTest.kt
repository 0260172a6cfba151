package com.bririro.app.ui.screens.sports

import com.bririro.data.remote.jolpica.JolpicaConfig
import com.bririro.data.remote.openf1.Openf1Config
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.jolpica.JolpicaStubServer
import stubs.servers.jolpica.StubRace
import stubs.servers.jolpica.StubResult
import stubs.servers.openf1.OpenF1Data
import stubs.servers.openf1.OpenF1StubServer

/** From the start on a TV, against the Jolpica and OpenF1 stand-ins: a driver's detail gives the season's best finish. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsF1DriverBestFinishFromTheStartTest : SportsFromTheStart() {
    @Test
    fun aDriversBestFinishIsTheirHighestPlaceNotTheLastRace() {
        val year = now.atZone(ZoneOffset.UTC).year
        fun result(id: String, family: String, position: Int) =
            StubResult(id, id.take(3).uppercase(), "A", family, position.toString(), "X", "red", "Red", grid = position, position = position)
        // Pell wins the first race and is third in the second, the last.
        val jolpica = JolpicaStubServer(listOf(
            StubRace(year, 1, "Opening GP", "c1", "Circuit 1", "Town", "Land", "$year-03-01", "14:00:00Z",
                results = listOf(result("alpha", "Pell", 1), result("beta", "Tasso", 2))),
            StubRace(year, 2, "Second GP", "c2", "Circuit 2", "Town", "Land", "$year-03-15", "14:00:00Z",
                results = listOf(result("beta", "Tasso", 1), result("gamma", "Ruiz", 2), result("alpha", "Pell", 3))),
        )).also { servers += it }
        jolpica.start()
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, jolpica.baseUrl())
        val openF1 = OpenF1StubServer(OpenF1Data.parse("""{"sessions": []}""")).also { servers += it }
        openF1.start()
        System.setProperty(Openf1Config.BASE_URL_PROPERTY, openF1.baseUrl())
        openSports()
        until { press("F1") }
        until { "Driver standings" in windowTexts() }
        until { press(windowTexts().first { "Pell" in it }) }
        // The season in the detail: a win and a third place (the last race), so the best finish is P1.
        until { windowTexts().any { it.startsWith("Season: ") } }
        assertEquals("Season: 1 wins · 2 podiums · 1 poles · best P1", windowTexts().first { it.startsWith("Season: ") })
    }
}

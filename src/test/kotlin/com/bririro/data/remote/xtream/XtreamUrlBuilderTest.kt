package com.bririro.data.remote.xtream

import org.junit.Assert.assertEquals
import org.junit.Test

/** The panel addresses the app builds from what a user types, and the credential scrubbing of logged texts. */
class XtreamUrlBuilderTest {
    @Test
    fun baseUrlLosesSlashesAndPlayerApiAndGainsAScheme() {
        assertEquals("http://panel.example:8080", XtreamUrlBuilder.normalizeBaseUrl(" panel.example:8080/player_api.php/ "))
        assertEquals("HTTPS://panel.example", XtreamUrlBuilder.normalizeBaseUrl("HTTPS://panel.example//"))
    }

    @Test
    fun apiUrlEncodesCredentialsAndSkipsNullQueryValues() {
        assertEquals(
            "http://p/player_api.php?username=a+b&password=p%26w%3D1&action=get_live_streams&limit=5",
            XtreamUrlBuilder.buildUrl("p", "a b", "p&w=1", "get_live_streams", mapOf("category_id" to null, "limit" to 5)),
        )
        assertEquals("http://p/player_api.php?username=u&password=p", XtreamUrlBuilder.buildUrl("p", "u", "p", " "))
    }

    @Test
    fun streamUrlFallsBackToTsForLiveAndMp4OtherwiseAndTrimsTheDot() {
        assertEquals("http://p/live/u/p/7.ts", XtreamUrlBuilder.buildStreamUrl("p", "u", "p", XtreamStreamKind.LIVE, 7, null))
        assertEquals("http://p/movie/u/p/7.mp4", XtreamUrlBuilder.buildStreamUrl("p", "u", "p", XtreamStreamKind.VOD, 7, " "))
        assertEquals("http://p/series/u/p/7.mkv", XtreamUrlBuilder.buildStreamUrl("p", "u", "p", XtreamStreamKind.SERIES, 7, ".mkv"))
    }

    @Test
    fun sanitizeHidesCredentialsInQueriesAndStreamPaths() {
        assertEquals(
            "GET http://p/player_api.php?USERNAME=***&password=***&action=x failed for http://p/live/***/***/7.ts",
            XtreamUrlBuilder.sanitize("GET http://p/player_api.php?USERNAME=bob&password=hunter2&action=x failed for http://p/live/bob/hunter2/7.ts"),
        )
    }
}

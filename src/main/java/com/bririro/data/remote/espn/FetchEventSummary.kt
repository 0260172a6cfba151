/*
 * Builds the summary URL for one event, runs a blocking GET on the IO dispatcher and decodes the
 * JSON body into EspnSummaryDto. A non-success status or a missing body is thrown as IOException
 * naming the league id and event id.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnSummaryDto
import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

/**
 * Fetch the event summary from ESPN's per-league summary endpoint.
 */
suspend fun EspnRemoteSource.fetchEventSummary(
    league: LeagueRef,
    eventId: String,
): EspnSummaryDto = withContext(Dispatchers.IO) {
    // The URL takes the form base/sportPath/leaguePath/summary?event=<eventId>, and eventId is
    // appended exactly as passed.
    val url = buildString {
        append(EspnConfig.baseUrl()).append('/')
        append(league.sportPath).append('/')
        append(league.leaguePath)
        append("/summary?event=").append(eventId)
    }
    val request = Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()

    // execute() blocks, which is why the body runs under Dispatchers.IO; use closes the response
    // on every path, including both throws.
    EspnRemoteSource.getClient(this@fetchEventSummary).newCall(request).execute().use { resp ->
        if (!resp.isSuccessful) {
            throw IOException("ESPN summary HTTP ${resp.code} for ${league.id}/$eventId")
        }
        val body = resp.body
            ?: throw IOException("ESPN summary empty body for ${league.id}/$eventId")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchEventSummary).decodeFromStream(stream)
        }
    }
}

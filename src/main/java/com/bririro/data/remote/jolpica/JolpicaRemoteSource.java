/*
 * Turns each service request into an Ergast-style URL on the root that JolpicaConfig.baseUrl()
 * returns at call time. Each URL goes to fetch, which moves onto the IO dispatcher and runs a
 * JolpicaFetchBlock given the URL, this source and a short request name. The client and Json
 * decoder are fixed at construction and reach that block only through the static accessors.
 */
package com.bririro.data.remote.jolpica;

import com.bririro.data.remote.jolpica.dto.ErgastResponseDto;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

public final class JolpicaRemoteSource implements JolpicaService {
    private final OkHttpClient client;
    private final Json json;

    public JolpicaRemoteSource(OkHttpClient client, Json json) {
        this.client = client;
        this.json = json;
    }

    // Static accessors used by the request block declared outside this class.
    public static final OkHttpClient getClient(JolpicaRemoteSource source) {
        return source.client;
    }

    public static final Json getJson(JolpicaRemoteSource source) {
        return source.json;
    }

    // Runs the request for the given URL on the IO dispatcher.
    public final Object fetch(String url, String requestName, Continuation<? super ErgastResponseDto> continuation) {
        // Returns whatever withContext returns: the decoded envelope when the block finishes
        // without suspending, or the coroutine suspended marker, in which case the envelope
        // arrives later through the continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new JolpicaFetchBlock(url, this, requestName, null), continuation);
    }

    @Override
    public final Object fetchSchedule(int season, Continuation<? super ErgastResponseDto> continuation) {
        // With season 7 this requests the root plus "/7.json" under the request name "schedule/7".
        return fetch(JolpicaConfig.baseUrl() + "/" + season + ".json", "schedule/" + season, continuation);
    }

    @Override
    public final Object fetchLatestResults(Continuation<? super ErgastResponseDto> continuation) {
        return fetch(JolpicaConfig.baseUrl() + "/current/last/results.json", "results/last", continuation);
    }

    @Override
    public final Object fetchDriverStandings(Continuation<? super ErgastResponseDto> continuation) {
        return fetch(JolpicaConfig.baseUrl() + "/current/driverStandings.json", "driverStandings", continuation);
    }

    @Override
    public final Object fetchConstructorStandings(Continuation<? super ErgastResponseDto> continuation) {
        return fetch(JolpicaConfig.baseUrl() + "/current/constructorStandings.json", "constructorStandings", continuation);
    }

    /**
     * The driver id goes unchanged into both the URL path and the request name, so id "x" requests
     * the root plus "/current/drivers/x/results.json" under the name "driver/x".
     */
    @Override
    public final Object fetchDriverRaces(String driverId, Continuation<? super ErgastResponseDto> continuation) {
        // One race per round the driver started this season, each with the driver's own result.
        return fetch(JolpicaConfig.baseUrl() + "/current/drivers/" + driverId + "/results.json", "driver/" + driverId, continuation);
    }
}

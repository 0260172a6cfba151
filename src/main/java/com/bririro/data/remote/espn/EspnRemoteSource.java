/*
 * Holds the OkHttp client and Json decoder given at construction and sends no requests of its own.
 * Both fields are final, so each source keeps the same pair for its whole life.
 */
package com.bririro.data.remote.espn;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

public final class EspnRemoteSource implements EspnService {
    private final OkHttpClient client;
    private final Json json;

    public EspnRemoteSource(OkHttpClient client, Json json) {
        this.client = client;
        this.json = json;
    }

    // Static accessors used by the request blocks declared outside this class.
    public static final OkHttpClient getClient(EspnRemoteSource source) {
        return source.client;
    }

    public static final Json getJson(EspnRemoteSource source) {
        return source.json;
    }
}

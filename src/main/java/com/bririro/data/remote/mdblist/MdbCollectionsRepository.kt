package com.bririro.data.remote.mdblist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Fetches and caches MDBList public collections from
 * [DEFAULT_BASE_URL] / `/v1/collections`.
 *
 * A non-empty result is cached in memory after the first successful call;
 * subsequent fetches return the cached list. Failures yield an empty list
 * instead of throwing.
 */
class MdbCollectionsRepository(
    private val client: OkHttpClient,
    private val json: Json,
) {
    @Volatile private var cache: List<MdbCollection>? = null
    private val mutex = Mutex()

    /**
     * Returns the curated list of MDBList collections. Cached in memory
     * once a non-empty list has been loaded. Returns empty list on any error.
     */
    suspend fun loadCollections(): List<MdbCollection> {
        // Fast path without locking once a list is cached.
        cache?.let { return it }
        return mutex.withLock {
            // Re-check under the lock so callers that queued behind a first fetch reuse its result
            // instead of fetching again.
            cache?.let { return@withLock it }
            // runCatching turns HTTP, parse and I/O failures into an empty list; an empty or
            // failed result is not cached, so the next call retries.
            runCatching { fetchRemote() }
                .onSuccess { if (it.isNotEmpty()) cache = it }
                .getOrDefault(emptyList())
        }
    }

    private suspend fun fetchRemote(): List<MdbCollection> = withContext(Dispatchers.IO) {
        val baseHost = (baseUrlOverride() ?: DEFAULT_BASE_URL).trimEnd('/')
        val request = Request.Builder()
            .url("$baseHost/v1/collections")
            .header("Accept", "application/json")
            .get()
            .build()
        // use closes the response on every path, including the throws below.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("MDBList collections HTTP ${response.code}")
            }
            val body = response.body ?: throw IOException("MDBList collections empty body")
            val parsed = body.byteStream().use {
                json.decodeFromStream<MdbCollectionsResponseDto>(it)
            }
            parsed.results.map { dto ->
                MdbCollection(
                    id = dto.id,
                    name = dto.name,
                    slug = dto.slug,
                    items = dto.items.map { it.toMdbItem() },
                )
            }
        }
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://collections-mirror.example"
        /** Optional base URL, else the bririro.mdblist.baseUrl property; null falls back to [DEFAULT_BASE_URL]. */
        @Volatile private var baseUrlOverride: String? = null
        private fun baseUrlOverride(): String? = baseUrlOverride ?: System.getProperty("bririro.mdblist.baseUrl")
    }
}

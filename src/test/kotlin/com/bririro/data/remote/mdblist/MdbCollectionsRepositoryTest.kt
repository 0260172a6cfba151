package com.bririro.data.remote.mdblist

import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.mdblist.MdbListMirrorServer

/** Loads the curated collections from the MDBList mirror stand-in through the app's repository. */
class MdbCollectionsRepositoryTest {
    @After
    fun tearDown() {
        System.clearProperty("bririro.mdblist.baseUrl")
    }

    @Test
    fun loadsCollectionsAndRetriesAfterAFailure() = runBlocking {
        val data = Json.parseToJsonElement(File("stubs/servers/mdblist-mirror/collections.json").readText()).jsonObject
        val server = MdbListMirrorServer(data)
        val repository = MdbCollectionsRepository(OkHttpClient(), Json { ignoreUnknownKeys = true })
        // Nothing answers at first: the failure gives an empty list and is not cached.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("bririro.mdblist.baseUrl", "http://127.0.0.1:$closedPort")
        assertTrue(repository.loadCollections().isEmpty())

        server.start().use {
            System.setProperty("bririro.mdblist.baseUrl", server.baseUrl)
            val collections = repository.loadCollections()

            assertEquals(listOf("top-rated-movies", "trending-movies"), collections.map { it.slug })
            assertEquals(listOf("tt0000001", "tt0000002"), collections[0].items.map { it.imdb })
        }
    }
}

package app.update

import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.servers.release.ReleaseStubServer

/** The update check against the release stand-in: nothing published, then a release signed with a key the app does not trust. */
class UpdateCheckTest {
    private val server = ReleaseStubServer()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun refusesAReleaseWhoseSignatureItCannotVerify() = runBlocking {
        server.start()
        System.setProperty("bririro.release.url", server.latestUrl())
        val checker = GitHubReleaseChecker(OkHttpClient())

        assertEquals("No update available", (checker.checkLatestRelease() as Result.Error).message)

        server.publish(ReleaseStubServer.Release(41, "1.0.41", "Fixes", "2026-12-01T00:00:00Z", ByteArray(16)))
        assertEquals("Update check failed: manifest signature invalid", (checker.checkLatestRelease() as Result.Error).message)
    }
}

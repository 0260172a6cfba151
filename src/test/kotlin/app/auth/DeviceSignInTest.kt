package app.auth

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.devicepairing.DevicePairingStubServer

/** Device-code sign-in through DeviceAuthApi against the pairing stand-in: pending until the user approves the code, then a token. */
class DeviceSignInTest {
    private val server = DevicePairingStubServer(intervalSeconds = 0)
    private val client = OkHttpClient()

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(DeviceAuthApi.BASE_URL_PROPERTY)
    }

    private fun webSide(action: String, json: String) {
        val request = Request.Builder().url("${server.baseUrl()}/api/v1/device/$action")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().close()
    }

    @Test
    fun signsInOnceTheUserApprovesTheCode() = runBlocking {
        server.start()
        System.setProperty(DeviceAuthApi.BASE_URL_PROPERTY, server.baseUrl())
        val api = DeviceAuthApi(client)

        val start = api.requestDeviceCode("Living room TV")!!
        assertEquals(PairingStatus.PairingPending, api.pollToken(start.deviceCode))

        webSide("approve", """{"user_code": "${start.userCode}", "username": "ann"}""")
        val approved = api.pollToken(start.deviceCode)

        assertTrue(approved is PairingStatus.Approved)
        approved as PairingStatus.Approved
        assertEquals("ann", approved.username)
        assertEquals("Living room TV", approved.deviceName)
        assertTrue(approved.accessToken.isNotBlank())
    }

    @Test
    fun deniedCodeEndsThePairing() = runBlocking {
        server.start()
        System.setProperty(DeviceAuthApi.BASE_URL_PROPERTY, server.baseUrl())
        val api = DeviceAuthApi(client)
        val start = api.requestDeviceCode("TV")!!

        webSide("deny", """{"user_code": "${start.userCode}"}""")

        assertEquals(PairingStatus.AccessDenied, api.pollToken(start.deviceCode))
    }
}

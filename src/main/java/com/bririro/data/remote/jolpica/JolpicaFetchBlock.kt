package com.bririro.data.remote.jolpica

import com.bririro.data.remote.jolpica.dto.ErgastResponseDto
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * The request block JolpicaRemoteSource.fetch runs on the IO dispatcher: one blocking GET of [url],
 * decoded as an Ergast envelope. [requestName] tags the errors. It never suspends, so it returns
 * the decoded value at once.
 */
internal class JolpicaFetchBlock(
    private val url: String,
    private val source: JolpicaRemoteSource,
    private val requestName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<ErgastResponseDto>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<ErgastResponseDto>): Any? {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .get()
            .build()
        return JolpicaRemoteSource.getClient(source).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Jolpica $requestName HTTP ${response.code}")
            val body = response.body ?: throw IOException("Jolpica $requestName empty body")
            JolpicaRemoteSource.getJson(source).decodeFromString(ErgastResponseDto.serializer(), body.string())
        }
    }
}

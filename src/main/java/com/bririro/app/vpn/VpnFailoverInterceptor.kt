package com.bririro.app.vpn

import android.util.Log
import java.io.IOException
import java.net.InetAddress
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For /vpn/provision requests: when the hostname attempt fails or answers with one of
 * [FAILOVER_CODES], the request is retried against each resolved IP address of the host.
 */
class VpnFailoverInterceptor : Interceptor {

    private companion object {
        const val TAG = "VpnFailover"

        /**
         * HTTP codes that trigger the retry over the resolved IP addresses.
         */
        private val FAILOVER_CODES = setOf(501, 502, 503, 504)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url
        val originalHost = originalUrl.host
        val path = originalUrl.encodedPath

        // Only wrap VPN provisioning endpoints; everything else passes through untouched.
        if ("/vpn/provision" !in path) {
            return chain.proceed(request)
        }

        // --- (1) Hostname attempt -------------------------------------------------
        var lastFailure: IOException? = null
        var lastResponse: Response? = null

        try {
            val first = chain.proceed(request)
            // Non-failover response (2xx, 401, 400, etc.) -> return unchanged.
            if (first.code !in FAILOVER_CODES) return first
            // 501/502/503/504 -> fall through to IP walk, don't return yet.
            lastResponse = first
            lastFailure = null
        } catch (io: IOException) {
            lastFailure = io
        }

        // --- (2) Resolve the host and try each address --------------------------------
        val resolvedIps = try {
            // Resolution errors give an empty list, so a failed hostname attempt goes straight to
            // the final throw or return.
            InetAddress.getAllByName(originalHost).mapNotNull { it.hostAddress }
        } catch (e: Exception) {
            Log.d(TAG, "Could not resolve $originalHost: ${e.message}")
            emptyList()
        }

        for (ip in resolvedIps) {
            // Close the prior response before reissuing the new one.
            lastResponse?.close()

            val redirected = request.newBuilder()
                .url(
                    originalUrl.newBuilder()
                        .host(ip)
                        .build()
                )
                // Keep the original Host header on the IP-addressed request.
                .header("Host", originalHost)
                .build()

            try {
                val response = chain.proceed(redirected)
                lastResponse = response
                if (response.code !in FAILOVER_CODES) {
                    Log.i(TAG, "VPN provision succeeded via $ip (hostname attempt failed)")
                    return response
                }
                Log.d(TAG, "VPN provision via $ip returned ${response.code}; trying next host")
                // continue
            } catch (io: IOException) {
                Log.d(TAG, "VPN provision via $ip failed: ${io.message}; trying next host")
                lastFailure = io
                // After an IOException there is no response to return, and the earlier one was
                // already closed, so the result falls back to the exception.
                lastResponse = null
                // continue
            }
        }

        // --- Out of addresses: return the last response, or re-throw / synthesize an IOException
        if (lastResponse == null) {
            // When every attempt threw, the last IOException is rethrown; a fresh one is made only
            // if nothing was ever recorded.
            throw lastFailure ?: IOException("Can't reach the VPN server")
        }
        // The last failover-code response, still open, goes back to the caller.
        return lastResponse
    }
}

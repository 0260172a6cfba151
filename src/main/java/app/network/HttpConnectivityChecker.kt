package app.network

import okhttp3.OkHttpClient

/** Checks connectivity through the shared HTTP client. */
class HttpConnectivityChecker(val okHttpClient: OkHttpClient)

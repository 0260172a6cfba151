package com.bririro.app.fantasy.yahoo

import okhttp3.Interceptor

/** The Yahoo client's extra interceptor: every request to the fantasy bridge asks for JSON. */
internal val YahooJsonInterceptor = Interceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

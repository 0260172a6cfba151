/*
 * Provides singleton Hilt bindings for the fantasy API: a named OkHttpClient copies the app's
 * shared client and adds YahooJsonInterceptor, and Retrofit combines that client with lenient Gson
 * parsing to create YahooApi.
 */
package com.bririro.app.fantasy.yahoo

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object YahooFantasyModule {

    /**
     * A JVM system property can override the base URL, and Retrofit rejects any base URL that does
     * not end with a slash.
     */
    @Provides
    @Singleton
    fun provideYahooFantasyApi(@Named("yahoo") client: OkHttpClient): YahooApi =
        Retrofit.Builder()
            .baseUrl(System.getProperty("bririro.fantasy.baseUrl", "https://fantasy-proxy.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(LenientGson.gson))
            .build()
            .create(YahooApi::class.java)

    /**
     * Derived from the shared client, so it reuses its connection pool and dispatcher,
     * with one extra interceptor.
     */
    @Provides
    @Singleton
    @Named("yahoo")
    fun provideYahooOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(YahooJsonInterceptor)
            .build()
}

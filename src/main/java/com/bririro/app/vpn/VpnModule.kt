/*
 * Binds VpnManager as the singleton VpnController. It also provides two Retrofit APIs and an
 * OkHttpClient with VpnFailoverInterceptor added. Both APIs use one base URL, which comes from a
 * JVM system property when it is set and from BASE_URL otherwise.
 */
package com.bririro.app.vpn

import com.google.gson.Gson
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.bririro.app.vpn.model.VpnController

/**
 * Hilt module for the VPN feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class VpnModule {
    /**
     * Every injection of VpnController gets the single VpnManager instance.
     */
    @Binds
    @Singleton
    abstract fun bindVpnManager(impl: VpnManager): VpnController

    companion object {
        /** Default address of the VPN provisioning service. */
        const val BASE_URL = "https://wg.acme.example"

        /** Setting (JVM system property) that points provisioning at another server, for example a local stand-in. */
        const val BASE_URL_PROPERTY = "bririro.vpn.baseUrl"

        /**
         * Each provider builds its own Retrofit on the injected client as it is, without the
         * failover interceptor.
         */
        @Provides @Singleton fun provideDuckTvVpnApi(okHttpClient: OkHttpClient, gson: Gson): DuckTvVpnApi = buildRetrofit(okHttpClient, gson).create(DuckTvVpnApi::class.java)

        @Provides @Singleton fun provideTorGuardVpnApi(okHttpClient: OkHttpClient, gson: Gson): TorGuardVpnApi = buildRetrofit(okHttpClient, gson).create(TorGuardVpnApi::class.java)

        /**
         * newBuilder copies the injected client's settings, and the interceptor is added only to
         * that copy.
         */
        @Provides @Singleton fun provideVpnProvisioningClient(okHttpClient: OkHttpClient): OkHttpClient =
            okHttpClient.newBuilder().addInterceptor(VpnFailoverInterceptor()).build()

        private fun buildRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            // Read each time a Retrofit is built, so the property must be set before the first API
            // is injected.
            val base = System.getProperty(BASE_URL_PROPERTY, BASE_URL)
            // Retrofit rejects a base URL without a trailing '/', so one is appended when it is
            // missing.
            val url = if (base.endsWith("/")) base else "$base/"
            // Responses are parsed with the injected Gson instance.
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }
}

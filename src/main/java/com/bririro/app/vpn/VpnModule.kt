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
import vpn.VpnController

/**
 * Hilt module for the VPN feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class VpnModule {
    @Binds
    @Singleton
    abstract fun bindVpnManager(impl: VpnManager): VpnController

    companion object {
        /**
         * Both API interfaces share one Retrofit setup and the injected client, not the one with
         * the failover interceptor.
         */
        @Provides @Singleton fun provideDuckTvVpnApi(okHttpClient: OkHttpClient, gson: Gson): VpnProvisioningApi = buildRetrofit(okHttpClient, gson).create(VpnProvisioningApi::class.java)

        @Provides @Singleton fun provideTorGuardVpnApi(okHttpClient: OkHttpClient, gson: Gson): TorGuardVpnApi = buildRetrofit(okHttpClient, gson).create(TorGuardVpnApi::class.java)

        /**
         * Adds the failover interceptor to a copy; newBuilder keeps the source client's settings
         * and leaves it unchanged.
         */
        @Provides @Singleton fun provideVpnProvisioningClient(okHttpClient: OkHttpClient): OkHttpClient =
            okHttpClient.newBuilder().addInterceptor(VpnFailoverInterceptor()).build()

        private fun buildRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            val base = "https://wg.acme.example"
            // Retrofit rejects a base URL that lacks a trailing slash, so one is appended when
            // absent.
            val url = if (base.endsWith("/")) base else "$base/"
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }
}

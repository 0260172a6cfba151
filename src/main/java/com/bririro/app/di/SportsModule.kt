/*
 * Wires ESPN access: an EspnRemoteSource built from the shared OkHttpClient and Json is bound as
 * EspnService, then wrapped by EspnSportsRepository as the app's SportsRepository.
 */
package com.bririro.app.di

import app.library.browse.EspnSportsRepository
import com.bririro.domain.repository.SportsRepository
import com.bririro.data.remote.espn.EspnRemoteSource
import com.bririro.data.remote.espn.EspnService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SportsModule {
    @Provides
    @Singleton
    fun provideEspnApiService(okHttpClient: OkHttpClient, json: Json): EspnService {
        return EspnRemoteSource(okHttpClient, json)
    }

    @Provides
    @Singleton
    fun provideSportsRepository(espnApiService: EspnService): SportsRepository {
        return EspnSportsRepository(espnApiService)
    }
}

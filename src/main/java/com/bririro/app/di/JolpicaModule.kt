/*
 * Builds the Jolpica network client from the shared OkHttpClient and Json, then wraps it in the
 * app's F1Repository, both as singletons.
 */
package com.bririro.app.di

import app.library.browse.F1RepositoryImpl
import com.bririro.domain.repository.F1Repository
import com.bririro.data.remote.jolpica.JolpicaRemoteSource
import com.bririro.data.remote.jolpica.JolpicaService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object JolpicaModule {
    @Provides
    @Singleton
    fun provideJolpicaApiService(okHttpClient: OkHttpClient, json: Json): JolpicaService {
        return JolpicaRemoteSource(okHttpClient, json)
    }

    @Provides
    @Singleton
    fun provideF1Repository(jolpicaApiService: JolpicaService): F1Repository {
        return F1RepositoryImpl(jolpicaApiService)
    }
}

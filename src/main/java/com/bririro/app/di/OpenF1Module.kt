/*
 * Creates the OpenF1 client as the Openf1Service singleton and feeds it into one F1LiveRepository.
 */
package com.bririro.app.di

import app.library.browse.F1LiveRepository
import com.bririro.data.remote.openf1.OpenF1Client
import com.bririro.data.remote.openf1.Openf1Service
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OpenF1Module {
    @Provides
    @Singleton
    fun provideOpenF1DataSource(okHttpClient: OkHttpClient, json: Json): Openf1Service {
        return OpenF1Client(okHttpClient, json)
    }

    @Provides
    @Singleton
    fun provideF1LiveRepository(dataSource: Openf1Service): F1LiveRepository {
        return F1LiveRepository(dataSource)
    }
}

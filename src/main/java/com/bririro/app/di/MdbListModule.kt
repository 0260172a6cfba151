/*
 * Supplies one MdbCollectionsRepository for the app, built directly on the shared OkHttpClient and
 * Json.
 */
package com.bririro.app.di

import com.bririro.data.remote.mdblist.MdbCollectionsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MdbListModule {
    @Provides
    @Singleton
    fun provideMdbListClient(okHttpClient: OkHttpClient, json: Json): MdbCollectionsRepository {
        return MdbCollectionsRepository(okHttpClient, json)
    }
}

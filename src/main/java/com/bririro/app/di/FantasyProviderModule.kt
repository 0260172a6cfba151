/*
 * Exposes the Yahoo implementation as the app's single FantasyProvider.
 */
package com.bririro.app.di

import app.sports.redzone.FantasyProvider
import com.bririro.app.fantasy.yahoo.YahooFantasyProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt binding for the [FantasyProvider] singleton, backed by
 * [YahooFantasyProvider].
 */
@Module
@InstallIn(SingletonComponent::class)
object FantasyProviderModule {

    @Provides
    @Singleton
    fun provideFantasyProvider(yahoo: YahooFantasyProvider): FantasyProvider = yahoo
}

/*
 * Tells Hilt which concrete classes satisfy the Api and TmdbResolver interfaces, each as one
 * app-wide instance held in SingletonComponent.
 */
package com.bririro.app.di

import app.auth.Api
import app.auth.DuckTrackSearcher
import app.auth.ResolvingAuthSource
import app.auth.TmdbResolver
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the DuckTrack auth source and the TMDB resolver.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DuckTrackModule {

    @Binds
    @Singleton
    abstract fun bindDuckTrackAuth(impl: ResolvingAuthSource): Api

    @Binds
    @Singleton
    abstract fun bindTmdbResolver(impl: DuckTrackSearcher): TmdbResolver
}

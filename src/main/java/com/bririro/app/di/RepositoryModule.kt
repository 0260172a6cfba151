package com.bririro.app.di

import app.m3u.M3uParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The pieces the repositories share: the playlist parser and the scope their background work runs
 * in, which outlives any screen and survives a failed child.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    companion object {
        @Provides
        @Singleton
        fun provideM3uParser(): M3uParser = M3uParser()

        @Provides
        @Singleton
        fun provideRepositoryCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

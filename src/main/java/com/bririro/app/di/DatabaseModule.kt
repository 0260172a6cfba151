package com.bririro.app.di

import android.content.Context
import androidx.room.Room
import app.data.query.CategoryDao
import app.data.query.ChannelDao
import app.data.query.FavoriteDao
import app.data.query.ProviderDao
import com.bririro.data.local.BririRoDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room database and its DAOs. The database file is ducktv.db (BririRoApp moves an older
 * bririro.db to that name at start).
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): BririRoDatabase =
        Room.databaseBuilder(context, BririRoDatabase::class.java, BririRoDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration(true)
            .build()

    @Provides
    fun provideProviderDao(database: BririRoDatabase): ProviderDao = database.providerDao()

    @Provides
    fun provideChannelDao(database: BririRoDatabase): ChannelDao = database.channelDao()

    @Provides
    fun provideCategoryDao(database: BririRoDatabase): CategoryDao = database.categoryDao()

    @Provides
    fun provideFavoriteDao(database: BririRoDatabase): FavoriteDao = database.favoriteDao()
}

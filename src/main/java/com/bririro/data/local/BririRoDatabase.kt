package com.bririro.data.local

import androidx.room.RoomDatabase
import app.data.query.CategoryDao
import app.data.query.ChannelDao
import app.data.query.FavoriteDao
import app.data.query.ProviderDao

/**
 * The app's Room database: providers, their categories, channels, movies, series and guide data,
 * favourites, history, recordings and the import stages. BririRoDatabase_Impl holds the schema
 * and the DAO implementations.
 */
abstract class BririRoDatabase : RoomDatabase() {
    abstract fun providerDao(): ProviderDao

    abstract fun channelDao(): ChannelDao

    abstract fun categoryDao(): CategoryDao

    abstract fun favoriteDao(): FavoriteDao

    companion object {
        const val VERSION = 1

        const val DATABASE_NAME = "ducktv.db"
    }
}

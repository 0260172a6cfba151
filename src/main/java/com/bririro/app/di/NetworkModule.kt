package com.bririro.app.di

import android.content.Context
import app.library.browse.PlaybackCompatibilityRepository
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.settings.PreferencesRepository
import app.xmltv.XmltvParser
import com.bririro.data.remote.stalker.OkHttpStalkerApi
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.xtream.XtreamApiService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The shared HTTP pieces: the Json every JSON API decodes with, Gson for the Retrofit services,
 * and the panel services built on the shared client.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Panels send ids and numbers as strings or numbers, leave out fields and add their own, so
     * decoding is lenient and unknown keys are skipped.
     */
    @Provides
    @Singleton
    fun provideXtreamJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * The main client, configured from preferences: the connection timeout when one is set, and the custom user
     * agent on every request that does not name its own.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context, preferencesRepository: PreferencesRepository): OkHttpClient {
        val builder = OkHttpClient.Builder()
        runBlocking { preferencesRepository.connectionTimeoutSeconds.first() }?.takeIf { it > 0 }?.let {
            builder.connectTimeout(it.toLong(), TimeUnit.SECONDS)
        }
        return builder.addInterceptor { chain ->
            val request = chain.request()
            val agent = runBlocking { preferencesRepository.userAgent.first() }
            if (agent.isNullOrBlank() || request.header("User-Agent") != null) chain.proceed(request)
            else chain.proceed(request.newBuilder().header("User-Agent", agent).build())
        }.build()
    }

    @Provides
    @Singleton
    fun provideXtreamApiService(okHttpClient: OkHttpClient, json: Json): XtreamApiService =
        XtreamApiService(okHttpClient, json)

    @Provides
    @Singleton
    fun provideStalkerApiService(okHttpClient: OkHttpClient, json: Json): StalkerApiService =
        OkHttpStalkerApi(okHttpClient, json)

    @Provides
    @Singleton
    fun provideXmltvParser(): XmltvParser = XmltvParser()

    /** The player's engine (Media3 on the shared client). */
    @Provides
    @Singleton
    fun provideMainPlayerEngine(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        playbackCompatibilityRepository: PlaybackCompatibilityRepository,
    ): PlayerEngine = Media3PlayerEngine(context, okHttpClient)

    /** A new engine of the same kind on each request, for playback beside the main one (previews, multi-view tiles). */
    @Provides
    @Named("auxiliary")
    fun provideAuxiliaryPlayerEngine(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        playbackCompatibilityRepository: PlaybackCompatibilityRepository,
    ): PlayerEngine = Media3PlayerEngine(context, okHttpClient)
}

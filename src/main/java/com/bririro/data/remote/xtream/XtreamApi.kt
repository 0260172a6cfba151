package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamAuthResponse
import com.bririro.data.remote.dto.XtreamSeriesItem
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series

/**
 * One Xtream Codes account on one panel: sign-in, its catalogue as domain models, and the mapping
 * of the panel's items. Failures come back as [Result.Error] carrying the Xtream exception.
 * adultCategoryIds names the categories whose items are flagged adult.
 */
interface XtreamApi {
    suspend fun authenticate(): Result<XtreamAuthResponse>

    suspend fun getLiveCategories(): Result<List<Category>>

    suspend fun getLiveStreams(providerId: Long, categoryId: String? = null): Result<List<Channel>>

    suspend fun getVodCategories(): Result<List<Category>>

    suspend fun getVodStreams(providerId: Long, categoryId: String? = null): Result<List<Movie>>

    suspend fun getSeriesCategories(): Result<List<Category>>

    suspend fun getSeries(providerId: Long, categoryId: String? = null): Result<List<Series>>

    fun toChannel(stream: XtreamStream, adultCategoryIds: Set<String>): Channel

    fun toMovie(stream: XtreamStream, adultCategoryIds: Set<String>): Movie

    fun toSeries(item: XtreamSeriesItem, adultCategoryIds: Set<String>, categoryNameMap: Map<String, String>?): Series
}

package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchCategories
import com.bririro.domain.model.Provider

/** The request step of SeriesCategoryFetchContinuation: the provider's series categories. */
class ChannelCursor(private val holder: SeriesRepositoryHolder, private val provider: Provider) : suspend () -> List<XtreamCategory> {
    override suspend fun invoke(): List<XtreamCategory> = holder.apiClient.fetchCategories(
        XtreamUrlBuilder.buildUrl(provider.serverUrl, provider.username, provider.password, "get_series_categories"),
        XtreamProfile.STANDARD,
    )
}

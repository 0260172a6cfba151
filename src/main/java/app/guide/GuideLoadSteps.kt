package app.guide

import app.library.browse.FavoritesRepositoryImpl
import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.Favorite
import kotlinx.coroutines.flow.Flow

// The names the guide's load calls (the provider branch app/app/guide/EpgRefreshTask.kt and EpgProviderLoader.kt, the
// combined-playlist branch CombinedEpgLoader.kt and MergedGuideCoroutine.kt) for the classes and members that hold them.

/** One guide query's request, as the provider branch names it. */
typealias GuideRequestParams = GuideBaseRequest

/** [GuideBaseRequest.favoritesOnly] under the name the provider branch reads. */
val GuideBaseRequest.showFavoritesOnly: Boolean get() = favoritesOnly

/** The request whose guide is shown: its provider (0 for a combined playlist), category, window and loaded channels. */
data class AccountRepository(
    val selectedProviderId: Long,
    val selectedCategoryId: Long,
    val anchorTime: Long,
    val windowStart: Long,
    val windowEnd: Long,
    val channelIds: List<Long>,
)

/** The loaded request's key in the form EpgProviderLoader builds it. */
fun GuideBaseRequest(providerId: Long, categoryId: Long, anchorTime: Long, windowStart: Long, windowEnd: Long, channelIds: List<Long>): AccountRepository =
    AccountRepository(providerId, categoryId, anchorTime, windowStart, windowEnd, channelIds)

/** A combined playlist's request with the combined categories it chooses from (CombinedEpgLoader's state). */
class LiveMode(val request: GuideBaseRequest, val categories: List<CombinedCategory>)

/** A combined playlist's channel selection: its channels; a combined playlist keeps no favourites of its own. */
@Suppress("UNUSED_PARAMETER")
fun GuideChannelSelection(channels: List<Channel>, selectableChannels: List<Channel>, request: GuideBaseRequest): GuideChannelSelection =
    GuideChannelSelection(channels, emptySet())

/** A live favourite's channel id. */
val Favorite.channelId: Long get() = contentId

/** A combined category's channels across the profile's members ([LiveSourceRepositoryImpl.observeCombinedCategoryChannels]). */
fun LiveSourceRepositoryImpl.observeCategoryChannels(profileId: Long, category: CombinedCategory, query: String?): Flow<List<Channel>> =
    observeCombinedCategoryChannels(profileId, category, query)

/** A favourites group's entries ([FavoritesRepositoryImpl.observeFavoritesByGroup]). */
fun FavoritesRepositoryImpl.observeGroupFavorites(groupId: Long): Flow<List<Favorite>> = observeFavoritesByGroup(groupId)

/** The guide state's copy under the names the combined branch gives the error and the window. */
fun EpgUiState.copy(
    currentProviderName: String? = this.currentProviderName,
    providerSourceLabel: String = this.providerSourceLabel,
    providerArchiveSummary: String = this.providerArchiveSummary,
    categories: List<Category> = this.categories,
    selectedCategoryId: Long = this.selectedCategoryId,
    parentalControlLevel: Int = this.parentalControlLevel,
    showFavoritesOnly: Boolean = this.showFavoritesOnly,
    isInitialLoading: Boolean = this.isInitialLoading,
    isRefreshing: Boolean = this.isRefreshing,
    errorMessage: String? = this.error,
    anchorTime: Long = this.guideAnchorTime,
    windowStart: Long = this.guideWindowStart,
    guideWindowEnd: Long = this.guideWindowEnd,
): EpgUiState = copy(
    currentProviderName = currentProviderName, providerSourceLabel = providerSourceLabel,
    providerArchiveSummary = providerArchiveSummary, categories = categories, selectedCategoryId = selectedCategoryId,
    parentalControlLevel = parentalControlLevel, showFavoritesOnly = showFavoritesOnly, isInitialLoading = isInitialLoading,
    isRefreshing = isRefreshing, error = errorMessage, guideAnchorTime = anchorTime, guideWindowStart = windowStart,
    guideWindowEnd = guideWindowEnd,
)

/** [EpgViewModel.isCurrentRequest] as the combined branch calls it. */
fun EpgViewModel.Companion.isVisibleCategory(viewModel: EpgViewModel, providerId: Long, context: GuideBaseRequest): Boolean =
    viewModel.isCurrentRequest(providerId, context)

/** [EpgViewModel.applyGuideContent] as the combined branch calls it. */
fun EpgViewModel.Companion.applyGuideState(
    viewModel: EpgViewModel, providerId: Long, providerName: String, sourceLabel: String, archiveSummary: String,
    categories: List<Category>, context: GuideBaseRequest, channelSelection: GuideChannelSelection, guide: GuideDisplaySnapshot,
) = viewModel.applyGuideContent(providerId, providerName, sourceLabel, archiveSummary, categories, context, channelSelection, guide)

package app.home.flow

import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider

/**
 * What the home (live TV) screen shows: the active source, its categories, the selected
 * category's channels with their programmes, the preview and the messages.
 */
data class HomeUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val provider: Provider? = null,
    @JvmField val activeProvider: Provider? = null,
    @JvmField val activeSource: ActiveLiveSource? = null,
    @JvmField val activeLiveSource: ActiveLiveSource? = null,
    @JvmField val activeName: String = "",
    @JvmField val isCombinedSource: Boolean = false,
    @JvmField val isCombinedMode: Boolean = false,
    @JvmField val activeMembers: List<CombinedM3uProfileMember> = emptyList(),
    @JvmField val categories: List<Category> = emptyList(),
    @JvmField val categoryItems: List<Category> = emptyList(),
    @JvmField val categoryNames: List<String> = emptyList(),
    @JvmField val selectedCategory: Category? = null,
    @JvmField val selectedCategoryName: String? = null,
    @JvmField val highlightedCategory: Category? = null,
    @JvmField val loadedCategoryIds: Set<Long> = emptySet(),
    @JvmField val channels: List<Channel> = emptyList(),
    @JvmField val categoryChannels: List<Channel> = emptyList(),
    @JvmField val filteredChannels: List<Channel> = emptyList(),
    @JvmField val recentItems: List<Channel> = emptyList(),
    @JvmField val recentChannels: List<Channel> = emptyList(),
    @JvmField val relatedChannels: List<Channel> = emptyList(),
    @JvmField val availableChannelCount: Int = 0,
    @JvmField val channelNumbers: Map<Long, Int> = emptyMap(),
    @JvmField val selectedChannelId: Long? = null,
    @JvmField val channelPrograms: Map<String, Program> = emptyMap(),
    @JvmField val upcomingPrograms: Map<String, List<Program>> = emptyMap(),
    @JvmField val searchQuery: String = "",
    @JvmField val isSearchActive: Boolean = false,
    @JvmField val channelSortOrder: String? = null,
    @JvmField val hiddenChannelIds: Set<Long> = emptySet(),
    @JvmField val hiddenCategoryNames: List<String> = emptyList(),
    @JvmField val pendingHiddenCategoryName: String? = null,
    @JvmField val isLoadingChannels: Boolean = false,
    @JvmField val channelsLoaded: Boolean = false,
    @JvmField val channelsBlockingLoading: Boolean = false,
    @JvmField val categoryIsLarge: Boolean = false,
    @JvmField val isEmptyState: Boolean = false,
    @JvmField val hasLoadError: Boolean = false,
    @JvmField val isSourceLoading: Boolean = false,
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val isSyncing: Boolean = false,
    @JvmField val showSyncBanner: Boolean = false,
    @JvmField val syncBannerDismissed: Boolean = false,
    @JvmField val showCategoryOptions: Boolean = false,
    @JvmField val categoryOptionsTarget: Category? = null,
    @JvmField val previewChannel: Channel? = null,
    @JvmField val previewChannelId: Long? = null,
    @JvmField val isPreviewLoading: Boolean = false,
    @JvmField val previewError: String? = null,
    @JvmField val restoredSelection: Long? = null,
    @JvmField val error: String? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val errorText: String? = null,
    @JvmField val message: String? = null,
    @JvmField val statusText: String? = null,
    @JvmField val notice: String? = null,
    @JvmField val userMessage: String? = null,
    @JvmField val addCategoryError: String? = null,
    @JvmField val renameCategoryError: String? = null,
    /** The providers whose channels are shown (a combined source has several), and the one to fall back on. */
    @JvmField val providers: List<Provider> = emptyList(),
    @JvmField val fallbackProvider: Provider? = null,
    /** The parental control level (0 off, 1-2 locked content asks for the PIN) and the categories unlocked this session (absolute ids). */
    @JvmField val protectionLevel: Int = 0,
    @JvmField val hiddenIds: Set<Long> = emptySet(),
) {
    /** The list that playback zaps through: the selected category's channels. */
    val channelList: List<Channel> get() = channels
}

package app.home.flow

import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.ActiveLiveSourceOption
import com.bririro.domain.model.ChannelOrderOptions
import com.bririro.domain.model.ChannelViewOptions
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
    @JvmField val channelPrograms: Map<Long, List<Program>> = emptyMap(),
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
    /** The engine the preview plays on (the shared engine, or the one adopted from the fullscreen player). */
    @JvmField val previewEngine: app.playback.PlayerEngine? = null,
    /** The preview is taken over (expanded): a programme's click waits until it is given back. */
    @JvmField val previewActive: Boolean = false,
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
    /** The live sources the source picker offers (Stalker and Xtream providers are not offered), and whether its settings show. */
    @JvmField val liveSourceOptions: List<ActiveLiveSourceOption> = emptyList(),
    @JvmField val showSourceSettings: Boolean = false,
    /** How the channels are shown and ordered, the page of the channel grid, and the channels marked on it. */
    @JvmField val channelViewOptions: ChannelViewOptions? = null,
    @JvmField val channelOrderOptions: ChannelOrderOptions? = null,
    @JvmField val pageIndex: Int = 0,
    @JvmField val selectedIds: Set<Long> = emptySet(),
    /** The channel the player plays, and the player's last error. */
    @JvmField val activeChannelId: Long? = null,
    @JvmField val playerErrorMessage: String? = null,
    /** The category menu's actions are off (while the home loads); the pinned categories. */
    @JvmField val actionsDisabled: Boolean = false,
    @JvmField val pinnedCategoryIds: Set<Long> = emptySet(),
    /** A category that opens once it may (HomeSyncAction). */
    @JvmField val pendingCategory: Category? = null,
    /** The custom category's rename and delete dialogs, each with its category. */
    @JvmField val showRenameCategoryDialog: Boolean = false,
    @JvmField val categoryToRename: Category? = null,
    @JvmField val showDeleteCategoryDialog: Boolean = false,
    @JvmField val categoryToDelete: Category? = null,
    /** The channel reorder of a favourite category, and the category it reorders. */
    @JvmField val isReordering: Boolean = false,
    @JvmField val reorderCategory: Category? = null,
    /** The exit dialog is up; the programme picked in the guide strip (the list selection waits while either is). */
    @JvmField val showExitDialog: Boolean = false,
    @JvmField val selectedProgram: Program? = null,
) {
    /** The list that playback zaps through: the selected category's channels. */
    val channelList: List<Channel> get() = channels

    /**
     * The preview's player, whether it loads and its status line, under the names the given ResumeMiniPreview sets
     * them by (the preview's engine, isPreviewLoading, previewError).
     */
    fun copy(playerController: app.playback.PlayerCallbacks?, previewLoading: Boolean, previewStatusMessage: String?): HomeUiState =
        copy(previewEngine = playerController as? app.playback.PlayerEngine ?: previewEngine, isPreviewLoading = previewLoading, previewError = previewStatusMessage)

    /** The channel whose playback is starting (its preview still loading); null when none waits. */
    val pendingChannel: Channel? get() = if (isPreviewLoading) previewChannel else null

    /** The source's name, the selected channel, the channels available and those shown beside the category's. */
    val title: String get() = activeName
    val selectedId: Long? get() = selectedChannelId
    val count: Int get() = availableChannelCount
    val extras: List<Channel> get() = relatedChannels

    /** The provider shown, by its id (HomeScreenActionLambda hands it to the player with the channel). */
    @JvmField val providerId: Long? = provider?.id

    /** The selected category's id, if one is selected. */
    val categoryId: Long? get() = selectedCategory?.id

    /** The category a channel plays from: the selected one, else none (id 0, no name). */
    val category: Category get() = selectedCategory ?: Category(id = 0L, name = "")

    // homeR2
    /**
     * The layers a Back closes (HomeActionHandler, mode 1), in its order: a dialog (the custom category's rename or
     * delete, the exit dialog), the category menu, a category waiting to open, the taken-over preview.
     */
    @JvmField val showDialog: Boolean = showRenameCategoryDialog || showDeleteCategoryDialog || showExitDialog
    @JvmField val showMenu: Boolean = showCategoryOptions
    @JvmField val pendingAction: Category? = pendingCategory
    @JvmField val showOverlay: Boolean = previewActive

    companion object {
        /**
         * The copy in the compiled form that the given Java pieces call: 46 values then the two
         * default masks, a set bit keeping the field. Bit k of the masks is field k of the compiled
         * state; three of its fields have no value in these calls, so value p stands for bit p - 1
         * up to the fifth, bit p up to the 20th, bit p + 1 up to the 25th and bit p + 2 after.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: HomeUiState, v1: Any?, v2: Any?, v3: Any?, v4: Boolean, v5: Any?, v6: Any?, v7: Boolean, v8: Any?, v9: Any?,
            v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Boolean, v15: Boolean, v16: Boolean, v17: Boolean, v18: Boolean,
            v19: Any?, v20: Any?, v21: Any?, v22: Boolean, v23: Any?, v24: Any?, v25: Any?, v26: Boolean, v27: Any?, v28: Any?,
            v29: Boolean, v30: Any?, v31: Int, v32: Any?, v33: Any?, v34: Any?, v35: Boolean, v36: Any?, v37: Any?, v38: Any?,
            v39: Any?, v40: Any?, v41: Any?, v42: Any?, v43: Boolean, v44: Any?, v45: Any?, v46: Int, mask0: Int, mask1: Int,
        ): HomeUiState {
            val masks = (mask1.toLong() shl 32) or (mask0.toLong() and 0xFFFFFFFFL)
            fun given(p: Int): Boolean {
                val bit = when {
                    p <= 5 -> p - 1
                    p <= 20 -> p
                    p <= 25 -> p + 1
                    else -> p + 2
                }
                return masks and (1L shl bit) == 0L
            }
            var s = state
            @Suppress("UNCHECKED_CAST")
            run {
                if (given(5)) s = s.copy(liveSourceOptions = v5 as List<ActiveLiveSourceOption>)
                if (given(7)) s = s.copy(showSourceSettings = v7)
                if (given(21)) s = s.copy(channelViewOptions = v21 as ChannelViewOptions?)
                if (given(26)) s = s.copy(showRenameCategoryDialog = v26)
                if (given(27)) s = s.copy(categoryToRename = v27 as Category?)
                if (given(28)) s = s.copy(renameCategoryError = v28 as String?)
                if (given(29)) s = s.copy(showDeleteCategoryDialog = v29)
                if (given(30)) s = s.copy(categoryToDelete = v30 as Category?)
                if (given(31)) s = s.copy(pageIndex = v31)
                if (given(32)) s = s.copy(selectedIds = v32 as Set<Long>)
                if (given(34)) s = s.copy(highlightedCategory = v34 as Category?)
                if (given(35)) s = s.copy(isReordering = v35)
                if (given(36)) s = s.copy(reorderCategory = v36 as Category?)
                if (given(37)) s = s.copy(channelOrderOptions = v37 as ChannelOrderOptions?)
                if (given(43)) s = s.copy(isPreviewLoading = v43)
                if (given(44)) s = s.copy(playerErrorMessage = v44 as String?)
            }
            return s
        }

        /** [copyDefault] under the two other names the given pieces call it by. */
        @JvmStatic
        fun copy(
            state: HomeUiState, v1: Any?, v2: Any?, v3: Any?, v4: Boolean, v5: Any?, v6: Any?, v7: Boolean, v8: Any?, v9: Any?,
            v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Boolean, v15: Boolean, v16: Boolean, v17: Boolean, v18: Boolean,
            v19: Any?, v20: Any?, v21: Any?, v22: Boolean, v23: Any?, v24: Any?, v25: Any?, v26: Boolean, v27: Any?, v28: Any?,
            v29: Boolean, v30: Any?, v31: Int, v32: Any?, v33: Any?, v34: Any?, v35: Boolean, v36: Any?, v37: Any?, v38: Any?,
            v39: Any?, v40: Any?, v41: Any?, v42: Any?, v43: Boolean, v44: Any?, v45: Any?, v46: Int, mask0: Int, mask1: Int,
        ): HomeUiState = copyDefault(
            state, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23,
            v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39, v40, v41, v42, v43, v44, v45, v46,
            mask0, mask1,
        )

        @JvmStatic
        fun copyWithDefaults(
            state: HomeUiState, v1: Any?, v2: Any?, v3: Any?, v4: Boolean, v5: Any?, v6: Any?, v7: Boolean, v8: Any?, v9: Any?,
            v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Boolean, v15: Boolean, v16: Boolean, v17: Boolean, v18: Boolean,
            v19: Any?, v20: Any?, v21: Any?, v22: Boolean, v23: Any?, v24: Any?, v25: Any?, v26: Boolean, v27: Any?, v28: Any?,
            v29: Boolean, v30: Any?, v31: Int, v32: Any?, v33: Any?, v34: Any?, v35: Boolean, v36: Any?, v37: Any?, v38: Any?,
            v39: Any?, v40: Any?, v41: Any?, v42: Any?, v43: Boolean, v44: Any?, v45: Any?, v46: Int, mask0: Int, mask1: Int,
        ): HomeUiState = copyDefault(
            state, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23,
            v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39, v40, v41, v42, v43, v44, v45, v46,
            mask0, mask1,
        )
    }
}

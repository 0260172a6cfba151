package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.ChannelFilterOptions
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Series

/**
 * The series screen: the active provider's series categories, the series of the one selected (or
 * of the whole library), filtered, searched and sorted as chosen.
 */
data class SeriesUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val categories: List<Category> = emptyList(),
    @JvmField val selectedCategory: Category? = null,
    @JvmField val selectedCategoryName: String? = null,
    @JvmField val series: List<Series> = emptyList(),
    @JvmField val searchQuery: String = "",
    @JvmField val filterType: LibraryFilterType = LibraryFilterType.ALL,
    @JvmField val sortBy: LibrarySortBy = LibrarySortBy.LIBRARY,
    @JvmField val error: String? = null,
    @JvmField val editValue: String = "",
    /** Whether series are being picked (for a group) rather than opened. */
    @JvmField val isSelectionMode: Boolean = false,
    /** Whether the series are being reordered (a click picks the series to move, details stay closed). */
    @JvmField val isOpen: Boolean = false,
    /** The library's view mode (the built screen is the classic one). */
    @JvmField val channelFilter: ChannelFilterOptions = ChannelFilterOptions.CLASSIC,
    /** The custom group opened in place of the category list, if any. */
    @JvmField val openedCategory: Category? = null,
    /** What the last group action did (created, renamed, deleted). */
    @JvmField val message: String? = null,
    /** The delete-group dialog and the group it asks about. */
    @JvmField val showDeleteGroupDialog: Boolean = false,
    @JvmField val groupPendingDelete: Category? = null,
    /** The rename-group dialog, the group it renames and why the name was refused. */
    @JvmField val showRenameGroupDialog: Boolean = false,
    @JvmField val groupPendingRename: Category? = null,
    @JvmField val renameGroupError: String? = null,
    /** Why the create-group dialog's name was refused. */
    @JvmField val createGroupError: String? = null,
    /** Parental control's level (0 off; 1-2 lock adult and protected items, 3 and up their categories) and the categories unlocked with the PIN (ProtectedCategoryFilter's rule). */
    @JvmField val protectionLevel: Int = 0,
    @JvmField val unlockedCategoryIds: Set<Long> = emptySet(),
    /** The entries of the favourites group the group picker last changed (a series put in or taken out). */
    @JvmField val categorySeries: List<com.bririro.domain.model.Favorite> = emptyList(),
    /** The series last marked a favourite from its card (marked so). */
    @JvmField val selectedSeries: Series? = null,
    /** The entries of the group just created with [selectedSeries] put in it (CreateGroupAction). */
    @JvmField val seriesList: List<com.bririro.domain.model.Favorite> = emptyList(),
    /** The custom group whose options (rename, delete) are open. */
    @JvmField val categoryOptions: Category? = null,
    /** The library grid draws its series cards smaller. */
    @JvmField val isCompact: Boolean = false,
    /** The grid takes the focus (a favourites category just opened in it). */
    @JvmField val isGridFocused: Boolean = false,
    /** A dialog over the library (the given PlayerActionFunction, kind 16, closes it; no built code opens one). */
    @JvmField val isDialogVisible: Boolean = false,
    /** Whether more of the library can show (PlayerActionFunction kind 19 then shows 6 more; no built load sets it). */
    @JvmField val canLoadMore: Boolean = false,
) {
    /** The library grid's filter bar is left out (LibraryGridContent); no choice hides it. */
    @JvmField val isFilterBarHidden: Boolean = false
    /** The groups the delete and rename dialogs ask about, under the names the compiled pieces read. */
    @JvmField val categoryToDelete: Category? = groupPendingDelete
    @JvmField val categoryToEdit: Category? = groupPendingRename
    /** The selected category's key as the screen's callbacks take it (its name; null: the whole library). */
    @JvmField val selectedCategoryId: String? = selectedCategoryName

    /** The provider's categories and the favourites' (virtual) ones, as the given PlayerViewModelFunction (selector 15) looks a name up. */
    val seriesCategories: List<Category> get() = categories.filterNot { it.isVirtual }
    val favoriteCategories: List<Category> get() = categories.filter { it.isVirtual }

    /** The screen's heading as the flows read it: the selected category's name, empty for the whole library. */
    val title: String get() = selectedCategoryName.orEmpty()

    companion object {
        /**
         * The compiled pieces' copy (as MovieCardConfig's): [state] with each value whose bit is clear in [mask0] /
         * [mask1] set, the others kept. The pieces pass 41 values; value i stands for bit i up to the fourth and bit
         * i + 2 after the sixth. They set the group options (bit 33), the rename dialog (34-36: shown, its group, the
         * name's error) and the delete dialog (37-38: shown, its group); the other bits' values are kept as they are.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            state: SeriesUiState, v0: Any?, v1: Any?, v2: Any?, v3: Int, v4: Any?, v5: Any?, v8: Any?, v9: Any?, v10: Int,
            v11: Int, v12: Boolean, v13: Boolean, v14: Any?, v15: Any?, v16: Any?, v17: Any?, v18: Boolean, v19: Any?,
            v20: Boolean, v21: Boolean, v22: Boolean, v23: Boolean, v24: Boolean, v25: Int, v26: Any?, v27: Boolean,
            v28: Any?, v29: Any?, v30: Any?, v31: Any?, v32: Any?, categoryOptions: Any?, showRenameGroupDialog: Boolean,
            groupPendingRename: Any?, renameGroupError: Any?, showDeleteGroupDialog: Boolean, groupPendingDelete: Any?,
            v39: Boolean, v40: Any?, v41: Any?, v42: Any?, mask0: Int, mask1: Int,
        ): SeriesUiState {
            fun set(bit: Int) = (if (bit < 32) mask0 ushr bit else mask1 ushr (bit - 32)) and 1 == 0
            return state.copy(
                categoryOptions = if (set(33)) categoryOptions as Category? else state.categoryOptions,
                showRenameGroupDialog = if (set(34)) showRenameGroupDialog else state.showRenameGroupDialog,
                groupPendingRename = if (set(35)) groupPendingRename as Category? else state.groupPendingRename,
                renameGroupError = if (set(36)) renameGroupError as String? else state.renameGroupError,
                showDeleteGroupDialog = if (set(37)) showDeleteGroupDialog else state.showDeleteGroupDialog,
                groupPendingDelete = if (set(38)) groupPendingDelete as Category? else state.groupPendingDelete,
            )
        }
    }
}

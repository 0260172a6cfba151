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
    @JvmField val errorMessage: String? = null,
    @JvmField val categoryToDelete: Category? = null,
    @JvmField val categoryToEdit: Category? = null,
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
) {
    /** The selected category's key as the screen's callbacks take it (its name; null: the whole library). */
    @JvmField val selectedCategoryId: String? = selectedCategoryName

    /** The screen's heading as the flows read it: the selected category's name, empty for the whole library. */
    val title: String get() = selectedCategoryName.orEmpty()
}

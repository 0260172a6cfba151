/*
 * Builds two lookup tables, one per library enum, that turn a constant's ordinal into a fixed
 * small number from 1 to 6. Code can then branch on a stable index instead of on ordinals, which
 * shift if the enum's constants are reordered.
 */
package app.ui.series;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

public abstract class LibraryEnumOrdinals {
    public static final int[] $SwitchMap$com$bririro$domain$model$LibraryFilterType;
    public static final int[] $SwitchMap$com$bririro$domain$model$LibrarySortBy;

    // Maps each enum ordinal to its switch index.
    static {
        // The array is sized from values() at run time, so it covers every constant present then;
        // any ordinal not assigned below keeps 0, which matches no numbered case. Each assignment
        // sits in its own try, so a constant missing at run time raises NoSuchFieldError for that
        // entry alone and the rest still fill in.
        int[] filterTypes = new int[LibraryFilterType.values().length];
        try {
            filterTypes[LibraryFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.FAVORITES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.UNWATCHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.RECENTLY_UPDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.TOP_RATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LibraryFilterType = filterTypes;
        int[] sortOrders = new int[LibrarySortBy.values().length];
        try {
            sortOrders[LibrarySortBy.LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[LibrarySortBy.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[LibrarySortBy.RELEASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[LibrarySortBy.UPDATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[LibrarySortBy.RATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sortOrders[LibrarySortBy.WATCH_COUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LibrarySortBy = sortOrders;
    }
}

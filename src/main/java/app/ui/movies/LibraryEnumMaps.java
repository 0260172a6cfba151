/*
 * Builds two int tables at class load, one per enum. Each is indexed by ordinal and holds branch
 * numbers 1 to 6 for the named constants. A switch looks up table[value.ordinal()] and jumps on
 * the stored number, so reordering the enum's constants does not change which branch runs.
 */
package app.ui.movies;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

// Ordinal-to-branch tables for switches over the library filter and sort enums.
public abstract class LibraryEnumMaps {
    public static final int[] $SwitchMap$com$bririro$domain$model$LibraryFilterType;
    public static final int[] $SwitchMap$com$bririro$domain$model$LibrarySortBy;

    static {
        // The table is sized from values().length, so a constant not listed here keeps slot value
        // 0, which matches no numbered branch.
        int[] filterTypeMap = new int[LibraryFilterType.values().length];
        // Each NoSuchFieldError catch lets loading go on when a named constant is absent from the
        // enum at run time; that slot stays 0.
        try {
            filterTypeMap[LibraryFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[LibraryFilterType.FAVORITES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[LibraryFilterType.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[LibraryFilterType.UNWATCHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[LibraryFilterType.RECENTLY_UPDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[LibraryFilterType.TOP_RATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LibraryFilterType = filterTypeMap;
        // The sort table uses the same scheme; for example, TITLE's ordinal slot holds 2.
        int[] sortByMap = new int[LibrarySortBy.values().length];
        try {
            sortByMap[LibrarySortBy.LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortByMap[LibrarySortBy.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortByMap[LibrarySortBy.RELEASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortByMap[LibrarySortBy.UPDATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sortByMap[LibrarySortBy.RATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sortByMap[LibrarySortBy.WATCH_COUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LibrarySortBy = sortByMap;
    }
}

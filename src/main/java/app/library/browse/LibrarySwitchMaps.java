/*
 * Builds three ordinal-to-case-number arrays for the provider type, library sort order and library
 * filter type enums, each filled with 1 upward in the order the constants appear below.
 */
package app.library.browse;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;
import com.bririro.domain.model.ProviderType;

// Switch tables mapping enum ordinals to case numbers; constants missing at runtime are skipped.
public abstract class LibrarySwitchMaps {
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;
    public static final int[] $SwitchMap$com$bririro$domain$model$LibrarySortBy;
    public static final int[] $SwitchMap$com$bririro$domain$model$LibraryFilterType;

    static {
        // One slot per enum constant; a constant left unset, or one absent at runtime, keeps 0 and
        // so matches no switch case.
        int[] providerTypes = new int[ProviderType.values().length];
        // Separate try blocks let the other constants still map when one throws NoSuchFieldError.
        try {
            providerTypes[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypes[ProviderType.STALKER_PORTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypes[ProviderType.M3U.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = providerTypes;
        // Six sort orders take 1 through 6, independent of their ordinals.
        int[] sortOrders = new int[LibrarySortBy.values().length];
        try {
            sortOrders[LibrarySortBy.LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if TITLE has ordinal 1, sortOrders[1] becomes 2, and a switch over it jumps
            // to case 2.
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
        // Six filter types likewise take 1 through 6; each array is assigned to its static field
        // only after it is filled, so the fields hold only completed tables.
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
            filterTypes[LibraryFilterType.TOP_RATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[LibraryFilterType.RECENTLY_UPDATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LibraryFilterType = filterTypes;
    }
}

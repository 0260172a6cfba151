/*
 * Builds, once at class load, an int table that turns a LibrarySortBy constant's ordinal into a
 * fixed branch number from 1 to 6. Code can then switch on these small numbers without depending
 * on declaration order.
 */
package app.ui.movies;

import com.bririro.domain.model.LibrarySortBy;

// Ordinal-to-branch lookup tables used by switch statements
public abstract class LibrarySortSwitchMap {
    public static final int[] $SwitchMap$movies$LibrarySection;

    static {
        int[] iArr = new int[LibrarySection.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LibrarySection section = LibrarySection.FAVORITES;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            LibrarySection section = LibrarySection.FAVORITES;
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            LibrarySection section = LibrarySection.FAVORITES;
            iArr[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            LibrarySection section = LibrarySection.FAVORITES;
            iArr[4] = 5;
        } catch (NoSuchFieldError e5) {
        }
        // The table is sized by values().length, so every ordinal is a valid index, and constants
        // not listed keep 0. Each store catches NoSuchFieldError, so a constant missing at run
        // time leaves its slot at 0 instead of failing class initialization. Example: TITLE's
        // ordinal maps to 2, whatever that ordinal is.
        int[] iArr2 = new int[LibrarySortBy.values().length];
        try {
            iArr2[LibrarySortBy.LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr2[LibrarySortBy.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr2[LibrarySortBy.RELEASE.ordinal()] = 3;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr2[LibrarySortBy.UPDATED.ordinal()] = 4;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr2[LibrarySortBy.RATING.ordinal()] = 5;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr2[LibrarySortBy.WATCH_COUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e11) {
        }
        $SwitchMap$movies$LibrarySection = iArr2;
    }
}

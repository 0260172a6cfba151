/*
 * Memberless value type: any two instances are equal and share one fixed hash, and only toString
 * reports the per-provider limits for channels, movies and series.
 */
package app.sync;

public final class CatalogSizeLimits {
    public CatalogSizeLimits() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogSizeLimits)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 102400000;
    }

    @Override
    public final String toString() {
        return "CatalogSizeLimits(maxChannelsPerProvider=100000, maxMoviesPerProvider=200000, maxSeriesPerProvider=100000)";
    }
}

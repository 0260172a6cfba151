/*
 * Immutable set of four Xtream strategy flags with value equality; its constructor builds the
 * flags from a bit mask plus three supplied booleans.
 */
package app.sync;

public final class XtreamStrategyFeedback {
    public final boolean preferredSegmentedFirst;
    public final boolean attemptedFullCatalog;
    public final boolean fullCatalogUnsafe;
    public final boolean segmentedStressDetected;

    /** Every flag at its default (all mask bits set), as a new sync payload starts. */
    public XtreamStrategyFeedback() {
        this(15, false, false, false);
    }

    // Each bit set in the mask resets the matching flag to its default.
    public XtreamStrategyFeedback(int mask, boolean preferredSegmentedFirst, boolean fullCatalogUnsafe, boolean segmentedStressDetected) {
        this.preferredSegmentedFirst = (mask & 1) != 0 ? false : preferredSegmentedFirst;
        // attemptedFullCatalog has no parameter and is true exactly when bit 2 is clear: mask 13
        // gives false, true, false, false, while mask 0 with arguments true, false, true keeps
        // those and sets attemptedFullCatalog true.
        this.attemptedFullCatalog = (mask & 2) == 0;
        this.fullCatalogUnsafe = (mask & 4) != 0 ? false : fullCatalogUnsafe;
        this.segmentedStressDetected = (mask & 8) != 0 ? false : segmentedStressDetected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamStrategyFeedback)) return false;
        XtreamStrategyFeedback that = (XtreamStrategyFeedback)other;
        if (preferredSegmentedFirst != that.preferredSegmentedFirst) return false;
        if (attemptedFullCatalog != that.attemptedFullCatalog) return false;
        if (fullCatalogUnsafe != that.fullCatalogUnsafe) return false;
        return segmentedStressDetected == that.segmentedStressDetected;
    }

    @Override
    public final int hashCode() {
        // Combines each flag's Boolean.hashCode value, 1231 for true and 1237 for false, in field
        // order with multiplier 31.
        int result = preferredSegmentedFirst ? 1231 : 1237;
        result = result * 31 + (attemptedFullCatalog ? 1231 : 1237);
        result = result * 31 + (fullCatalogUnsafe ? 1231 : 1237);
        return result * 31 + (segmentedStressDetected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("XtreamStrategyFeedback(preferredSegmentedFirst=");
        builder.append(preferredSegmentedFirst).append(", attemptedFullCatalog=");
        builder.append(attemptedFullCatalog).append(", fullCatalogUnsafe=");
        builder.append(fullCatalogUnsafe).append(", segmentedStressDetected=");
        builder.append(segmentedStressDetected).append(")");
        return builder.toString();
    }
}

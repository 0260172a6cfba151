/*
 * An immutable value holding one guide selection request, with equality, hashing and text all
 * built from its four fields.
 */
package app.guide;

public final class GuideSelectionSeed {
    public final long requestedCategoryId;
    public final long anchorTime;
    public final boolean favoritesOnly;
    public final boolean isStartupSelection;

    public GuideSelectionSeed(long requestedCategoryId, long anchorTime, boolean favoritesOnly, boolean isStartupSelection) {
        this.requestedCategoryId = requestedCategoryId;
        this.anchorTime = anchorTime;
        this.favoritesOnly = favoritesOnly;
        this.isStartupSelection = isStartupSelection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All four fields must match for equality; objects of any other class, null included, are
        // unequal.
        if (!(obj instanceof app.guide.GuideSelectionSeed)) {
            return false;
        }
        app.guide.GuideSelectionSeed guideSelectionSeed = (app.guide.GuideSelectionSeed) obj;
        if (this.requestedCategoryId != guideSelectionSeed.requestedCategoryId) {
            return false;
        }
        if (this.anchorTime != guideSelectionSeed.anchorTime || this.favoritesOnly != guideSelectionSeed.favoritesOnly) {
            return false;
        }
        return this.isStartupSelection == guideSelectionSeed.isStartupSelection;
    }

    @Override
    public final int hashCode() {
        long categoryId = this.requestedCategoryId;
        // Each long is folded as high word XOR low word, the same mix Long.hashCode uses, and
        // booleans map to 1231 or 1237 as Boolean.hashCode does.
        int result = ((int) (categoryId ^ (categoryId >>> 32))) * 31;
        long anchor = this.anchorTime;
        // Example: category 5, anchor 0, both flags false gives 155, then 4805, plus 1237 is 6042,
        // times 31 is 187302, plus 1237 gives 188539.
        return ((((result + ((int) (anchor ^ (anchor >>> 32)))) * 31) + (this.favoritesOnly ? 1231 : 1237)) * 31) + (this.isStartupSelection ? 1231 : 1237);
    }

    @Override
    public final java.lang.String toString() {
        // The text lists all four fields by name in declaration order inside
        // GuideSelectionSeed(...).
        java.lang.StringBuilder sb = new java.lang.StringBuilder("GuideSelectionSeed(requestedCategoryId=");
        sb.append(this.requestedCategoryId);
        sb.append(", anchorTime=");
        sb.append(this.anchorTime);
        sb.append(", favoritesOnly=");
        sb.append(this.favoritesOnly);
        sb.append(", isStartupSelection=");
        return sb.append(this.isStartupSelection).append(")").toString();
    }
}

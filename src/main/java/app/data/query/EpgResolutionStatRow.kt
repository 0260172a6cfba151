package app.data.query

/**
 * Equality still comes from the data class and compares all three fields.
 */
data class EpgResolutionStatRow(val cnt: Int, val sourceType: String, val matchType: String?) {
    // Hash and text use the field order sourceType, matchType, cnt.
    override fun hashCode(): Int = (sourceType.hashCode() * 31 + (matchType?.hashCode() ?: 0)) * 31 + cnt

    /**
     * The text lists fields in a different order from the constructor.
     */
    override fun toString(): String = "EpgResolutionStatRow(sourceType=$sourceType, matchType=$matchType, cnt=$cnt)"
}

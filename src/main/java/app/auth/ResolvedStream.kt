/*
 * Holds a resolved stream's numeric id with optional display name and logo.
 */
package app.auth

data class ResolvedStream(
    val name: String?,
    val streamId: Long,
    val logo: String?,
) {
    /**
     * Folds streamId, then name, then logo with factor 31; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = streamId.hashCode()
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Resolved(streamId=$streamId, name=$name, logo=$logo)"
}

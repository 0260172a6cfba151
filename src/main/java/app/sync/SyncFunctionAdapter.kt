/*
 * Adapts five CatalogStager staging methods to one suspend function type, chosen by selector: 0
 * for channels, 1 for movies, 2 for a movie sequence, 3 for series, and any other value for a
 * series sequence.
 */
package app.sync

internal class SyncFunctionAdapter(
    private val receiver: CatalogStager,
    private val selector: Int
) : suspend (Long, Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The four untyped arguments are cast to the chosen method's parameter types, so a mismatched
     * argument throws ClassCastException; p5 may be null.
     */
    override suspend fun invoke(providerId: Long, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (selector) {
            0 -> {
                return receiver.stageChannels(providerId, p2 as List<*>, p3 as Set<*>, p4 as CategoryBuilder, p5 as Long?)
            }

            1 -> {
                return receiver.stageMovies(providerId, p2 as List<*>, p3 as Set<*>, p4 as CategoryBuilder, p5 as Long?)
            }

            2 -> {
                return receiver.stageMovieStream(
                    providerId,
                    p2 as kotlin.sequences.Sequence<com.bririro.domain.model.Movie>,
                    p3 as Set<*>,
                    p4 as CategoryBuilder,
                    p5 as Long?,
                )
            }

            3 -> {
                return receiver.stageSeries(providerId, p2 as List<*>, p3 as Set<*>, p4 as CategoryBuilder, p5 as Long?)
            }

            else -> {
                return receiver.stageSeriesStream(providerId, p2 as kotlin.sequences.Sequence<com.bririro.domain.model.Series>, p3 as Set<*>, p4 as CategoryBuilder, p5 as Long?)
            }
        }
    }
}

package app.browse.filter

/** The five lists CoroutineFactoryLambda (kind 0) bundles from its combined flows, in their order. */
data class LiveMode(
    val first: List<*>,
    val second: List<*>,
    val third: List<*>,
    val fourth: List<*>,
    val fifth: List<*>,
)

package app.browse.filter

/**
 * Where an episode of the series' detail plays from (the given RecordingCardLambda's episode header shows it): the
 * names of the providers (one, or a combined profile's members) that hold it.
 */
class CombinedProfileRepository(val providerNames: List<String>) {
    val label: String get() = providerNames.joinToString(" · ")
}

package purchase

/**
 * The licence choice of the plan SettingsActionDispatcher's kind 1 sets (the package its import names: no package of
 * the tree ends in `purchase`). Nothing tells its values; it is carried as given.
 */
class LicenseState

/** The plan of seven choices SettingsActionDispatcher's kinds 1-7 each set one of (its field names, as it writes them). */
data class PurchasePlan(
    val licenseState: LicenseState? = null,
    val enableAllListingRanking: Boolean = false,
    val hideMoviesWithNoPoster: Boolean = false,
    val enablePreviewHover: Boolean = false,
    val enableTrailerCarousel: Boolean = false,
    val enableClickAccelerator: Boolean = false,
    val enableManualThemes: Boolean = false,
)

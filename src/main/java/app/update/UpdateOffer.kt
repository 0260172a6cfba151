/*
 * Pairs a release with the version and notes shown to the user.
 */
package app.update

data class UpdateOffer(
    val versionName: String,
    val versionCode: Int,
    val notes: String,
    val release: GitHubReleaseInfo,
)

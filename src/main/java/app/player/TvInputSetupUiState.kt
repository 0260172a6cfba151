/*
 * Setup state snapshot; status starts as LOADING, and the other fields default to null.
 */
package app.player

data class TvInputSetupUiState(
    val inputId: String? = null,
    val status: TvInputStatus = TvInputStatus.LOADING,
    val providerName: String? = null,
    val message: String? = null,
)

/*
 * Holds a loading flag, a fetched detail and an error; switching loading through copyWithLoading
 * always clears the error.
 */
package com.bririro.app.fantasy.yahoo

data class YahooPlayerDetailState(
    val isLoading: Boolean = false,
    val detail: YahooPlayerDetail? = null,
    val error: FantasyException? = null,
) {
    fun copyWithLoading(isLoading: Boolean) = copy(isLoading = isLoading, error = null)
}

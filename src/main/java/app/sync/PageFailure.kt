/*
 * A FetchResult recording which page failed and the error thrown.
 */
package app.sync

data class PageFailure(
    val page: Int,
    val error: Throwable
) : FetchResult

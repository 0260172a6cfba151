/*
 * A FetchResult holding fetched items alongside a separate raw count.
 */
package app.sync

data class Success(
    val items: List<*>,
    val rawCount: Int
) : FetchResult

/*
 * Connection test outcome when the call threw, carrying the error text.
 */
package app.auth

data class NetworkError(val message: String) : DuckTrackSync.ConnectionResult

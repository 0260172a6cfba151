package app.data.query

import androidx.sqlite.SQLiteConnection

/**
 * Local series ids of a provider paired with the provider's key for each (provider_series_id when
 * set and not empty, else series_id as text), as [CatalogQuery] case 12 reads them for one
 * category. [caseId] is the query id the caller passes (20).
 */
class SeriesLookupQuery(
    val providerId: Long,
    val caseId: Int,
) : Function1<SQLiteConnection, List<RemoteIdRef>> {

    override fun invoke(connection: SQLiteConnection): List<RemoteIdRef> =
        connection.prepare(
            """
        SELECT id, COALESCE(NULLIF(provider_series_id, ''), CAST(series_id AS TEXT)) AS remote_id
        FROM series
        WHERE provider_id = ?
        """,
        ).use { statement ->
            statement.bindLong(1, providerId)
            buildList {
                while (statement.step()) {
                    add(RemoteIdRef(remoteId = statement.getText(1), localId = statement.getLong(0)))
                }
            }
        }
}

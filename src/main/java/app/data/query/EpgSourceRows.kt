package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.EpgSourceEntity

/** The guide sources' DAO as the database builds it, under the name the settings' EPG-source observer casts it to. */
typealias EpgSourceDaoImpl = ExternalIdSync

/**
 * A read of one table's rows on a connection, by kind (the settings' EPG-source observer passes 5: every guide source,
 * in the order the EPG Sources section lists them, as ExternalIdSync.observeAll reads them).
 */
class RowReader(private val kind: Int) : (SQLiteConnection) -> List<EpgSourceEntity> {
    override fun invoke(connection: SQLiteConnection): List<EpgSourceEntity> =
        connection.prepare("SELECT * FROM epg_sources ORDER BY priority ASC, name ASC").use { LongKeyedQuery.readEpgSourceRows(it) }
}

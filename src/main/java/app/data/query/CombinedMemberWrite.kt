package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity

/**
 * Write of one combined M3U profile member through the member DAO's insert adapter; [kind] is the
 * write id the caller passes (0).
 */
class CombinedMemberWrite(
    val dao: ProviderSync,
    val member: CombinedM3uProfileMemberEntity,
    val kind: Int,
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(connection: SQLiteConnection) {
        dao.cacheDao.insert(connection, member)
    }
}

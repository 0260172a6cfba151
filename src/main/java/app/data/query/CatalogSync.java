/*
 * Reads and writes the tmdb_identity table through the given Room database. insert hands the
 * entity to an insert adapter built with this instance, and getByTmdbId runs its own prepared
 * SELECT. Both calls suspend through DBUtil.performSuspending, whose two flags choose a read-only
 * connection or a write transaction.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.TmdbIdentityEntity;
import kotlin.coroutines.Continuation;
import storage.sqlite.ContentTypeConverter;

public final class CatalogSync implements HydrationSource, TmdbIdentityDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final CatalogSyncCompanion Companion = new CatalogSyncCompanion();

   public CatalogSync(RoomDatabase database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(6, this);
   }

   @Override
   public Object insert(TmdbIdentityEntity entity, Continuation<? super Long> continuation) {
      // Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true),
      // and the result is the row id the adapter reports.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.helper.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object getByTmdbId(long tmdbId, Continuation<? super TmdbIdentityEntity> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM tmdb_identity WHERE tmdb_id = ?")) {
            stmt.bindLong(1, tmdbId);
            // No matching row gives null. If more than one row matched, only the first stepped row
            // is read.
            if (!stmt.step()) return null;
            // Columns are found by name, so a missing column throws instead of shifting fields.
            // The content_type text goes through the converter's companion, not the instance
            // field.
            return new TmdbIdentityEntity(
                  stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tmdb_id")),
                  ContentTypeConverter.Companion.toContentType(stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_type"))),
                  stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "canonical_provider_id")),
                  stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "first_seen_at")));
         }
      }, continuation);
   }
}

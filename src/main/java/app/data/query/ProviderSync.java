/*
 * Serves combined_m3u_profile_members, whose rows pair a profile_id with a provider_id, for the
 * given Room database. Reads go through a private helper that binds long arguments in order,
 * decodes with LongKeyedQuery.readProfileMemberRows, and returns a list or its first row. insert
 * uses the SqlArgBuffer adapter and delete runs its own statement, both in write transactions.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProviderSync implements RankedTeamComposables {
   public final RoomDatabase database;
   public final SqlArgBuffer cacheDao;
   public final SyncState syncState;
   public static final ProviderSyncCompanion Companion = new ProviderSyncCompanion();

   public ProviderSync(RoomDatabase database) {
      this.database = database;
      this.cacheDao = new SqlArgBuffer(6);
      this.syncState = new SyncState(1);
   }

   /** The members that [sql], with [args] bound in order, reads: all of them, or the first (null for none). */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object read(Continuation continuation, String sql, boolean first, long... args) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            // Placeholders are 1-based, so args[0] binds the first one; for get that means
            // profileId, then providerId.
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            List<CombinedM3uProfileMemberEntity> rows = LongKeyedQuery.readProfileMemberRows(stmt);
            // When first is set and nothing matches, the result is null.
            return first ? (rows.isEmpty() ? null : rows.get(0)) : rows;
         }
      }, continuation);
   }

   @Override
   public Object insert(CombinedM3uProfileMemberEntity entity, Continuation<? super Long> continuation) {
      // Returns the new row id from the adapter inside a write transaction.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cacheDao.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object getByProfile(long profileId, Continuation<? super List<CombinedM3uProfileMemberEntity>> continuation) {
      // Sorts by ascending priority, so the lowest priority value comes first.
      return read(continuation, "SELECT * FROM combined_m3u_profile_members WHERE profile_id = ? ORDER BY priority ASC", false, profileId);
   }

   @Override
   public Object get(long profileId, long providerId, Continuation<? super CombinedM3uProfileMemberEntity> continuation) {
      // LIMIT 1 caps the decode at one row even if the pair appears more than once.
      return read(continuation, "SELECT * FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ? LIMIT 1", true, profileId, providerId);
   }

   @Override
   public Object delete(long profileId, long providerId, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // Removes only the one profile–provider pair, and returns Unit even when nothing matched.
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ?")) {
            stmt.bindLong(1, profileId);
            stmt.bindLong(2, providerId);
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }
}

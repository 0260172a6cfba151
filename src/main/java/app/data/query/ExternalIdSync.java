/*
 * Serves the epg_sources table for the given Room database, and also records external ids through
 * a DatabaseTask in a write transaction. One-shot reads share the private read helper, which binds
 * long arguments and decodes rows with LongKeyedQuery.readEpgSourceRows. observeAll re-runs the
 * same ordered SELECT each time epg_sources changes. getProviderIdsBySource reads the link table
 * provider_epg_sources instead, and returns the provider ids tied to one source.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.EpgSourceEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.library.browse.PlayerStateListener;
import app.sync.DatabaseTask;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ExternalIdSync implements EpgSourceDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ExternalIdSyncCompanion Companion = new ExternalIdSyncCompanion();

   public ExternalIdSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(9);
   }

   public final Object recordExternalId(long id, String key, String value, PlayerStateListener continuation) {
      // DatabaseTask takes key, id and value in that order, which differs from this method's (id,
      // key, value) order.
      var task = new DatabaseTask(key, id, value);
      Object result = DBUtil.performSuspending(this.database, false, true, task, continuation);
      // A suspension passes up, and a finished task's result is replaced by Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /** The sources that [sql], with [args] bound in order, reads: all of them, or the first (null for none). */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object read(Continuation continuation, String sql, boolean first, long... args) {
      // Uses a read-only connection with no transaction. try-with-resources closes the statement
      // even if decoding throws.
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            // SQLite parameters are 1-based, hence i + 1, so args[0] binds the first placeholder.
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            List<EpgSourceEntity> rows = LongKeyedQuery.readEpgSourceRows(stmt);
            // Returns Object so one helper can serve both single-row and list callers. When first
            // is set, an empty result becomes null.
            return first ? (rows.isEmpty() ? null : rows.get(0)) : rows;
         }
      }, continuation);
   }

   @Override
   public Object insert(EpgSourceEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cache.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<EpgSourceEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super EpgSourceEntity> continuation) {
      // first is true, so an unknown id gives null.
      return read(continuation, "SELECT * FROM epg_sources WHERE id = ?", true, id);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM epg_sources WHERE id = ?")) {
            stmt.bindLong(1, id);
            // Returns Unit whether or not a row matched.
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object getAll(Continuation<? super List<EpgSourceEntity>> continuation) {
      // Sorts by priority, then name, both ascending, so rows with equal priority fall back to
      // alphabetical order. No arguments are bound.
      return read(continuation, "SELECT * FROM epg_sources ORDER BY priority ASC, name ASC", false);
   }

   @Override
   public Flow<List<EpgSourceEntity>> observeAll() {
      // Runs the same ordered query as getAll, re-run whenever epg_sources changes, and emits the
      // full list each time.
      return FlowUtil.createFlow(this.database, false, new String[]{"epg_sources"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM epg_sources ORDER BY priority ASC, name ASC")) {
            return LongKeyedQuery.readEpgSourceRows(stmt);
         }
      });
   }

   @Override
   public Object getProviderIdsBySource(long epgSourceId, Continuation<? super List<Long>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         // Reads column 0, the only selected column, so no name lookup is needed. No match gives
         // an empty list, and duplicate links give repeated ids.
         try (SQLiteStatement stmt = connection.prepare("SELECT provider_id FROM provider_epg_sources WHERE epg_source_id = ?")) {
            stmt.bindLong(1, epgSourceId);
            List<Long> ids = new ArrayList<>();
            while (stmt.step()) ids.add(stmt.getLong(0));
            return ids;
         }
      }, continuation);
   }
}

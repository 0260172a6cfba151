/*
 * Owns the sync_metadata table for the given Room database: insert, one-shot read, observed read
 * and delete, each keyed by provider. It also runs two write tasks held in QueryRunner objects.
 * Reads share SyncMetadataRowsKt.readSyncMetadataRows, and the one-shot read keeps only the first
 * row for a provider. Writes run in write transactions. The three SqlArgBuffer fields and the
 * EntityInsertAdapter are built in the constructor, but the sync_metadata insert goes through the
 * separate syncMetadataAdapter.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.SyncMetadataEntity;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.sqlite.ContentTypeConverter;

public final class ChannelSync implements SyncMetadataDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final SqlArgBuffer channelCache;
   public final SqlArgBuffer epgCache;
   public final SqlArgBuffer categoryCache;
   public final EntityInsertAdapter helper;
   /** The sync_metadata row writer (the DAO's insert; DaoWriteAction's kind 15 writes the repository's rows through it). */
   public final SyncMetadataInsertAdapter syncMetadataAdapter = new SyncMetadataInsertAdapter();
   public static final ChannelSyncCompanion Companion = new ChannelSyncCompanion();

   public ChannelSync(RoomDatabase database) {
      this.database = database;
      this.channelCache = new SqlArgBuffer(0);
      this.epgCache = new SqlArgBuffer(1);
      this.categoryCache = new SqlArgBuffer(2);
      this.helper = new EntityInsertAdapter(0, this);
   }

   public final Object clearChannels(ContinuationImpl continuation) {
      // The QueryRunner holds the work, and this method only schedules it in a write transaction.
      var query = new QueryRunner(28);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      // If the work suspends, the COROUTINE_SUSPENDED marker is passed up so the caller suspends
      // too. Otherwise the runner's own result is dropped and Unit is returned.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public final Object refreshChannels(ContinuationImpl continuation) {
      // Follows the same pattern as clearChannels with a different runner, and its result is
      // likewise replaced by Unit.
      var query = new QueryRunner(0);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   // The sync metadata DAO (the database's syncMetadataDao()): one row of sync times, counts and health per provider.

   /** The provider's row (null for none). */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object read(Continuation continuation, long providerId) {
      // Uses a read-only connection with no transaction.
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM sync_metadata WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            List<SyncMetadataEntity> rows = SyncMetadataRowsKt.readSyncMetadataRows(stmt);
            // If several rows exist for one provider, only the first read is returned. If none
            // exists, the result is null.
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, continuation);
   }

   @Override
   public Object insert(SyncMetadataEntity entity, Continuation<? super Long> continuation) {
      // The insert runs in a write transaction and returns the adapter's row id.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.syncMetadataAdapter.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object get(long providerId, Continuation<? super SyncMetadataEntity> continuation) {
      // Delegates to read, which takes its arguments in (continuation, id) order.
      return read(continuation, providerId);
   }

   @Override
   public Flow<List<SyncMetadataEntity>> observe(long providerId) {
      // The lambda runs again with a fresh statement whenever sync_metadata changes, and it emits
      // the full list rather than a single row.
      return FlowUtil.createFlow(this.database, false, new String[]{"sync_metadata"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM sync_metadata WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            return SyncMetadataRowsKt.readSyncMetadataRows(stmt);
         }
      });
   }

   @Override
   public Object delete(long providerId, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // Returns Unit whether or not a row matched.
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM sync_metadata WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }
}

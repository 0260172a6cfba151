/*
 * Stores staged guide rows in program_stage for the given Room database. Batch inserts go through
 * the SqlArgBuffer cache, reads are by provider, and one provider-keyed write runs through
 * LongKeyedQuery. replaceProgramStage and deleteByProvider reuse other paths instead of running
 * their own SQL, so their effect is whatever those paths do.
 */
package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.ProgramStageEntity;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentSync implements CategoryHydrationDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ContentSyncCompanion Companion = new ContentSyncCompanion();

   public ContentSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(16);
   }

   public final Object refreshContent(long seriesId, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
      // LongKeyedQuery receives the series id with code 11, the same pair that deleteByProvider
      // builds from a provider id, and here it runs in a write transaction.
      var query = new LongKeyedQuery(seriesId, 11);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      // A suspension is passed up, and a completed result is swapped for Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object insertAll(List<ProgramStageEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // All rows go in one write transaction, so a failure leaves none of them stored.
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object replaceProgramStage(List<ProgramStageEntity> programs, Continuation<? super Unit> continuation) {
      // Only inserts and removes nothing first, so existing staged rows stay unless the adapter's
      // insert replaces them.
      return insertAll(programs, continuation);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<ProgramStageEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM program_stage WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            // Row decoding is shared with LongKeyedQuery.readProgramStageRows, and the read runs
            // on a read-only connection outside a transaction.
            return LongKeyedQuery.readProgramStageRows(stmt);
         }
      }, continuation);
   }

   /** The provider's staged guide emptied: the statement refreshContent runs. */
   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // The raw Continuation cast lets the typed continuation reach performSuspending with the
      // query's result type.
      return DBUtil.performSuspending(this.database, false, true, new LongKeyedQuery(providerId, 11), (Continuation) continuation);
   }
}

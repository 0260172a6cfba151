/*
 * Serves the episodes table for the given Room database, and clears watch history through a
 * QueryRunner. Private helpers carry most calls: read runs a SELECT once on a read-only connection
 * and returns the list or first row; observe gives a Flow over episodes with one bound long; write
 * runs one statement in a write transaction and can report the changed-row count. Every episode
 * row decodes through LongKeyedQuery.readEpisodeRows, and inserts go through the SqlArgBuffer
 * cache.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.EpisodeEntity;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.recording.RecordingContinuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WatchHistorySync implements EpisodeDao2 {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final WatchHistorySyncCompanion Companion = new WatchHistorySyncCompanion();

   public WatchHistorySync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(10);
   }

   public final Object clearWatchHistory(RecordingContinuation continuation) {
      // QueryRunner code 6 runs in a write transaction.
      var query = new QueryRunner(6);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      // A suspension passes up; otherwise the runner's result is replaced by Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /** The episode rows that [sql], with [args] bound in order, reads: all of them, or the first (null for none). */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object read(Continuation continuation, String sql, boolean first, long... args) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            // Binding is 1-based, so args[0] goes to the first placeholder.
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            List<EpisodeEntity> rows = LongKeyedQuery.readEpisodeRows(stmt);
            // When first is set and nothing matches, the result is null.
            return first ? (rows.isEmpty() ? null : rows.get(0)) : rows;
         }
      }, continuation);
   }

   /** The episode rows that [sql] with [arg] bound reads, read again whenever the episodes change. */
   private Flow<List<EpisodeEntity>> observe(String sql, long arg) {
      // Only changes to episodes re-run the query, and the single long binds to the first
      // placeholder.
      return FlowUtil.createFlow(this.database, false, new String[]{"episodes"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            stmt.bindLong(1, arg);
            return LongKeyedQuery.readEpisodeRows(stmt);
         }
      });
   }

   /** Runs [sql] with [args] bound in order; the rows it removed when [count], else Unit. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object write(Continuation continuation, boolean count, String sql, long... args) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            // try-with-resources closes the statement before the count is read.
            stmt.step();
         }
         // The count is read on the same connection, inside the same transaction, right after the
         // statement. The cast to Object lets the Integer and Unit branches share one expression.
         return count ? (Object) SQLiteConnectionUtil.getTotalChangedRows(connection) : Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object insert(EpisodeEntity entity, Continuation<? super Long> continuation) {
      // Runs in a write transaction, and the adapter returns the new row id.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cache.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<EpisodeEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // The whole list goes in one transaction, so either every row lands or none does.
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super EpisodeEntity> continuation) {
      // An unknown id gives null.
      return read(continuation, "SELECT * FROM episodes WHERE id = ?", true, id);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<EpisodeEntity>> continuation) {
      // Unordered, unlike getBySeries.
      return read(continuation, "SELECT * FROM episodes WHERE provider_id = ?", false, providerId);
   }

   @Override
   public Flow<List<EpisodeEntity>> observeByProvider(long providerId) {
      return observe("SELECT * FROM episodes WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Passes count as false, so the result is Unit however many rows were removed.
      return write(continuation, false, "DELETE FROM episodes WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write(continuation, false, "DELETE FROM episodes WHERE id = ?", id);
   }

   @Override
   public Object getBySeries(long seriesId, Continuation<? super List<EpisodeEntity>> continuation) {
      // Sorts seasons ascending, then episodes within each season; for example, S1E2 comes before
      // S2E1.
      return read(continuation, "SELECT * FROM episodes WHERE series_id = ? ORDER BY season_number ASC, episode_number ASC", false, seriesId);
   }

   @Override
   public Flow<List<EpisodeEntity>> observeBySeries(long seriesId) {
      // Uses the same ordering as getBySeries and re-emits on every change to episodes.
      return observe("SELECT * FROM episodes WHERE series_id = ? ORDER BY season_number ASC, episode_number ASC", seriesId);
   }

   /** The episodes of no stored series go; the count removed. */
   @Override
   public Object deleteOrphans(Continuation<? super Integer> continuation) {
      // Binds no arguments, and count true makes the result the removed-row count. A NULL
      // series_id makes NOT IN unknown, so that row stays, unless series is empty: NOT IN over an
      // empty set is true and every episode goes.
      return write(continuation, true, "DELETE FROM episodes WHERE series_id NOT IN (SELECT id FROM series)");
   }
}

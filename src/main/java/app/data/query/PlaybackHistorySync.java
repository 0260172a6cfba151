/*
 * Serves the playback_history table for the given Room database. Three private helpers carry most
 * calls: rows runs a SELECT once on a read-only connection and returns the list or its first row;
 * observe wraps a SELECT in a Flow that re-runs whenever playback_history changes; write runs a
 * single statement in a write transaction. Each helper takes a Binder lambda that fills the
 * statement's parameters, and these reads decode through readRows. Inserts use the
 * EntityInsertAdapter, while clearAll, upsert, getByContent and updateProgress delegate to
 * QueryRunner, DaoWriteAction and FavoritePlaybackQuery objects.
 */
package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.bririro.data.local.entity.PlaybackHistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.sqlite.ContentTypeConverter;

public final class PlaybackHistorySync implements PlaybackHistoryDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final PlaybackHistorySyncCompanion Companion = new PlaybackHistorySyncCompanion();

   public PlaybackHistorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(2, this);
   }

   public final Object clearAll(ContinuationImpl continuation) {
      // QueryRunner code 14 is the same runner the interface's clearAll uses below, so both
      // overloads do the same work in a write transaction.
      var query = new QueryRunner(14);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public final Object updateProgress(long id, long updatedAt, ContinuationImpl continuation, String contentType) {
      // Runs read-only outside a transaction. FavoritePlaybackQuery receives id, contentType,
      // updatedAt and this DAO, in that order.
      var query = new FavoritePlaybackQuery(id, contentType, updatedAt, this);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   public final Object upsert(PlaybackHistoryEntity entity, ContinuationImpl continuation) {
      // DaoWriteAction kind 6 runs with this DAO and the entity in a write transaction. A
      // suspension passes up, and a completed run returns Unit.
      var action = new DaoWriteAction(this, 6, entity);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /** The converter under the name the given history reads (app.home.flow's HomeQueryFunction) read it by. */
   public ContentTypeConverter getConverters() {
      return this.mutex;
   }

   /** Binds a statement's arguments. */
   private interface Binder {
      /**
       * Lets each caller bind its own parameters, so the helpers below never need to know how many
       * there are or of what type.
       */
      void bind(SQLiteStatement stmt);
   }

   /** Reads every row of a `SELECT * FROM playback_history` statement. */
   static List<PlaybackHistoryEntity> readRows(SQLiteStatement stmt) {
      // Column indices are resolved by name once before stepping, so a missing column throws
      // before any row is read.
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_type");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "poster_url");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "stream_url");
      int c7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "resume_position_ms");
      int c8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "total_duration_ms");
      int c9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_watched_at");
      int c10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "watch_count");
      int c11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "watched_status");
      int c12 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "series_id");
      int c13 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "season_number");
      int c14 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "episode_number");
      List<PlaybackHistoryEntity> result = new ArrayList<>();
      while (stmt.step()) {
         // poster_url, series_id, season_number and episode_number read as null when the column is
         // NULL; the other text columns are read without a null check. watch_count and the two
         // number columns are narrowed from long to int with a plain cast, and content_type goes
         // through the converter's companion.
         result.add(new PlaybackHistoryEntity(stmt.getLong(c0), stmt.getLong(c1),
               ContentTypeConverter.Companion.toContentType(stmt.getText(c2)), stmt.getLong(c3), stmt.getText(c4),
               stmt.isNull(c5) ? null : stmt.getText(c5), stmt.getText(c6), stmt.getLong(c7), stmt.getLong(c8), stmt.getLong(c9),
               (int) stmt.getLong(c10), stmt.getText(c11), stmt.isNull(c12) ? null : stmt.getLong(c12),
               stmt.isNull(c13) ? null : (int) stmt.getLong(c13), stmt.isNull(c14) ? null : (int) stmt.getLong(c14)));
      }
      return result;
   }

   /**
    * The unchecked cast adapts the wildcard continuation to performSuspending's typed parameter.
    */
   @SuppressWarnings("unchecked")
   private Object rows(String sql, Binder binder, boolean firstOnly, Continuation<?> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            binder.bind(stmt);
            List<PlaybackHistoryEntity> rows = readRows(stmt);
            // With firstOnly false the full list is returned, possibly empty; otherwise an empty
            // list becomes null.
            if (!firstOnly) return rows;
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, (Continuation<Object>) continuation);
   }

   private Flow<List<PlaybackHistoryEntity>> observe(String sql, Binder binder) {
      // Only playback_history is watched, so changes to other tables never trigger a new emission.
      return FlowUtil.createFlow(this.database, false, new String[] {"playback_history"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            binder.bind(stmt);
            return readRows(stmt);
         }
      });
   }

   /**
    * Runs one statement per write transaction, and the number of changed rows is not reported.
    */
   private Object write(String sql, Binder binder, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            binder.bind(stmt);
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object insert(PlaybackHistoryEntity entity, Continuation<? super Long> continuation) {
      // Runs in a write transaction, and the adapter returns the new row id.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.helper.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<PlaybackHistoryEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // The batch shares one transaction, so a failing row rolls back the whole list.
         this.helper.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super PlaybackHistoryEntity> continuation) {
      // An unknown id yields null.
      return rows("SELECT * FROM playback_history WHERE id = ?", stmt -> stmt.bindLong(1, id), true, continuation);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<PlaybackHistoryEntity>> continuation) {
      // Has no ORDER BY, so rows come in whatever order SQLite returns them.
      return rows("SELECT * FROM playback_history WHERE provider_id = ?", stmt -> stmt.bindLong(1, providerId), false, continuation);
   }

   @Override
   public Flow<List<PlaybackHistoryEntity>> observeByProvider(long providerId) {
      return observe("SELECT * FROM playback_history WHERE provider_id = ?", stmt -> stmt.bindLong(1, providerId));
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Returns Unit whether or not any rows matched, as does deleteById.
      return write("DELETE FROM playback_history WHERE provider_id = ?", stmt -> stmt.bindLong(1, providerId), continuation);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write("DELETE FROM playback_history WHERE id = ?", stmt -> stmt.bindLong(1, id), continuation);
   }

   @Override
   public Flow<List<PlaybackHistoryEntity>> observeRecent(long providerId, int limit) {
      // Orders newest first by last_watched_at, with limit bound as the second parameter. For
      // example, a limit of 5 on ten rows emits the five latest; in SQLite a negative limit means
      // no limit.
      return observe("SELECT * FROM playback_history WHERE provider_id = ? ORDER BY last_watched_at DESC LIMIT ?", stmt -> {
         stmt.bindLong(1, providerId);
         stmt.bindLong(2, limit);
      });
   }

   /** The given content lookup (FavoritePlaybackQuery): the provider's history row of one item. */
   @Override
   public Object getByContent(long providerId, long contentId, String contentType, Continuation<? super PlaybackHistoryEntity> continuation) {
      // Passes providerId, contentType, contentId and this DAO in that order, and runs read-only
      // outside a transaction.
      return DBUtil.performSuspending(this.database, true, false, new FavoritePlaybackQuery(providerId, contentType, contentId, this), continuation);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object clearAll(Continuation<? super Unit> continuation) {
      // Uses the same QueryRunner code as the ContinuationImpl overload of clearAll, in a write
      // transaction. The double cast only adapts the continuation type.
      return DBUtil.performSuspending(this.database, false, true, new QueryRunner(14), (Continuation<Object>) (Continuation<?>) continuation);
   }

   @Override
   public Object getAllHistory(Continuation<? super List<PlaybackHistoryEntity>> continuation) {
      // The empty binder binds nothing because the SQL has no parameters.
      return rows("SELECT * FROM playback_history", stmt -> { }, false, continuation);
   }

   @Override
   public Flow<List<PlaybackHistoryEntity>> observeRecentHistory(int limit) {
      // Covers all providers, newest first, up to limit rows.
      return observe("SELECT * FROM playback_history ORDER BY last_watched_at DESC LIMIT ?", stmt -> stmt.bindLong(1, limit));
   }

   @Override
   public Object clearStaleStagingContent(long contentId, String contentType, long providerId, Continuation<? super Unit> continuation) {
      // Uses the interface's default body and passes this DAO so that body can call back into the
      // methods here.
      return PlaybackHistoryDao.DefaultImpls.clearStaleStagingContent(this, contentId, contentType, providerId, continuation);
   }
}

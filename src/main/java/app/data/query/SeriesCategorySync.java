package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Room-backed store for series category hydration rows.
 */
public final class SeriesCategorySync implements SeriesCategoryHydrationDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final ActionWrapperA Companion = new ActionWrapperA();

   public SeriesCategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(20);
   }

   /**
    * Runs as a read with the flags true, false, and hands back whatever the query yields.
    */
   public final Object refreshRange(long id, long updatedAt, ContinuationImpl continuation) {
      var query = new CatalogQuery(10, id, updatedAt);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   /**
    * This uses the same write action type as the other DAOs, told apart by the code 12 and this
    * owner.
    */
   public final Object upsert(SeriesCategoryHydrationEntity entity, ContinuationImpl continuation) {
      var action = new DaoWriteAction(this, 12, entity);
      // A suspension is passed straight up; otherwise the write has finished and Unit is returned.
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   private static SeriesCategoryHydrationEntity readRow(SQLiteStatement stmt) {
      if (!stmt.step()) return null;
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_hydrated_at");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "item_count");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_status");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_error");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_loaded_page");
      int c7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "total_pages");
      int c8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_complete");
      int c9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "page_size");
      return new SeriesCategoryHydrationEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getLong(c2), (int) stmt.getLong(c3), stmt.getText(c4),
            stmt.isNull(c5) ? null : stmt.getText(c5), (int) stmt.getLong(c6), (int) stmt.getLong(c7), stmt.getLong(c8) != 0,
            (int) stmt.getLong(c9));
   }

   @Override
   public Object upsert(SeriesCategoryHydrationEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.helper.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object get(long providerId, long categoryId, Continuation<? super SeriesCategoryHydrationEntity> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM series_category_hydration WHERE provider_id = ? AND category_id = ?")) {
            stmt.bindLong(1, providerId);
            stmt.bindLong(2, categoryId);
            return readRow(stmt);
         }
      }, continuation);
   }

   @Override
   public Object refreshRange(long providerId, long categoryId, Continuation<? super SeriesCategoryHydrationEntity> continuation) {
      return get(providerId, categoryId, continuation);
   }
}

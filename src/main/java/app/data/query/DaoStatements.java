package app.data.query;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The statements the DAO shells share: a write, a read or an observed read of [sql] with long [args] bound in order,
 * the insert adapter's writes, and the one row reader of the two category hydration tables.
 */
final class DaoStatements {
   private DaoStatements() {
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   static Object write(RoomDatabase database, Continuation continuation, String sql, long... args) {
      return DBUtil.performSuspending(database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }

   /** Reads a statement's rows as the DAO's rows. */
   interface RowReader<T> {
      T read(SQLiteStatement stmt);
   }

   /** A category hydration row made from its columns in table order. */
   interface HydrationRow<T> {
      T make(long providerId, long categoryId, long lastHydratedAt, int itemCount, String lastStatus, String lastError,
            int lastLoadedPage, int totalPages, boolean isComplete, int pageSize);
   }

   private static void bind(SQLiteStatement stmt, long[] args) {
      for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   static <T> Object read(RoomDatabase database, Continuation continuation, String sql, RowReader<T> reader, long... args) {
      return DBUtil.performSuspending(database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            bind(stmt, args);
            return reader.read(stmt);
         }
      }, continuation);
   }

   /** [sql]'s rows as they change, re-read whenever [table] changes. */
   static <T> Flow<T> observe(RoomDatabase database, String table, String sql, RowReader<T> reader, long... args) {
      return FlowUtil.createFlow(database, false, new String[] {table}, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            bind(stmt, args);
            return reader.read(stmt);
         }
      });
   }

   /** The first of [rows], or null. */
   static <T> T first(List<T> rows) {
      return rows.isEmpty() ? null : rows.get(0);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   static Object insert(RoomDatabase database, EntityInsertAdapter adapter, Object entity, Continuation continuation) {
      return DBUtil.performSuspending(database, false, true, connection -> adapter.insertAndReturnId(connection, entity), continuation);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   static Object insertAll(RoomDatabase database, EntityInsertAdapter adapter, Iterable entities, Continuation continuation) {
      return DBUtil.performSuspending(database, false, true, connection -> {
         adapter.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   /** The first row of a category hydration table (movie_category_hydration, series_category_hydration), or null. */
   static <T> T readHydration(SQLiteStatement stmt, HydrationRow<T> row) {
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
      return row.make(stmt.getLong(c0), stmt.getLong(c1), stmt.getLong(c2), (int) stmt.getLong(c3), stmt.getText(c4),
            stmt.isNull(c5) ? null : stmt.getText(c5), (int) stmt.getLong(c6), (int) stmt.getLong(c7), stmt.getLong(c8) != 0,
            (int) stmt.getLong(c9));
   }
}

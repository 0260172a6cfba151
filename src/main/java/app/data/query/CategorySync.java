/*
 * Serves the categories table through the given Room database: a Flow that re-queries whenever
 * categories changes, one-shot lookups on a read-only connection, and inserts and deletes inside
 * write transactions. readCategories turns rows into entities for the lookups written in this
 * class. The type column holds the enum name, so callers bind type.name() and reading maps the
 * text back through the converter. The class also deletes expired rows from the programs table and
 * returns the changed-row count that the connection reports.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.CategoryEntity;
import com.bririro.domain.model.ContentType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import storage.sqlite.ContentTypeConverter;

public final class CategorySync implements CategoryDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final MultiEntityUpdateAdapter helper;
   public static final CategorySyncCompanion Companion = new CategorySyncCompanion();

   public CategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new MultiEntityUpdateAdapter(0, this);
   }

   public final kotlinx.coroutines.flow.Flow observeCategories(String name, long id) {
      String[] tables = new String[]{"categories"};
      // CategoryLookupQuery receives the provider id, then the type name, then this DAO.
      // getCategoriesNow builds the same query for a one-shot read.
      var query = new CategoryLookupQuery(id, name, this, 0);
      // inTransaction is false, and createFlow emits again each time a write touches the
      // categories table.
      return FlowUtil.createFlow(this.database, false, tables, query);
   }

   /** Reads every row of a `SELECT * FROM categories` statement. */
   List<CategoryEntity> readCategories(SQLiteStatement stmt) {
      // Indices are resolved once before stepping, so each row needs only positional reads.
      // getColumnIndexOrThrow fails if the statement lacks any of these columns.
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "parent_id");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_adult");
      int c7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_user_protected");
      int c8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sync_fingerprint");
      List<CategoryEntity> result = new ArrayList<>();
      while (stmt.step()) {
         ContentType type = this.mutex.toContentType(stmt.getText(c4));
         // A null from the converter fails the whole read instead of yielding a row with no type,
         // so the caller gets no partial list.
         if (type == null) throw new IllegalStateException("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL.");
         // is_adult and is_user_protected are stored as integers, and any nonzero value reads as
         // true. For example, 2 gives true and 0 gives false.
         result.add(new CategoryEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getText(c2), stmt.getLong(c3), type, stmt.getLong(c5),
               stmt.getLong(c6) != 0, stmt.getLong(c7) != 0, stmt.getText(c8)));
      }
      return result;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Flow<List<CategoryEntity>> getCategories(long providerId, ContentType type) {
      // The arguments swap order here, because observeCategories takes the type name first and the
      // provider id second. The cast only narrows the raw Flow that FlowUtil returns.
      return (Flow<List<CategoryEntity>>) observeCategories(type.name(), providerId);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object getCategoriesNow(long providerId, ContentType type, Continuation<? super List<CategoryEntity>> continuation) {
      // Runs the same lookup query as the Flow, but once, on a read-only connection. The double
      // cast only adapts the continuation's generic type.
      return DBUtil.performSuspending(this.database, true, false, new CategoryLookupQuery(providerId, type.name(), this, 0),
            (Continuation<Object>) (Continuation<?>) continuation);
   }

   @Override
   public Object getByCategoryId(long providerId, ContentType type, long categoryId, Continuation<? super CategoryEntity> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         // type is bound as the enum name, matching how the type column is read back, and LIMIT 1
         // keeps the decoded list to at most one row.
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM categories WHERE provider_id = ? AND type = ? AND category_id = ? LIMIT 1")) {
            stmt.bindLong(1, providerId);
            stmt.bindText(2, type.name());
            stmt.bindLong(3, categoryId);
            List<CategoryEntity> rows = readCategories(stmt);
            // An empty result gives null rather than throwing.
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, continuation);
   }

   @Override
   public Object insertAll(List<CategoryEntity> categories, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // The whole batch goes through the adapter in one transaction, so a failure part way
         // rolls every row back.
         this.helper.insert(connection, categories);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object deleteByProviderAndType(long providerId, ContentType type, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // Deletes only the rows that match both keys, while deleteByProvider below drops every
         // type for the provider.
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM categories WHERE provider_id = ? AND type = ?")) {
            stmt.bindLong(1, providerId);
            stmt.bindText(2, type.name());
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM categories WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            stmt.step();
            return Unit.INSTANCE;
         }
      }, continuation);
   }

   /** The daily maintenance's pass: the programmes that ended before [cutoff] go; the count removed. */
   @Override
   public Object pruneOrphanedChannels(long cutoff, Continuation<? super Integer> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // Acts on the programs table. end_time must be strictly below cutoff, so a row ending
         // exactly at cutoff stays.
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM programs WHERE end_time < ?")) {
            stmt.bindLong(1, cutoff);
            stmt.step();
         }
         // The count is read on the same connection inside the same write transaction, right after
         // the DELETE and after its statement is closed.
         return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
      }, continuation);
   }
}

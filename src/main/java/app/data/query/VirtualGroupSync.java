/*
 * Serves the virtual_groups table for the given Room database. Plain CRUD calls hand SQL, a row
 * decoder and long arguments to DaoStatements, using readRows as the shared decoder.
 * observeVirtualGroups builds its Flow from a DatabaseTask given the id, a name and this DAO.
 * Inserts go through the EntityInsertAdapter built with this instance, and getConverters exposes
 * the ContentTypeConverter held in the mutex field.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.VirtualGroupEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.sync.DatabaseTask;
import storage.sqlite.ContentTypeConverter;

public final class VirtualGroupSync implements VirtualGroupDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final VirtualGroupSyncCompanion Companion = new VirtualGroupSyncCompanion();

   public VirtualGroupSync(RoomDatabase database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(7, this);
   }

   public final kotlinx.coroutines.flow.Flow observeVirtualGroups(String name, long id) {
      String[] tables = new String[]{"virtual_groups"};
      // DatabaseTask receives id, name, this DAO and code 3, so the method's name-then-id order is
      // reversed here.
      var task = new DatabaseTask(id, name, this, 3);
      // The task re-runs whenever virtual_groups changes, outside any transaction.
      return FlowUtil.createFlow(this.database, false, tables, task);
   }

   /** The converter under the name the given group queries read it by. */
   public ContentTypeConverter getConverters() {
      return this.mutex;
   }

   private static List<VirtualGroupEntity> readRows(SQLiteStatement stmt) {
      // Indices are looked up by name once, so a missing column throws before any row is read.
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "icon_emoji");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "position");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_type");
      List<VirtualGroupEntity> result = new ArrayList<>();
      while (stmt.step()) {
         // icon_emoji is the only column checked for NULL. position is narrowed to int, and the
         // content_type text goes through the converter's companion rather than the mutex field.
         result.add(new VirtualGroupEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getText(c2), stmt.isNull(c3) ? null : stmt.getText(c3),
               (int) stmt.getLong(c4), stmt.getLong(c5), ContentTypeConverter.Companion.toContentType(stmt.getText(c6))));
      }
      return result;
   }

   @Override
   public Object insert(VirtualGroupEntity entity, Continuation<? super Long> continuation) {
      // Returns the new row id through DaoStatements.
      return DaoStatements.insert(this.database, this.helper, entity, continuation);
   }

   @Override
   public Object insertAll(List<VirtualGroupEntity> entities, Continuation<? super Unit> continuation) {
      return DaoStatements.insertAll(this.database, this.helper, entities, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super VirtualGroupEntity> continuation) {
      // DaoStatements.first picks one entry from the decoded list for the id lookup.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM virtual_groups WHERE id = ?", stmt -> DaoStatements.first(readRows(stmt)), id);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<VirtualGroupEntity>> continuation) {
      // Has no ORDER BY, so the query itself does not sort groups by position.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM virtual_groups WHERE provider_id = ?", VirtualGroupSync::readRows, providerId);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<VirtualGroupEntity>> observeByProvider(long providerId) {
      // The table name is passed with the SQL, so the Flow follows the same table it reads.
      return DaoStatements.observe(this.database, "virtual_groups", "SELECT * FROM virtual_groups WHERE provider_id = ?", VirtualGroupSync::readRows, providerId);
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Drops every group of the provider, while deleteById drops one.
      return DaoStatements.write(this.database, continuation, "DELETE FROM virtual_groups WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return DaoStatements.write(this.database, continuation, "DELETE FROM virtual_groups WHERE id = ?", id);
   }
}

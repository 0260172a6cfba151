package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.VirtualGroupEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.sync.DatabaseTask;
import storage.sqlite.ContentTypeConverter;

/**
 * Virtual group DAO with its own converter and insert adapter.
 */
public final class VirtualGroupSync implements VirtualGroupDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final VirtualGroupSyncCompanion Companion = new VirtualGroupSyncCompanion();

   public VirtualGroupSync(RoomDatabase database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(7, this);
   }

   /**
    * Observes "virtual_groups"; the task is given the id before the name, the reverse of this
    * method's parameter order.
    */
   public final kotlinx.coroutines.flow.Flow observeVirtualGroups(String name, long id) {
      String[] tables = new String[]{"virtual_groups"};
      var task = new DatabaseTask(id, name, this, 3);
      return FlowUtil.createFlow(this.database, false, tables, task);
   }

   /** The converter under the name the given group queries read it by. */
   public ContentTypeConverter getConverters() {
      return this.mutex;
   }

   private static List<VirtualGroupEntity> readRows(SQLiteStatement stmt) {
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "icon_emoji");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "position");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_type");
      List<VirtualGroupEntity> result = new ArrayList<>();
      while (stmt.step()) {
         result.add(new VirtualGroupEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getText(c2), stmt.isNull(c3) ? null : stmt.getText(c3),
               (int) stmt.getLong(c4), stmt.getLong(c5), ContentTypeConverter.Companion.toContentType(stmt.getText(c6))));
      }
      return result;
   }

   /** Runs [sql] with one long argument and reads its rows. */
   private Object query(String sql, long arg, Continuation<? super List<VirtualGroupEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            stmt.bindLong(1, arg);
            return readRows(stmt);
         }
      }, continuation);
   }

   /** Runs the write [sql] with one long argument. */
   private Object write(String sql, long arg, Continuation<? super Unit> continuation) {
      return DaoStatements.write(this.database, continuation, sql, arg);
   }

   @Override
   public Object insert(VirtualGroupEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.helper.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<VirtualGroupEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         this.helper.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super VirtualGroupEntity> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM virtual_groups WHERE id = ?")) {
            stmt.bindLong(1, id);
            List<VirtualGroupEntity> rows = readRows(stmt);
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, continuation);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<VirtualGroupEntity>> continuation) {
      return query("SELECT * FROM virtual_groups WHERE provider_id = ?", providerId, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<VirtualGroupEntity>> observeByProvider(long providerId) {
      return FlowUtil.createFlow(this.database, false, new String[] {"virtual_groups"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM virtual_groups WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            return readRows(stmt);
         }
      });
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      return write("DELETE FROM virtual_groups WHERE provider_id = ?", providerId, continuation);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write("DELETE FROM virtual_groups WHERE id = ?", id, continuation);
   }
}

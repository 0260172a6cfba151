package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.ProgramReminderEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The program_reminders DAO: the database and its insert adapter (code 22).
 */
public final class ProviderCacheRepository implements ProgramReminderDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ProviderCacheRepositoryCompanion Companion = new ProviderCacheRepositoryCompanion();

   public ProviderCacheRepository(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(22);
   }

   private static List<ProgramReminderEntity> readRows(SQLiteStatement stmt) {
      int c0 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
      int c1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provider_id");
      int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "channel_id");
      int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "channel_name");
      int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "program_title");
      int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "program_start_time");
      int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "program_end_time");
      int c7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lead_time_minutes");
      int c8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
      List<ProgramReminderEntity> result = new ArrayList<>();
      while (stmt.step()) {
         result.add(new ProgramReminderEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getText(c2), stmt.getText(c3),
               stmt.getText(c4), stmt.getLong(c5), stmt.getLong(c6), (int) stmt.getLong(c7), stmt.getLong(c8)));
      }
      return result;
   }

   /** Runs [sql] with one long argument and reads its rows. */
   private Object query(String sql, Long arg, Continuation<? super List<ProgramReminderEntity>> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            if (arg != null) stmt.bindLong(1, arg);
            return readRows(stmt);
         }
      }, continuation);
   }

   /** Runs the write [sql] with one long argument. */
   private Object write(String sql, long arg, Continuation<? super Unit> continuation) {
      return DaoStatements.write(this.database, continuation, sql, arg);
   }

   @Override
   public Object insert(ProgramReminderEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cache.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<ProgramReminderEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object getById(long id, Continuation<? super ProgramReminderEntity> continuation) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM program_reminders WHERE id = ?")) {
            stmt.bindLong(1, id);
            List<ProgramReminderEntity> rows = readRows(stmt);
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, continuation);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<ProgramReminderEntity>> continuation) {
      return query("SELECT * FROM program_reminders WHERE provider_id = ?", providerId, continuation);
   }

   @Override
   public Flow<List<ProgramReminderEntity>> observeByProvider(long providerId) {
      return FlowUtil.createFlow(this.database, false, new String[] {"program_reminders"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM program_reminders WHERE provider_id = ?")) {
            stmt.bindLong(1, providerId);
            return readRows(stmt);
         }
      });
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      return write("DELETE FROM program_reminders WHERE provider_id = ?", providerId, continuation);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write("DELETE FROM program_reminders WHERE id = ?", id, continuation);
   }

   @Override
   public Object getAll(Continuation<? super List<ProgramReminderEntity>> continuation) {
      return query("SELECT * FROM program_reminders ORDER BY program_start_time ASC", null, continuation);
   }
}

/*
 * Serves the program_reminders table for the given Room database, with every call going through
 * DaoStatements. insert and insertAll hand over the SqlArgBuffer. Reads pass SQL, a row decoder
 * and long arguments, observeByProvider gets a Flow over program_reminders, and deletes pass SQL
 * and an id. Every read decodes through the private readRows, and getById reduces that list to one
 * row with DaoStatements.first.
 */
package app.data.query;

import androidx.room.RoomDatabase;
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

   /**
    * Resolves every column index by name before stepping, so a schema without one of these columns
    * throws before any row is read.
    */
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
         // channel_id is read as text, not as a long, and lead_time_minutes is cast from long to
         // int. No column is null-checked here.
         result.add(new ProgramReminderEntity(stmt.getLong(c0), stmt.getLong(c1), stmt.getText(c2), stmt.getText(c3),
               stmt.getText(c4), stmt.getLong(c5), stmt.getLong(c6), (int) stmt.getLong(c7), stmt.getLong(c8)));
      }
      return result;
   }

   @Override
   public Object insert(ProgramReminderEntity entity, Continuation<? super Long> continuation) {
      // Returns the new row id from DaoStatements.insert.
      return DaoStatements.insert(this.database, this.cache, entity, continuation);
   }

   @Override
   public Object insertAll(List<ProgramReminderEntity> entities, Continuation<? super Unit> continuation) {
      // Batch insert through the same adapter, returning Unit on completion.
      return DaoStatements.insertAll(this.database, this.cache, entities, continuation);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object getById(long id, Continuation<? super ProgramReminderEntity> continuation) {
      // DaoStatements.first picks one entry from the decoded list; an unknown id decodes an empty
      // list.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM program_reminders WHERE id = ?", stmt -> DaoStatements.first(readRows(stmt)), id);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<ProgramReminderEntity>> continuation) {
      // The method reference passes readRows as the decoder, and providerId binds to the single
      // placeholder.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM program_reminders WHERE provider_id = ?", ProviderCacheRepository::readRows, providerId);
   }

   @Override
   public Flow<List<ProgramReminderEntity>> observeByProvider(long providerId) {
      // The table name is handed over alongside the SQL and matches the table the query reads.
      return DaoStatements.observe(this.database, "program_reminders", "SELECT * FROM program_reminders WHERE provider_id = ?", ProviderCacheRepository::readRows, providerId);
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Drops every reminder of the provider, while deleteById below drops one.
      return DaoStatements.write(this.database, continuation, "DELETE FROM program_reminders WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return DaoStatements.write(this.database, continuation, "DELETE FROM program_reminders WHERE id = ?", id);
   }

   @Override
   public Object getAll(Continuation<? super List<ProgramReminderEntity>> continuation) {
      // Orders by earliest start first. No arguments follow the decoder, so nothing is bound.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM program_reminders ORDER BY program_start_time ASC", ProviderCacheRepository::readRows);
   }
}

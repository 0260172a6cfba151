package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The write the DAO shells share: [sql] with [args] bound in order, run once in a write transaction. */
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
}

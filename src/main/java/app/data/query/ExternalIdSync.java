package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import app.library.browse.PlayerStateListener;
import app.sync.DatabaseTask;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Store for external id records.
 */
public final class ExternalIdSync implements ChannelDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ExternalIdSyncCompanion Companion = new ExternalIdSyncCompanion();

   public ExternalIdSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(9);
   }

   /**
    * The continuation here is a player state listener, so this is only resumed from that caller's
    * coroutine.
    */
   public final Object recordExternalId(long id, String key, String value, PlayerStateListener continuation) {
      // The task takes its arguments as key, id, value, not in the order the method receives them.
      var task = new DatabaseTask(key, id, value);
      Object result = DBUtil.performSuspending(this.database, false, true, task, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

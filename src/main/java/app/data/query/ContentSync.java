package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Content DAO that refreshes rows keyed by series id.
 */
public final class ContentSync implements CategoryHydrationDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ContentSyncCompanion Companion = new ContentSyncCompanion();

   public ContentSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(16);
   }

   /**
    * The continuation type differs from the other DAOs here, but the suspend contract is the same:
    * the marker or Unit.
    */
   public final Object refreshContent(long seriesId, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
      var query = new LongKeyedQuery(seriesId, 11);
      // Runs as a write, with the flags false, true.
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import com.bririro.data.local.entity.PlaybackHistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.sqlite.ContentTypeConverter;

/**
 * Room-backed store for playback history; every operation goes through the same database.
 */
public final class PlaybackHistorySync implements ImportStageDao {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final PlaybackHistorySyncCompanion Companion = new PlaybackHistorySyncCompanion();

   public PlaybackHistorySync(RoomDatabase database) {
      this.database = database;
      // The adapter takes this instance, so the helper must be built after the database is
      // assigned.
      this.helper = new EntityInsertAdapter(2, this);
   }

   /**
    * Returns COROUTINE_SUSPENDED while the clear is pending, and Unit once it completes without
    * suspending.
    */
   public final Object clearAll(ContinuationImpl continuation) {
      var query = new QueryRunner(14);
      // The flags here are the reverse of the read in updateProgress: false first, true second, as
      // the other write paths use.
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * The last argument is the content type, placed after the continuation; callers must keep that
    * order.
    */
   public final Object updateProgress(long id, long updatedAt, ContinuationImpl continuation, String contentType) {
      var query = new FavoritePlaybackQuery(id, contentType, updatedAt, this);
      // The runner's result goes back unchanged, so the caller gets the query's value or the
      // suspension marker.
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   /**
    * Gives back Unit, or the suspension marker when the write suspends.
    */
   public final Object upsert(PlaybackHistoryEntity entity, ContinuationImpl continuation) {
      var action = new DaoWriteAction(this, 6, entity);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

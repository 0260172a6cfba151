package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import app.recording.RecordingContinuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Watch history DAO backed by a cache built with code 10.
 */
public final class WatchHistorySync implements EpisodeDao2 {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final WatchHistorySyncCompanion Companion = new WatchHistorySyncCompanion();

   public WatchHistorySync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(10);
   }

   /**
    * Resumed through a recording continuation; returns the marker or Unit.
    */
   public final Object clearWatchHistory(RecordingContinuation continuation) {
      var query = new QueryRunner(6);
      // A write: the flags are false, true.
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

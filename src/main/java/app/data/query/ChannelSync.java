package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.sqlite.ContentTypeConverter;

/**
 * Channel DAO with three separate argument caches, one for channels, one for EPG, one for
 * categories.
 */
public final class ChannelSync implements SyncMetadataDao {
   public final RoomDatabase database;
   /**
    * Each instance gets its own converter with code 11, the same code the other sync DAOs use.
    */
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final SqlArgBuffer channelCache;
   public final SqlArgBuffer epgCache;
   public final SqlArgBuffer categoryCache;
   public final EntityInsertAdapter helper;
   public static final ChannelSyncCompanion Companion = new ChannelSyncCompanion();

   public ChannelSync(RoomDatabase database) {
      this.database = database;
      // The cache codes 0, 1 and 2 tell the three buffers apart; swapping them would change which
      // statements each one serves.
      this.channelCache = new SqlArgBuffer(0);
      this.epgCache = new SqlArgBuffer(1);
      this.categoryCache = new SqlArgBuffer(2);
      this.helper = new EntityInsertAdapter(0, this);
   }

   /**
    * A write with the flags false, true; it gives back the suspension marker or Unit.
    */
   public final Object clearChannels(ContinuationImpl continuation) {
      var query = new QueryRunner(28);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Uses a different query object from clearChannels, with code 0, but goes through the same
    * write path.
    */
   public final Object refreshChannels(ContinuationImpl continuation) {
      var query = new QueryRunner(0);
      Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

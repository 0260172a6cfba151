package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * EPG queries for a single channel or a whole provider.
 */
public final class EpgSync extends ProviderEpgSync {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public final SyncState syncState;
   public static final EpgSyncCompanion Companion = new EpgSyncCompanion();

   public EpgSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(17);
      this.syncState = new SyncState(4);
   }

   /**
    * A read with the flags true, false; the query result goes back unchanged.
    */
   @Override
   public final Object fetchEpgForChannel(long channelId, ContinuationImpl continuation) {
      var query = new LongKeyedQuery(channelId, 14);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   /**
    * The same read shape as the channel lookup, but query code 16 selects the statement for a
    * whole provider.
    */
   @Override
   public final Object fetchEpgForProvider(long providerId, ContinuationImpl continuation) {
      var query = new LongKeyedQuery(providerId, 16);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }
}

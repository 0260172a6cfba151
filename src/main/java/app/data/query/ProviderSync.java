package app.data.query;

import androidx.room.RoomDatabase;

/**
 * Provider DAO holding the database together with its query and sync helpers.
 */
public final class ProviderSync implements RankedTeamComposables {
   public final RoomDatabase database;
   public final SqlArgBuffer cacheDao;
   public final SyncState syncState;
   public static final ProviderSyncCompanion Companion = new ProviderSyncCompanion();

   public ProviderSync(RoomDatabase database) {
      this.database = database;
      this.cacheDao = new SqlArgBuffer(6);
      // These helpers use codes 6 and 1, set apart from the values other DAOs pass.
      this.syncState = new SyncState(1);
   }
}

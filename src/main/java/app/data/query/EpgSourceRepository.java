/*
 * Holds the given Room database together with a SqlArgBuffer cache and a SyncState, both built at
 * construction. It declares TmdbIdentityLookupDao and has no methods of its own.
 */
package app.data.query;

import androidx.room.RoomDatabase;

public final class EpgSourceRepository implements TmdbIdentityLookupDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public final SyncState syncState;
   public static final EpgSourceRepositoryCompanion Companion = new EpgSourceRepositoryCompanion();

   public EpgSourceRepository(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(15);
      this.syncState = new SyncState(3);
   }
}

package app.data.query;

import androidx.room.RoomDatabase;

/**
 * Holds the database and a cache built with code 22; no methods of its own.
 */
public final class ProviderCacheRepository implements ProgramReminderDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public static final ProviderCacheRepositoryCompanion Companion = new ProviderCacheRepositoryCompanion();

   public ProviderCacheRepository(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(22);
   }
}

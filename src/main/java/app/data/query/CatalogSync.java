package app.data.query;

import androidx.room.RoomDatabase;
import storage.sqlite.ContentTypeConverter;

/**
 * Catalog DAO with its own converter and an insert adapter that refers back to it.
 */
public final class CatalogSync implements HydrationSource {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final CatalogSyncCompanion Companion = new CatalogSyncCompanion();

   public CatalogSync(RoomDatabase database) {
      this.database = database;
      // The adapter takes this, so construct it only after the database is set.
      this.helper = new EntityInsertAdapter(6, this);
   }
}

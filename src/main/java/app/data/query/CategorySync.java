package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import storage.sqlite.ContentTypeConverter;

/**
 * Category DAO with a multi-entity update adapter bound to this instance.
 */
public final class CategorySync implements CategoryDao2 {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final MultiEntityUpdateAdapter helper;
   public static final CategorySyncCompanion Companion = new CategorySyncCompanion();

   public CategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new MultiEntityUpdateAdapter(0, this);
   }

   /**
    * Re-emits whenever the "categories" table changes; the query also takes this DAO, which
    * supplies its helpers.
    */
   public final kotlinx.coroutines.flow.Flow observeCategories(String name, long id) {
      String[] tables = new String[]{"categories"};
      var query = new CategoryLookupQuery(id, name, this, 0);
      return FlowUtil.createFlow(this.database, false, tables, query);
   }
}

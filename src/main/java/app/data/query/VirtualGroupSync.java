package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import app.sync.DatabaseTask;
import storage.sqlite.ContentTypeConverter;

/**
 * Virtual group DAO with its own converter and insert adapter.
 */
public final class VirtualGroupSync implements RecordingRunDao2 {
   public final RoomDatabase database;
   public final ContentTypeConverter mutex = new ContentTypeConverter(11);
   public final EntityInsertAdapter helper;
   public static final VirtualGroupSyncCompanion Companion = new VirtualGroupSyncCompanion();

   public VirtualGroupSync(RoomDatabase database) {
      this.database = database;
      this.helper = new EntityInsertAdapter(7, this);
   }

   /**
    * Observes "virtual_groups"; the task is given the id before the name, the reverse of this
    * method's parameter order.
    */
   public final kotlinx.coroutines.flow.Flow observeVirtualGroups(String name, long id) {
      String[] tables = new String[]{"virtual_groups"};
      var task = new DatabaseTask(id, name, this, 3);
      return FlowUtil.createFlow(this.database, false, tables, task);
   }
}

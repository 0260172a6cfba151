package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;

/**
 * Series repository exposing observable queries on the series table.
 */
public final class SeriesSourceRepository implements SeriesSource {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public final SyncState syncState;
   public static final SeriesSourceRepositoryCompanion Companion = new SeriesSourceRepositoryCompanion();

   public SeriesSourceRepository(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(21);
      this.syncState = new SyncState(5);
   }

   /**
    * The result re-emits whenever the "series" table changes; any write to it triggers a new
    * query.
    */
   public final kotlinx.coroutines.flow.Flow observeSeries(long seriesId) {
      String[] tables = new String[]{"series"};
      var query = new LongKeyedQuery(seriesId, 23);
      return FlowUtil.createFlow(this.database, false, tables, query);
   }

   /**
    * Observes the same table as observeSeries, so a change to any series row re-runs the range
    * query as well.
    */
   public final kotlinx.coroutines.flow.Flow observeSeriesRange(long id, long updatedAt) {
      String[] tables = new String[]{"series"};
      var query = new CatalogQuery(15, id, updatedAt);
      return FlowUtil.createFlow(this.database, false, tables, query);
   }
}

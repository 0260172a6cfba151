/*
 * Serves the series table for the given Room database. One-shot reads share a private helper that
 * binds long arguments, decodes with LongKeyedQuery.readSeriesRows, and returns the list or its
 * first row. Writes go through DaoStatements.write or the SqlArgBuffer cache in write
 * transactions. Observed reads are Flows that re-run when series changes, built from
 * LongKeyedQuery or CatalogQuery objects; observeFavoriteSeriesPage also watches favorites because
 * its filter reads that table. Several category and paging Flows use SeriesDao default
 * implementations, which are passed this DAO.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.SeriesEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SeriesSourceRepository implements SeriesSource, SeriesDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public final SyncState syncState;
   public static final SeriesSourceRepositoryCompanion Companion = new SeriesSourceRepositoryCompanion();

   public SeriesSourceRepository(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(21);
      this.syncState = new SyncState(5);
   }

   public final kotlinx.coroutines.flow.Flow observeSeries(long seriesId) {
      String[] tables = new String[]{"series"};
      // LongKeyedQuery receives code 23 and the given id, and observeByProvider routes a provider
      // id here.
      var query = new LongKeyedQuery(seriesId, 23);
      return FlowUtil.createFlow(this.database, false, tables, query);
   }

   public final kotlinx.coroutines.flow.Flow observeSeriesRange(long id, long updatedAt) {
      String[] tables = new String[]{"series"};
      // CatalogQuery receives code 15; it is the same class SeriesCategorySync uses with code 10.
      var query = new CatalogQuery(15, id, updatedAt);
      return FlowUtil.createFlow(this.database, false, tables, query);
   }

   /** The series rows that [sql], with [args] bound in order, reads: all of them, or the first (null for none). */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object read(Continuation continuation, String sql, boolean first, long... args) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            // Binding is 1-based, so args[0] fills the first placeholder and getByCategory binds
            // provider, then category.
            for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
            List<SeriesEntity> rows = LongKeyedQuery.readSeriesRows(stmt);
            // When first is set and nothing matches, the result is null; otherwise it is the list,
            // possibly empty.
            return first ? (rows.isEmpty() ? null : rows.get(0)) : rows;
         }
      }, continuation);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object write(Continuation continuation, String sql, long arg) {
      // This single-argument form leaves connection and transaction handling to
      // DaoStatements.write.
      return DaoStatements.write(this.database, continuation, sql, arg);
   }

   @Override
   public Object insert(SeriesEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cache.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<SeriesEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // The batch shares one write transaction, so a failure stores none of it.
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super SeriesEntity> continuation) {
      // An unknown id gives null.
      return read(continuation, "SELECT * FROM series WHERE id = ?", true, id);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<SeriesEntity>> continuation) {
      // Has no ORDER BY, unlike getByCategory.
      return read(continuation, "SELECT * FROM series WHERE provider_id = ?", false, providerId);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Flow<List<SeriesEntity>> observeByProvider(long providerId) {
      // Goes through observeSeries, so the Flow watches the series table. The cast narrows its raw
      // type.
      return (Flow<List<SeriesEntity>>) observeSeries(providerId);
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Removes every series of the provider. Episodes whose series_id no longer matches a series
      // id are the rows WatchHistorySync.deleteOrphans removes.
      return write(continuation, "DELETE FROM series WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write(continuation, "DELETE FROM series WHERE id = ?", id);
   }

   @Override
   public Object getByCategory(long providerId, long categoryId, Continuation<? super List<SeriesEntity>> continuation) {
      // Sorts by name ascending within one provider and category.
      return read(continuation, "SELECT * FROM series WHERE provider_id = ? AND category_id = ? ORDER BY name ASC", false, providerId, categoryId);
   }

   @Override
   public Flow<List<SeriesEntity>> observeByCategory(long providerId, long categoryId) {
      // Uses the default interface body, given this DAO so it can call back into the methods here;
      // the paging overloads below do the same.
      return SeriesDao.DefaultImpls.observeByCategory(this, providerId, categoryId);
   }

   @Override
   public Flow<List<SeriesEntity>> observeFilteredSeriesByCategory(long providerId, long categoryId, int pageSize) {
      return SeriesDao.DefaultImpls.observeFilteredSeriesByCategory(this, providerId, categoryId, pageSize);
   }

   @Override
   public Flow<List<SeriesEntity>> observeLibrarySeriesForCategory(long providerId, long categoryId, int pageSize) {
      return SeriesDao.DefaultImpls.observeLibrarySeriesForCategory(this, providerId, categoryId, pageSize);
   }

   @Override
   public Flow<List<SeriesEntity>> observeRefreshedSeriesByCategory(long providerId, long categoryId, int pageSize) {
      return SeriesDao.DefaultImpls.observeRefreshedSeriesByCategory(this, providerId, categoryId, pageSize);
   }

   @Override
   public Flow<List<SeriesEntity>> observeSeriesPage(long providerId, long categoryId, int limit) {
      return SeriesDao.DefaultImpls.observeSeriesPage(this, providerId, categoryId, limit);
   }

   @Override
   public Object getBySeriesId(long providerId, long seriesId, Continuation<? super SeriesEntity> continuation) {
      // Looks a row up by the series_id column, which is separate from the row id used by getById.
      // LIMIT 1 keeps the first match, and no match gives null.
      return read(continuation, "SELECT * FROM series WHERE provider_id = ? AND series_id = ? LIMIT 1", true, providerId, seriesId);
   }

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public Flow<List<SeriesEntity>> observeFavoriteSeriesPage(long providerId, long categoryId, int limit) {
      // A series is kept only if favorites holds a row with the same provider, content_type
      // 'SERIES', and content_id equal to the series row id rather than its series_id. For
      // example, a favorite with content_id 7 matches the series whose id is 7.
      String sql = "SELECT * FROM series WHERE provider_id = ? AND category_id = ? AND EXISTS (SELECT 1 FROM favorites "
         + "WHERE favorites.provider_id = series.provider_id AND favorites.content_type = 'SERIES' "
         + "AND favorites.content_id = series.id) ORDER BY name ASC LIMIT ?";
      // Both series and favorites are watched, so adding or removing a favorite re-emits the page.
      return (Flow<List<SeriesEntity>>) FlowUtil.createFlow(this.database, false, new String[]{"series", "favorites"}, connection -> {
         try (SQLiteStatement stmt = connection.prepare(sql)) {
            stmt.bindLong(1, providerId);
            stmt.bindLong(2, categoryId);
            // limit binds the third placeholder, and in SQLite a negative value means no limit.
            stmt.bindLong(3, limit);
            return LongKeyedQuery.readSeriesRows(stmt);
         }
      });
   }

   @Override
   public Flow<List<SeriesEntity>> observeByCategory(long providerId, long categoryId, int limit) {
      // Three-argument overload with a limit, also served by the default interface body.
      return SeriesDao.DefaultImpls.observeByCategory(this, providerId, categoryId, limit);
   }
}

/*
 * Serves the provider_epg_sources table for the given Room database, building on ProviderEpgSync.
 * Reads by id or by provider go through LongKeyedQuery objects on a read-only connection; getById
 * and getByProvider forward to the two fetch methods. observeByProvider wraps the same provider
 * query in a Flow over provider_epg_sources. Inserts go through the SqlArgBuffer cache in write
 * transactions, and deletes hand their SQL and ids to DaoStatements.write.
 */
package app.data.query;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.bririro.data.local.entity.ProviderEpgSourceEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class EpgSync extends ProviderEpgSync implements ProviderEpgSourceDao {
   public final RoomDatabase database;
   public final SqlArgBuffer cache;
   public final SyncState syncState;
   public static final EpgSyncCompanion Companion = new EpgSyncCompanion();

   public EpgSync(RoomDatabase database) {
      this.database = database;
      this.cache = new SqlArgBuffer(17);
      this.syncState = new SyncState(4);
   }

   @Override
   public final Object fetchEpgForChannel(long channelId, Continuation continuation) {
      // getById forwards its row id here, and LongKeyedQuery with code 14 reads it on a read-only
      // connection outside a transaction.
      var query = new LongKeyedQuery(channelId, 14);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   @Override
   public final Object fetchEpgForProvider(long providerId, Continuation continuation) {
      // Code 16 is the same query that observeByProvider watches, so the one-shot read and the
      // observed read agree.
      var query = new LongKeyedQuery(providerId, 16);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   /** Runs [sql] with [args] bound in order. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private Object write(Continuation continuation, String sql, long... args) {
      // Passes the database and continuation through unchanged, so connection and transaction
      // handling belong to DaoStatements.
      return DaoStatements.write(this.database, continuation, sql, args);
   }

   @Override
   public Object insertSource(ProviderEpgSourceEntity entity, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // insertSource returns Unit while insert below returns the new row id. Both use the same
         // cache adapter inside a write transaction.
         this.cache.insert(connection, entity);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object insert(ProviderEpgSourceEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> this.cache.insertAndReturnId(connection, entity), continuation);
   }

   @Override
   public Object insertAll(List<ProviderEpgSourceEntity> entities, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // The list is inserted in one transaction, so either all rows land or none do.
         this.cache.insert(connection, entities);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public Object getById(long id, Continuation<? super ProviderEpgSourceEntity> continuation) {
      // The result is whatever the code-14 query yields, typed here as a single entity.
      return fetchEpgForChannel(id, continuation);
   }

   @Override
   public Object getByProvider(long providerId, Continuation<? super List<ProviderEpgSourceEntity>> continuation) {
      return fetchEpgForProvider(providerId, continuation);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Flow<List<ProviderEpgSourceEntity>> observeByProvider(long providerId) {
      String[] tables = new String[]{"provider_epg_sources"};
      // The double cast through Flow<?> narrows FlowUtil's raw Flow, and the Flow emits again
      // whenever provider_epg_sources changes.
      return (Flow<List<ProviderEpgSourceEntity>>) (Flow<?>) FlowUtil.createFlow(this.database, false, tables, new LongKeyedQuery(providerId, 16));
   }

   @Override
   public Object deleteByProvider(long providerId, Continuation<? super Unit> continuation) {
      // Unlike deleteAssignment, this drops every source row for the provider.
      return write(continuation, "DELETE FROM provider_epg_sources WHERE provider_id = ?", providerId);
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> continuation) {
      return write(continuation, "DELETE FROM provider_epg_sources WHERE id = ?", id);
   }

   @Override
   public Object deleteAssignment(long providerId, long epgSourceId, Continuation<? super Unit> continuation) {
      // providerId binds first and epgSourceId second, matching the order of the placeholders in
      // the SQL.
      return write(continuation, "DELETE FROM provider_epg_sources WHERE provider_id = ? AND epg_source_id = ?", providerId, epgSourceId);
   }
}

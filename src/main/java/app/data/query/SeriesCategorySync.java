/*
 * Handles series_category_hydration rows for the given Room database. upsert goes through
 * DaoStatements.insert with the SqlArgBuffer helper, get looks a row up by provider and category,
 * and two entry points run CatalogQuery and DaoWriteAction objects. The two refreshRange overloads
 * differ: one runs a CatalogQuery, while the other only reads the stored row.
 */
package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesCategorySync implements SeriesCategoryHydrationDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final ActionWrapperA Companion = new ActionWrapperA();

   public SeriesCategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(20);
   }

   public final Object refreshRange(long id, long updatedAt, ContinuationImpl continuation) {
      // CatalogQuery receives code 10 with both longs and runs read-only outside a transaction.
      var query = new CatalogQuery(10, id, updatedAt);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   public final Object upsert(SeriesCategoryHydrationEntity entity, ContinuationImpl continuation) {
      // DaoWriteAction kind 12 runs in a write transaction. A suspension passes up; otherwise the
      // result is Unit.
      var action = new DaoWriteAction(this, 12, entity);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object upsert(SeriesCategoryHydrationEntity entity, Continuation<? super Long> continuation) {
      // Returns the row id from DaoStatements.insert.
      return DaoStatements.insert(this.database, this.helper, entity, continuation);
   }

   @Override
   public Object get(long providerId, long categoryId, Continuation<? super SeriesCategoryHydrationEntity> continuation) {
      // Binds provider first and category second. readHydration builds entities through the
      // SeriesCategoryHydrationEntity constructor reference.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM series_category_hydration WHERE provider_id = ? AND category_id = ?",
            stmt -> DaoStatements.readHydration(stmt, SeriesCategoryHydrationEntity::new), providerId, categoryId);
   }

   @Override
   public Object refreshRange(long providerId, long categoryId, Continuation<? super SeriesCategoryHydrationEntity> continuation) {
      // Only reads, forwarding to get, so nothing is refreshed or written here.
      return get(providerId, categoryId, continuation);
   }
}

/*
 * Handles movie_category_hydration rows for the given Room database. upsert goes through
 * DaoStatements.insert with the SqlArgBuffer helper, and get looks a row up by provider and
 * category. Two entry points run ProviderSqlQuery and DaoWriteAction objects through
 * performSuspending.
 */
package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import com.bririro.data.local.entity.MovieCategoryHydrationEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MovieCategorySync implements MovieCategoryHydrationDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final MovieCategorySyncCompanion Companion = new MovieCategorySyncCompanion();

   public MovieCategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(11);
   }

   public final Object updateMovieRange(long start, long end, ContinuationImpl continuation) {
      // Runs as a read, with isReadOnly true and no transaction, passing ProviderSqlQuery code 25
      // and the start and end bounds.
      var query = new ProviderSqlQuery(25, start, end);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   public final Object upsertMovieCategory(MovieCategoryHydrationEntity entity, ContinuationImpl continuation) {
      // DaoWriteAction receives this DAO, kind 2 and the entity, and runs in a write transaction.
      // A suspension passes up; otherwise the result is Unit.
      var action = new DaoWriteAction(this, 2, entity);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object upsert(MovieCategoryHydrationEntity entity, Continuation<? super Long> continuation) {
      // Returns the row id from DaoStatements.insert, which owns the connection and transaction
      // handling.
      return DaoStatements.insert(this.database, this.helper, entity, continuation);
   }

   @Override
   public Object get(long providerId, long categoryId, Continuation<? super MovieCategoryHydrationEntity> continuation) {
      // Binds provider first and category second. readHydration builds each entity through the
      // MovieCategoryHydrationEntity constructor reference.
      return DaoStatements.read(this.database, continuation, "SELECT * FROM movie_category_hydration WHERE provider_id = ? AND category_id = ?",
            stmt -> DaoStatements.readHydration(stmt, MovieCategoryHydrationEntity::new), providerId, categoryId);
   }

   @Override
   public Object upsertMovieCategory(MovieCategoryHydrationEntity entity, Continuation<? super Long> continuation) {
      // The interface's upsertMovieCategory, with a Long result, behaves the same as upsert, while
      // the ContinuationImpl overload above goes through DaoWriteAction instead.
      return upsert(entity, continuation);
   }
}

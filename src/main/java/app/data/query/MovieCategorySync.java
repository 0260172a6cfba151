package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import com.bririro.data.local.entity.MovieCategoryHydrationEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * DAO for movie category hydration rows.
 */
public final class MovieCategorySync implements RecordingDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final MovieCategorySyncCompanion Companion = new MovieCategorySyncCompanion();

   public MovieCategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(11);
   }

   /**
    * A read with the flags true, false; code 25 selects the statement, which is given start and
    * end.
    */
   public final Object updateMovieRange(long start, long end, ContinuationImpl continuation) {
      var query = new ProviderSqlQuery(25, start, end);
      return DBUtil.performSuspending(this.database, true, false, query, continuation);
   }

   /**
    * A write via action code 2; returns the suspension marker or Unit.
    */
   public final Object upsertMovieCategory(MovieCategoryHydrationEntity entity, ContinuationImpl continuation) {
      var action = new DaoWriteAction(this, 2, entity);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

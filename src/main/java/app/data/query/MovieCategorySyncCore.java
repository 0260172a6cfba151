/*
 * Keeps the given Room database and a SqlArgBuffer built with code 7. Its one suspend write runs a
 * MovieQueryAction for a movie id inside a write transaction.
 */
package app.data.query;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MovieCategorySyncCore implements ExpiredProgrammeDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final MovieCategorySyncCoreCompanion Companion = new MovieCategorySyncCoreCompanion();

   public MovieCategorySyncCore(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(7);
   }

   public final Object syncMovieCategory(long movieId, Continuation continuation) {
      var action = new MovieQueryAction(movieId, 4);
      // A suspended run hands COROUTINE_SUSPENDED up to the caller, and a finished run yields Unit
      // whatever the action returned.
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

package app.data.query;

import androidx.room.RoomDatabase;
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Room-backed store for series category hydration rows.
 */
public final class SeriesCategorySync implements SearchHistoryDao {
   public final RoomDatabase database;
   public final SqlArgBuffer helper;
   public static final ActionWrapperA Companion = new ActionWrapperA();

   public SeriesCategorySync(RoomDatabase database) {
      this.database = database;
      this.helper = new SqlArgBuffer(20);
   }

   /**
    * Runs as a read with the flags true, false, and hands back whatever the query yields.
    */
   public final Object refreshRange(long id, long updatedAt, ContinuationImpl continuation) {
      var query = new CatalogQuery(10, id, updatedAt);
      return U3.r_2.o(this.database, continuation, query, true, false);
   }

   /**
    * This uses the same write action type as the other DAOs, told apart by the code 12 and this
    * owner.
    */
   public final Object upsert(SeriesCategoryHydrationEntity entity, ContinuationImpl continuation) {
      var action = new DaoWriteAction(this, 12, entity);
      // A suspension is passed straight up; otherwise the write has finished and Unit is returned.
      Object result = U3.r_2.o(this.database, continuation, action, false, true);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}

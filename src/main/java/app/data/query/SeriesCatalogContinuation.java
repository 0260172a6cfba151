/*
 * Continuation for DaoOperationsKt.refreshSeriesProgress on a SeriesSource. Its source, list and
 * longValue fields hold values across suspensions. invokeSuspend saves the result, sets label's
 * sign bit, and re-enters refreshSeriesProgress with itself.
 */
package app.data.query;

import app.data.dao.DaoOperationsKt;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesCatalogContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SeriesSource owner;
   public SeriesSource source;
   public List list;
   public long longValue;

   public SeriesCatalogContinuation(SeriesSource owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DaoOperationsKt.refreshSeriesProgress(this.owner, 0L, null, this);
   }
}

/*
 * Continuation for DaoOperationsKt.mergeEpisodeProgress on an EpisodeDao. Its dao, list, arrayList
 * and two long fields hold values across suspensions. invokeSuspend records the result, sets
 * label's sign bit, and re-enters mergeEpisodeProgress with itself so the call resumes where it
 * stopped.
 */
package app.data.query;

import app.data.dao.DaoOperationsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderHydrationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EpisodeDao owner;
   public EpisodeDao dao;
   public List list;
   public ArrayList arrayList;
   public long firstLong;
   public long secondLong;

   public ProviderHydrationContinuation(EpisodeDao owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DaoOperationsKt.mergeEpisodeProgress(this.owner, 0L, 0L, null, this);
   }
}

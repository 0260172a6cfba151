/*
 * Continuation for DataTransactionHelper.replaceProviderInTransaction, whose fields keep the
 * owner, a helper and an id across suspensions. On resume it stores the result, sets the sign bit
 * of label, and re-enters that function with itself so the call continues from its saved label.
 */
package app.data.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DataTransactionHelper owner;
   public DataTransactionHelper helper;
   public long id;

   public EpgFetchContinuation(DataTransactionHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DataTransactionHelper.replaceProviderInTransaction(this.owner, 0L, this);
   }
}

/*
 * Continuation for ProviderEpgSync.replaceEpgSource, whose owner, currentSync and source fields
 * hold values across suspensions. invokeSuspend stores the result, sets label's sign bit, and
 * calls replaceEpgSource again with itself as the continuation, so the call resumes from where it
 * stopped.
 */
package app.data.query;

import com.bririro.data.local.entity.ProviderEpgSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgSourceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProviderEpgSync owner;
   public ProviderEpgSync currentSync;
   public ProviderEpgSourceEntity source;

   public EpgSourceContinuation(ProviderEpgSync owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.replaceEpgSource(null, null, this);
   }
}

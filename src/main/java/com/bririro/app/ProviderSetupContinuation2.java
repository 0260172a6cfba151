/*
 * Holds the suspended state of BririRoApp.reResolveCloudConfig: the resumed result, the label, and
 * locals such as the old provider, the normalized name and URL, a first-provider flag, and a loop
 * index and count. On resume it sets the top bit of label and re-enters that method with itself as
 * the continuation.
 */
package com.bririro.app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bririro.data.local.entity.ProviderEntity;

public final class ProviderSetupContinuation2 extends ContinuationImpl {
  public Object result;

  public int label;

  public ProviderEntity tmp2_oldProvider;

  public String tmp3_normalizedName;

  public String tmp4_normalizedUrl;

  public boolean tmp5_wasFirstProvider;

  public Object tmp6_value;

  public int tmp8_index;

  public int tmp9_count;

  public ProviderEntity otherProvider;

  public BririRoApp tmp7_rc;

  public final BririRoApp this$0;

  public ProviderSetupContinuation2(BririRoApp $this, Continuation $completion) {
    super($completion);
    this.this$0 = $this;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return BririRoApp.reResolveCloudConfig(this$0, this);
  }
}

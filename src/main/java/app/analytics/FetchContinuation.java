/*
 * Keeps the state of a suspended AnalyticsClient.flush call, such as device info, an uploader and
 * two mutexes, and calls flush again with this object when the coroutine resumes.
 */
package app.analytics;

import org.json.JSONException;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public DeviceInfo deviceInfo;
    public EventUploader uploader;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    public kotlinx.coroutines.sync.MutexImpl mutex2;
    
    public Object savedResult;
    
    public int savedState;
    
    public final AnalyticsClient owner;
    
    public FetchContinuation(AnalyticsClient owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // flush receives no other argument, so the saved fields are the only state this call
            // hands over.
            return this.owner.flush(this);
    }
}

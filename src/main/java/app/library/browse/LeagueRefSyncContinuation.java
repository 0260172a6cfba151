/*
 * Resumes a suspended fetchTeamDetail call on the repository in this$0 by storing the delivered
 * value, flagging label and re-entering fetchTeamDetail with this object as the third argument.
 */
package app.library.browse;

import com.bririro.domain.model.sports.LeagueRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeagueRefSyncContinuation extends ContinuationImpl {
    /**
     * The LeagueRef and String fields are not used inside this class.
     */
    public LeagueRef L$0;
    public String L$1;
    public int label;
    public Object result;
    public final EspnSportsRepository this$0;

    public LeagueRefSyncContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTeamDetail(null, null, this);
    }
}

/*
 * Holds resume state for RedZoneViewModel.refreshGame: invokeSuspend stores the resumed value in
 * result, sets the sign bit of labelState, and calls the static refreshGame with the view model,
 * three nulls and this object.
 */
package app.sports.redzone;

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import com.bririro.domain.model.sports.SportsGame;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * The constructor's ContinuationImpl argument is handed to the superclass as the completion.
 */
public final class RedZoneLoadContinuation extends ContinuationImpl {
    public final RedZoneViewModel viewModel;
    public Object result;
    public int labelState;
    public Function1 callback;
    public SportsGame game;
    public String gameId;
    public List teams;
    public String teamA;
    public String teamB;
    public long timestamp;

    public RedZoneLoadContinuation(RedZoneViewModel redZoneViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = redZoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        // The three middle arguments are null on every resume.
        return RedZoneViewModel.refreshGame(this.viewModel, null, null, null, this);
    }
}

/*
 * Holds the suspended state of CombinedSourceViewModel.loadSources between resumptions. label
 * records where loadSources stopped, and the saved fields keep its local values across suspension
 * points. When resumed, invokeSuspend stores the result, sets the sign bit of label, and calls
 * loadSources again with this continuation so it can resume from the stored state.
 */
package app.ui.settings;

import com.bririro.domain.model.SyncMetadata;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.command.SyncResult;

public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public long savedLong;
    public long savedSecondLong;
    public String savedString;
    public Object savedObject;
    public SyncMetadata metadata;
    public SyncResult syncResult;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public Object savedElement;
    public SettingsUiState uiState;
    public String savedText;
    public List savedList;
    public int savedIndex;
    public Object result;
    public final CombinedSourceViewModel viewModel;

    public SyncContinuation(CombinedSourceViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells loadSources that this is a resumption, so it reads its
        // position and locals from these fields rather than from the 0L and null arguments.
        this.label |= Integer.MIN_VALUE;
        return CombinedSourceViewModel.loadSources(viewModel, 0L, null, this);
    }
}

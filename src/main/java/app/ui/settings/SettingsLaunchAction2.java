/*
 * Action with two shapes, set by its constructor. Mode 0 uses the view model's handler to launch a
 * RecordingStorageUpdate for the stored index on the view model's scope, then calls the completion
 * with FALSE. Mode 1 returns an array of index serial descriptors, one per enum element, each of
 * OBJECT kind with no child descriptors.
 */
package app.ui.settings;

import kotlinx.coroutines.CoroutineScope;
import com.bririro.app.delegates.RecordingManagement;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.EnumDescriptor;

public final class SettingsLaunchAction2 implements Function0 {
    public final int mode;
    public final int index;
    public final Object target;
    public final Object onDone;

    /**
     * Mode 1 holds a String target and an EnumDescriptor value and builds its element descriptors.
     */
    public SettingsLaunchAction2(int index, String target, EnumDescriptor onDone) {
        this.mode = 1;
        this.index = index;
        this.target = target;
        this.onDone = onDone;
    }

    /**
     * Mode 0 stores the view model as target and the completion callback as onDone, so invoke
     * casts them back before use.
     */
    public SettingsLaunchAction2(int storageId, SettingsViewModel model, Function1 completion) {
        this.mode = 0;
        this.target = model;
        this.index = storageId;
        this.onDone = completion;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SettingsViewModel viewModel = (SettingsViewModel) this.target;
                viewModel.getClass();
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                RecordingManagement handler = viewModel.handler;
                // Null-checks the handler before the launched job captures it.
                handler.getClass();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordingStorageUpdate(handler, this.index, null));
                ((Function1) this.onDone).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String target = (String) this.target;
                EnumDescriptor onDone = (EnumDescriptor) this.onDone;
                // EnumDescriptor's elementDescriptors lazy body (private elementDescriptors_delegate$lambda$0)
                kotlinx.serialization.descriptors.SerialDescriptor[] elements = new kotlinx.serialization.descriptors.SerialDescriptor[this.index];
                // Each name is the target, a dot and the element name. For target Color with
                // elements RED and BLUE and index 2, the names are Color.RED and Color.BLUE; an
                // index of 0 returns an empty array.
                for (int i = 0; i < this.index; i++) elements[i] = kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(target + '.' + onDone.getElementName(i), kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], builder -> Unit.INSTANCE);
                return elements;
        }
    }
}

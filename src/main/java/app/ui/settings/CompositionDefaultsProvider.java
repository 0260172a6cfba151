/*
 * Serves as one zero-argument factory for many unrelated default values, picked by the index fixed
 * at construction. The values include fresh snapshot states, list serializers for the mdblist
 * DTOs, an input-method cleaner built by reflection, a coroutine dispatcher, null or Unit results
 * and a random id, and some branches throw instead. Nothing is cached, so every invoke builds its
 * result again. The return type differs per case and is only Object here, so the caller must know
 * which index it holds.
 */
package app.ui.settings;

import android.view.inputmethod.InputMethodManager;

import com.bririro.data.remote.mdblist.MdbCollectionDto;
import com.bririro.data.remote.mdblist.MdbCollectionsResponseDto;
import com.bririro.data.remote.mdblist.MdbItemDto;
import com.bririro.domain.model.AppTimeFormat;
import com.bririro.domain.model.ContentType;

import androidx.compose.foundation.text.selection.TextSelectionColorsKt;

import java.lang.reflect.Field;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class CompositionDefaultsProvider implements Function0 {
    /**
     * Picks the branch in invoke; 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int index;

    public CompositionDefaultsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit obj = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Each mutableStateOf branch uses structural equality, so writing a value equal to
                // the current one is not seen as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                {
                    // The Companion is read into a local that is never used; the result is a fresh
                    // ArrayListSerializer over the item DTO's generated serializer, and case 2
                    // does the same for collections.
                    MdbCollectionDto.Companion companion = MdbCollectionDto.Companion;
                    return new kotlinx.serialization.internal.ArrayListSerializer(MdbItemDto.$serializer.INSTANCE);
                }
            case 2:
                {
                    MdbCollectionsResponseDto.Companion companion2 = MdbCollectionsResponseDto.Companion;
                    return new kotlinx.serialization.internal.ArrayListSerializer(MdbCollectionDto.$serializer.INSTANCE);
                }
            case 3:
                // All three getDeclaredField lookups must succeed before a ValidCleaner is built;
                // its constructor takes mH first, then mServedView and mNextServedView, which is
                // not the lookup order.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    return new androidx.activity.ImmLeaksCleaner.ValidCleaner(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException unused) {
                    return androidx.activity.ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
            case 4:
                {
                    // The default dispatcher is read into a local that is never used; the value
                    // returned is the IO dispatcher.
                    kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    return kotlinx.coroutines.Dispatchers.getIO();
                }
            case 5:
                {
                    // This case and cases 14, 15, 20 and 24 read a composition local holder and
                    // then return null as the provided default.
                    androidx.compose.runtime.ProvidableCompositionLocal local = androidx.compose.foundation.text.selection.SelectionRegistrarKt.getLocalSelectionRegistrar();
                    return null;
                }
            case 6:
                return TextSelectionColorsKt.DefaultTextSelectionColors;
            case 7:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(parentalcontrol.ContentTypeOption.PROTECTION, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ContentType.LIVE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                // Returns a new random UUID string on each call.
                return UUID.randomUUID().toString();
            case 13:
                // Cases 13, 18 and 19 return Unit; 18 and 19 first read a static int that does not
                // affect the result.
                return obj;
            case 14:
                {
                    androidx.activity.compose.LocalActivityResultRegistryOwner owner = androidx.activity.compose.LocalActivityResultRegistryOwner.INSTANCE;
                    return null;
                }
            case 15:
                {
                    androidx.activity.compose.LocalOnBackPressedDispatcherOwner local = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.INSTANCE;
                    return null;
                }
            case 16:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(app.sports.ui.DetailSection.RESULTS, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.collections.EmptySet.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                {
                    int i = app.sports.ui.F1ComponentsKt.NoFlags;
                    return obj;
                }
            case 19:
                {
                    int i2 = app.sports.ui.GameDetailSections.rowSpacing;
                    return obj;
                }
            case 20:
                {
                    androidx.compose.runtime.ProvidableCompositionLocal local = app.sports.ui.SportsScreenKt.cache;
                    return null;
                }
            case 21:
                // Case 21 has no value to give and fails at once with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 22:
                {
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                    // 2147483647, which is Integer.MAX_VALUE; the sum cannot overflow and is never
                    // below 65536.
                    return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
                }
            case 23:
                return j1.H_2.d;
            case 24:
                {
                    androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner local = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE;
                    return null;
                }
            case 25:
                return AppTimeFormat.SYSTEM;
            case 26:
                // composeRuntimeError throws, so the throw on the next line only ends the branch
                // for Java's flow checks.
                androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new kotlin.KotlinNothingValueException();
            case 27:
                // Case 27 always throws; only case 28 and the default branch return serializer
                // descriptors, one for JSON primitives and one for JSON null.
                throw new kotlinx.serialization.SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 28:
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            default:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
        }
    }
}

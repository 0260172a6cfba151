/*
 * Runs one of three deferred actions on the single captured object, chosen by switching_field.
 * Mode 0 runs a FocusRequester and reports success as a Boolean. Mode 1 clears a
 * SettingsViewModel's selection and returns Unit. Any other mode groups the key infos of a Pending
 * by key into an IndexedGroupMap. The two-argument constructor selects mode 0 and stores the
 * FocusRequester.
 */
package app.home.flow;

import androidx.compose.ui.focus.FocusRequester;
import collections.EmptyArrays;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableObjectList;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import androidx.compose.runtime.KeyInfo;
import androidx.compose.runtime.JoinedKey;
import androidx.compose.runtime.Pending;
import grouping.IndexedGroupMap;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.ResultKt;

import java.util.List;

public final class DeferredTask implements Function0 {
    /**
     * 0 and 1 pick their own branches; any other value takes the grouping branch.
     */
    public final int switching_field;
    public final Object f$0;

    public DeferredTask(int n, Object object) {
        this.switching_field = n;
        this.f$0 = object;
    }

    @Override
    public final Object invoke() {
        Object object = this.f$0;
        switch (this.switching_field) {
            case 0: {
                FocusRequester analytics = (FocusRequester) object;
                Object result;
                // Anything thrown by run becomes a failure value instead of propagating.
                try {
                    result = FocusRequester.run(analytics);
                } catch (Throwable it) {
                    result = ResultKt.createFailure(it);
                }
                // True when run completed without throwing, false otherwise.
                return !(result instanceof Result.Failure);
            }
            case 1: {
                ((SettingsViewModel) object).updateSelection(null);
                return Unit.INSTANCE;
            }
            default: {
                Pending indexedEntries = (Pending) object;
                int size = indexedEntries.getKeyInfos().size();
                // Sized for the number of key infos, which is an upper bound on the number of
                // distinct keys.
                MutableScatterMap map = new MutableScatterMap(size);
                List entries = indexedEntries.getKeyInfos();
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    KeyInfo entry = (KeyInfo) entries.get(i);
                    Object value = entry;
                    Object extraKey = entry.getObjectKey();
                    int key = entry.getKey();
                    // entries with an extra key are grouped under a combined key
                    Object groupKey;
                    if (extraKey != null) {
                        groupKey = new JoinedKey(key, entry.getObjectKey());
                    } else {
                        groupKey = key;
                    }
                    // A negative result means the key is absent and encodes its free slot; a
                    // non-negative one is the slot that already holds the key.
                    int index = map.findInsertIndex(groupKey);
                    boolean isNew = index < 0;
                    Object existing;
                    if (isNew) {
                        existing = null;
                    } else {
                        existing = map.values[index];
                    }
                    // Example: infos a, b and c with keys 5, 5 and 9 and no object key map 5 to
                    // the list [a, b] and 9 to c alone. A further info with key 5 is appended to
                    // that same list.
                    if (existing != null) {
                        if (existing instanceof MutableObjectList) {
                            MutableObjectList buffer = (MutableObjectList) existing;
                            buffer.add(value);
                            value = buffer;
                        } else {
                            Object[] emptyArray = EmptyArrays.EMPTY;
                            MutableObjectList buffer = new MutableObjectList(2);
                            buffer.add(existing);
                            buffer.add(value);
                            value = buffer;
                        }
                    }
                    if (isNew) {
                        // ~index turns the negative result back into the slot; for example, -4
                        // gives 3.
                        int slot = ~index;
                        map.keys[slot] = groupKey;
                        map.values[slot] = value;
                    } else {
                        map.values[index] = value;
                    }
                }
                return new IndexedGroupMap(map);
            }
        }
    }

    public DeferredTask(LazyItemScope scope, FocusRequester analytics) {
        this.switching_field = 0;
        this.f$0 = analytics;
    }
}

/*
 * Pairs a name with a list of values; both are stored as given, so the list is shared with whoever
 * passed it in.
 */
package app.model;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class NamedList {
    public static final int DEFAULT_KIND = 0;
    public final String name;
    public final List values;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String name, List values) {
        this.name = name;
        this.values = values;
    }
}

/*
 * Holds one result: its source, item list, config and name, all fixed at construction and stored
 * by reference, so later changes to the passed list show through items.
 */
package app.model;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultEntry {
    public static final int INVALID_ID = 0;
    public final Source source;
    public final List items;
    public final Config config;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public ResultEntry(Source source, List items, Config config, String name) {
        this.source = source;
        this.items = items;
        this.config = config;
        this.name = name;
    }
}

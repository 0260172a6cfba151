/*
 * A stateless singleton tab. The label string differs from both the id and the toString text.
 */
package app.sports.ui;

public final class RedZoneTab implements SportsTab {
    public static final RedZoneTab instance = new RedZoneTab();
    private static final String id = "redzone";
    private static final String label = "\ud83d\udd25 RedZone";

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality pairs with the single fixed hashCode, so any two RedZoneTab objects
        // behave as one key.
        return obj instanceof RedZoneTab;
    }

    @Override
    public int hashCode() {
        return -1440170303;
    }

    @Override
    public String toString() {
        return "RedZone";
    }
}

/*
 * A stateless singleton tab whose id, label and toString are fixed strings.
 */
package app.sports.ui;

public final class F1Tab implements SportsTab {
    public static final F1Tab instance = new F1Tab();
    private static final String id = "f1";
    private static final String label = "F1";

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
        // All F1Tab objects compare equal, so hashCode returns one constant to stay consistent
        // with equals.
        return obj instanceof F1Tab;
    }

    @Override
    public int hashCode() {
        return -1898172633;
    }

    @Override
    public String toString() {
        return "F1";
    }
}

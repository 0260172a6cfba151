/*
 * A stateless singleton tab. Its label differs from both its id and its toString text.
 */
package app.sports.ui;

public final class FantasyTab implements SportsTab {
    public static final FantasyTab instance = new FantasyTab();
    private static final String id = "fantasy";
    private static final String label = "\ud83c\udfc8 Fantasy";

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
        // Equality is by type alone, and the fixed hashCode gives every instance the same hash, as
        // equals requires.
        return obj instanceof FantasyTab;
    }

    @Override
    public int hashCode() {
        return 690167306;
    }

    @Override
    public String toString() {
        return "Fantasy";
    }
}

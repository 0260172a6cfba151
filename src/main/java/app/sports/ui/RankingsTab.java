/*
 * A stateless singleton tab with fixed id and label strings; toString returns its own fixed text.
 */
package app.sports.ui;

public final class RankingsTab implements SportsTab {
    public static final RankingsTab instance = new RankingsTab();
    private static final String id = "rankings";
    private static final String label = "Rankings";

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
        // Instances are equal whenever the types match, so the constant hashCode keeps equal
        // objects hashing alike.
        return obj instanceof RankingsTab;
    }

    @Override
    public int hashCode() {
        return -648841063;
    }

    @Override
    public String toString() {
        return "Rankings";
    }
}

/*
 * Keeps a size-capped LinkedHashMap whose key and value types depend on the variant chosen at
 * construction. Variant 0 holds String keys with Boolean values and at most 4096 entries. Any
 * other variant holds GuideKey keys with GuideBaseSnapshot values and at most 16 entries. Lookups
 * and removals first check the argument's type and answer false, null or the default when it does
 * not match, so such calls never reach the backing map. Insertions and bulk updates go straight to
 * LinkedHashMap, whose insertion paths consult removeEldestEntry to drop the eldest entry once the
 * cap is passed.
 */
package app.filter;

import app.guide.GuideBaseSnapshot;
import app.guide.GuideKey;

import java.util.Map;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class BoundedLruMap extends LinkedHashMap implements Map {
    /**
     * Set once in the constructor. 0 selects the String/Boolean behaviour in every switch below,
     * and every other value selects the GuideKey/GuideBaseSnapshot behaviour.
     */
    public final int variant;

    /**
     * With accessOrder true, reads through get or getOrDefault and puts move an entry to the end,
     * so eviction drops the least recently used entry. With false, eviction drops the oldest
     * inserted entry.
     */
    public BoundedLruMap(int initialCapacity, float loadFactor, boolean accessOrder, int variant) {
        super(initialCapacity, loadFactor, accessOrder);
        this.variant = variant;
    }

    /**
     * Like the other pass-through overrides below, this forwards to LinkedHashMap without checking
     * types, so key and value are stored as given. A new key added this way still triggers
     * removeEldestEntry.
     */
    @Override // j$.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        int i = this.variant;
        return super.compute(obj, biFunction);
    }

    @Override // j$.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        int i = this.variant;
        return super.computeIfAbsent(obj, function);
    }

    @Override // j$.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        int i = this.variant;
        return super.computeIfPresent(obj, biFunction);
    }

    @Override // java.util.LinkedHashMap, j$.util.Map
    public final boolean containsKey(Object obj) {
        // A key of the wrong type gives false without searching the map. This includes null, which
        // fails instanceof.
        switch (this.variant) {
            case 0:
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.containsKey((String) obj);
            default:
                if (!(obj instanceof GuideKey)) {
                    return false;
                }
                return super.containsKey((GuideKey) obj);
        }
    }

    @Override // java.util.LinkedHashMap, j$.util.Map
    public final boolean containsValue(Object obj) {
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Boolean)) {
                    return false;
                }
                // Boolean.valueOf yields an equal Boolean, so stored values are still matched by
                // equals as usual.
                return super.containsValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
            default:
                if (!(obj instanceof GuideBaseSnapshot)) {
                    return false;
                }
                return super.containsValue((GuideBaseSnapshot) obj);
        }
    }

    @Override // j$.util.Map
    public final void forEach(BiConsumer biConsumer) {
        int i = this.variant;
        super.forEach(biConsumer);
    }

    @Override // java.util.LinkedHashMap, j$.util.Map
    public final Object get(Object obj) {
        // Returns null both for a missing key and for a wrong-typed key. A wrong-typed key leaves
        // the access order untouched because LinkedHashMap is never called.
        switch (this.variant) {
            case 0:
                if (!(obj instanceof String)) {
                    return null;
                }
                return (Boolean) super.get((String) obj);
            default:
                if (!(obj instanceof GuideKey)) {
                    return null;
                }
                return (GuideBaseSnapshot) super.get((GuideKey) obj);
        }
    }

    @Override // java.util.LinkedHashMap, j$.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        // A wrong-typed key returns the caller's default unchanged. For a matching key, the
        // default is cast to the variant's value type, so a default of another non-null type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                if (obj instanceof String) {
                    return (Boolean) super.getOrDefault((String) obj, (Boolean) obj2);
                }
                return obj2;
            default:
                if (obj instanceof GuideKey) {
                    return (GuideBaseSnapshot) super.getOrDefault((GuideKey) obj, (GuideBaseSnapshot) obj2);
                }
                return obj2;
        }
    }

    @Override // j$.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        int i = this.variant;
        return super.merge(obj, obj2, biFunction);
    }

    @Override // j$.util.Map
    public final Object putIfAbsent(Object obj, Object obj2) {
        int i = this.variant;
        return super.putIfAbsent(obj, obj2);
    }

    @Override // java.util.LinkedHashMap, j$.util.Map
    public final Object remove(Object obj) {
        // Wrong-typed keys, null included, remove nothing and return null.
        switch (this.variant) {
            case 0:
                if (!(obj instanceof String)) {
                    return null;
                }
                return (Boolean) super.remove((String) obj);
            default:
                if (!(obj instanceof GuideKey)) {
                    return null;
                }
                return (GuideBaseSnapshot) super.remove((GuideKey) obj);
        }
    }

    // Caps the number of entries kept, per variant.
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        // LinkedHashMap asks this after adding a new entry, with the size already counting it. For
        // a GuideKey variant, the 17th entry gives 17 > 16, so the eldest is removed and the size
        // returns to 16. Variant 0 first evicts on its 4097th entry.
        switch (this.variant) {
            case 0:
                return super.size() > 4096;
            default:
                return super.size() > 16;
        }
    }

    @Override // j$.util.Map
    public final Object replace(Object obj, Object obj2) {
        int i = this.variant;
        return super.replace(obj, obj2);
    }

    @Override // j$.util.Map
    public final void replaceAll(BiFunction biFunction) {
        int i = this.variant;
        super.replaceAll(biFunction);
    }

    @Override // j$.util.Map
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        return super.replace(obj, obj2, obj3);
    }

    @Override // j$.util.Map
    public final boolean remove(Object obj, Object obj2) {
        // Removes only when both key and value have the variant's types and the key currently maps
        // to an equal value. Any type mismatch returns false without touching the map.
        switch (this.variant) {
            case 0:
                if (obj instanceof String) {
                    String str = (String) obj;
                    if (obj2 instanceof Boolean) {
                        return super.remove(str, (Boolean) obj2);
                    }
                }
                return false;
            default:
                if (obj instanceof GuideKey) {
                    GuideKey guideKey = (GuideKey) obj;
                    if (obj2 instanceof GuideBaseSnapshot) {
                        return super.remove(guideKey, (GuideBaseSnapshot) obj2);
                    }
                }
                return false;
        }
    }
}

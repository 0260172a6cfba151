/*
 * Holds one key and value as a read-only Map.Entry whose value subclasses may override; a kind 0
 * entry equals any Map.Entry with an equal key and value, whatever class implements it.
 */
package app.collections.persistent

// Kind 0 compares entries by key and value; other kinds keep identity semantics.
public open class MapEntry<K, V>(
    key: K,
    public val kind: Int,
    value: V
) : Map.Entry<K, V> {
    override val key: K = key

    open override val value: V = value

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                val entry = other as? Map.Entry<*, *>
                entry != null && entry.key == key && entry.value == value
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Key and value hashes are XORed with null counting as 0, so key 1 with value 1 hashes
            // to 1 xor 1 = 0.
            0 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "$key=$value"
            else -> super.toString()
        }
    }

}

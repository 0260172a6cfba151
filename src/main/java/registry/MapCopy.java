/*
 * Snapshots the four serializer and parser maps of a Tink SerializationRegistry.Builder into new
 * HashMaps, so later changes to the builder's maps do not reach this object. The keys and values
 * themselves are shared, not copied.
 */
package registry;

import com.google.crypto.tink.internal.SerializationRegistry;

import java.util.HashMap;

public final class MapCopy {

	public final HashMap first;

	public final HashMap second;

	public final HashMap third;

	public final HashMap fourth;

	public MapCopy(SerializationRegistry.Builder contentStore) {
		// Each cast throws a ClassCastException if the builder holds another Map type.
		this.first = new HashMap((HashMap) contentStore.keySerializerMap);
		this.second = new HashMap((HashMap) contentStore.keyParserMap);
		this.third = new HashMap((HashMap) contentStore.parametersSerializerMap);
		this.fourth = new HashMap((HashMap) contentStore.parametersParserMap);
	}
}

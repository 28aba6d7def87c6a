/*
 * Serializes a map as one flat run of alternating key and value elements under a y61 descriptor
 * built from gc2.b and fy0.b. On encode it walks the entries, writing each key at an even index
 * and its value at the next odd index. On decode it fills a LinkedHashMap one key at a time and
 * requires the value to arrive at the index right after its key. The element count is twice the
 * entry count.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSerializer extends t {
    public final y61 descriptor = new y61(gc2.b, fy0.b);

    public MapSerializer() {
        super();
    }

    @Override
    public final r62 c() {
        return this.descriptor;
    }

    @Override
    public final void d(ac2 encoder, Object value) {
        h(value);
        y61 desc = this.descriptor;
        desc.getClass();
        ac2 composite = encoder.a(desc);
        Iterator iterator = g(value);
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            // Entry n uses indices 2n and 2n+1. For a two-entry map the writes go to 0, 1, 2 and
            // 3.
            int valueIndex = index + 1;
            composite.q(desc, index, gc2.a, key);
            index += 2;
            composite.q(desc, valueIndex, fy0.a, entryValue);
        }
        // v closes the composite opened by encoder.a and must come after the last entry.
        composite.v(desc);
    }

    @Override
    public final Object e() {
        // The builder keeps insertion order, so decoded entries come back in stream order.
        return new LinkedHashMap();
    }

    @Override
    public final int f(Object obj) {
        Map map = (LinkedHashMap) obj;
        map.getClass();
        // Counts elements, not entries: two per entry, so 3 entries give 6.
        return map.size() * 2;
    }

    @Override
    public final Iterator g(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int h(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.size();
    }

    @Override
    public final void j(cv decoder, int index, Object builder) {
        Map map = (Map) builder;
        fy0 valueSerializer = fy0.a;
        map.getClass();
        gc2 keySerializer = gc2.a;
        y61 desc = this.descriptor;
        // The key is decoded with null as its previous value.
        Object key = decoder.s(desc, index, keySerializer, null);
        int valueIndex = decoder.g(desc);
        int expectedIndex = index + 1;
        // The value must sit at index+1. For example, a key at 4 needs its value at 5, and any
        // other returned index goes to s42.b together with both indices.
        if (valueIndex == expectedIndex) {
            boolean containsKey = map.containsKey(key);
            // For a key already in the map, its current value is handed to the decoder as the
            // previous value. The exception is when fy0.b.b is an lt1, and then the value is
            // decoded from scratch. Either way, put replaces the old value.
            Object value = (!containsKey || (fy0.b.b instanceof lt1)) ? decoder.s(desc, valueIndex, valueSerializer, null) : decoder.s(desc, valueIndex, valueSerializer, ma1.H(key, map));
            if (containsKey) {
                map.put(key, value);
                return;
            } else {
                map.put(key, value);
                return;
            }
        }
        s42.b(ComposerOptions.h(index, valueIndex, "Value must follow key in a map, index for key: ", ", returned index for value: "));
    }

    @Override
    public final Object k(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        linkedHashMap.getClass();
        // The builder itself is returned as the finished map, without copying.
        return linkedHashMap;
    }
}

/*
 * Records float values per ObjectKey in the owner's FloatMap, creating that map on the first
 * write, and forwards getMin and getMax to the owner. The map keeps keys, values and flags as
 * parallel arrays filled up to size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatStateTracker implements FloatSink {
    public boolean dirty;
    public final FloatMapOwner owner;
    public long lowerBound;
    public long upperBound;

    public FloatStateTracker(FloatMapOwner owner) {
        this.owner = owner;
        this.lowerBound = 9223372034707292159L;
        this.upperBound = 0L;
    }

    /**
     * An unknown key is appended with flag 3. A known key given a different value stores it with
     * flag 1. Writing the same value again turns flag 2 into 0 and leaves any other flag alone.
     */
    public final void setValue(ObjectKey key, float value) {
        FloatMapOwner owner = this.owner;
        FloatMap map = owner.valueMap;
        if (map == null) {
            map = new FloatMap();
            owner.valueMap = map;
        }
        int idx = ArrayUtils.indexOf((ObjectKey[]) map.keys, key);

        if (idx < 0) {
            int size = map.size;
            ObjectKey[] keys = (ObjectKey[]) map.keys;

            // When the arrays are full, all three double together so they keep one length; size 4
            // in arrays of length 4 grows them to length 8, and the new entry then lands at index
            // 4.
            if (size == keys.length) {
                int newSize = size * 2;
                map.keys = Arrays.copyOf(keys, newSize);
                map.values = Arrays.copyOf((float[]) map.values, newSize);
                map.flags = Arrays.copyOf((byte[]) map.flags, newSize);
            }
            ((ObjectKey[]) map.keys)[size] = key;
            ((byte[]) map.flags)[size] = 3;
            ((float[]) map.values)[size] = value;
            map.size++;
        } else {
            float[] vals = (float[]) map.values;
            if (vals[idx] == value) {
                byte[] flags = (byte[]) map.flags;
                if (flags[idx] == 2) {
                    flags[idx] = 0;
                }
            } else {
                vals[idx] = value;
                ((byte[]) map.flags)[idx] = 1;
            }
        }
    }

    @Override
    public final float getMin() {
        return owner.getMin();
    }

    @Override
    public final float getMax() {
        return owner.getMax();
    }
}

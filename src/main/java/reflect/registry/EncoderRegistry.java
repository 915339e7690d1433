/*
 * Maps classes to resource encoders through an ordered list, where the first matching entry wins.
 */
package reflect.registry;

import codec.ResourceEncoder;

import java.util.ArrayList;

public final class EncoderRegistry {

    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    /**
     * Scans entries in list order and returns the first encoder whose type is the queried class or
     * a supertype of it, so an Object entry placed first would win every lookup. Returns null when
     * nothing matches.
     */
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> type) {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                // The cast holds because the matched entry's type is assignable from Z.
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
                return encoder;
            }
        }

        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;

        public final ResourceEncoder<T> encoder;

        public Entry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}

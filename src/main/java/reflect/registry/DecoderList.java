/*
 * Keeps an ordered, growable list that pairs each class with the Decoder for that class; the
 * generic entry ties the two together.
 */
package reflect.registry;

import codec.Decoder;

import java.util.ArrayList;

public final class DecoderList {
    public final ArrayList<DecoderEntry<?>> entries = new ArrayList<>();

    /**
     * The shared type parameter T makes the compiler reject a decoder paired with a class of
     * another type.
     */
    public static final class DecoderEntry<T> {
        public final Class<T> type;

        public final Decoder<T> decoder;

        public DecoderEntry(Class<T> type, Decoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }
}

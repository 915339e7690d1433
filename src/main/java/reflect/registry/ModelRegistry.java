/*
 * Groups resource-decoder entries into lists under string keys and remembers the order in which
 * keys first appear. Both methods synchronize on the registry, so key creation and type queries do
 * not interleave.
 */
package reflect.registry;

import codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelRegistry {

    public final ArrayList<String> keys = new ArrayList<>();

    public final HashMap<String, List<Entry<?, ?>>> entriesByKey = new HashMap<>();

    /**
     * Adds the key to the order list once and creates its list on first access. The live list is
     * returned, so entries added to it show up in later queries; the contains check is linear in
     * the number of keys.
     */
    public synchronized List<Entry<?, ?>> getEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<Entry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }

        return entries;
    }

    /**
     * Collects resource classes in key order, then entry order. Example: an entry from InputStream
     * to Bitmap matches a query for FileInputStream and Object, because the entry's data class is
     * a supertype of the query and its resource class is a subtype of the requested one.
     */
    public synchronized <A, Z> ArrayList<Class<?>> findDecoderTypes(Class<A> dataClass, Class<Z> resourceClass) {
        ArrayList<Class<?>> decoderTypes = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = entriesByKey.get(key);
            // The public maps can be changed outside getEntries, so a key may have no list.
            if (entries == null)
                continue;

            for (Entry<?, ?> entry : entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !decoderTypes.contains(entry.resourceClass)) {
                    decoderTypes.add(entry.resourceClass);
                }
            }
        }

        return decoderTypes;
    }

    public static final class Entry<T, Z> {
        public final Class<T> dataClass;

        public final Class<Z> resourceClass;
        public final ResourceDecoder<T, Z> decoder;

        public Entry(Class<T> dataClass, Class<Z> resourceClass, ResourceDecoder<T, Z> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }

}

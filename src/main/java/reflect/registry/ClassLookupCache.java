/*
 * Holds a map from ClassKey to lists of classes, plus one ClassKey in an AtomicReference for
 * atomic get and set.
 */
package reflect.registry;

import collection.KeyedMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.ClassKey;

public final class ClassLookupCache {

    public final AtomicReference<ClassKey> key = new AtomicReference<>();

    public final KeyedMap<ClassKey, List<Class<?>>> typesByKey = new KeyedMap<>();

}

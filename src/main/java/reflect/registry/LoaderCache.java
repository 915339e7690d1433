/*
 * Holds a shared empty load path and a map from ClassKey to load paths, along with one ClassKey in
 * an AtomicReference.
 */
package reflect.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyedMap;

import load.DecodePath;
import load.LoadPath;

import transcode.NoOpTranscoder;

import util.ClassKey;

public final class LoaderCache {

    /**
     * Built with raw types, this is an Object-to-Object load path with one decode path that has no
     * decoders and a NoOpTranscoder.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOADER = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new NoOpTranscoder(), null)),
            null);

    public final KeyedMap<ClassKey, LoadPath<?, ?, ?>> cache = new KeyedMap<>();

    public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();

}

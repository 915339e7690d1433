/*
 * Holds five component lists: interceptors, keyer factories, and mappers, fetchers and decoder
 * factories each paired with a Class. The registry keeps whatever lists it is given. Builder
 * starts from copies of an existing registry's lists, so addMapper and addDecoder append to those
 * copies and leave the source registry untouched. The no-argument constructor gives a registry
 * whose lists are all empty.
 */
package imageloader;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.cache.key.Decoder;
import fetch.Fetcher;
import intercept.Interceptor;
import key.Keyer;
import map.Mapper;

public final class ComponentRegistry {

    @NotNull
    public final List<Interceptor> interceptors;

    @NotNull
    public final List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;

    @NotNull
    public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;

    @NotNull
    public final List<Pair<Decoder.DecoderFactory<? extends Object>, Class<? extends Object>>> decoders;

    @NotNull
    public final List<Keyer.KeyerFactory> keyers;

    /**
     * Mutable working copies of one registry's lists; the fields are final, but their contents
     * grow through the add methods.
     */
    public static final class Builder {
        @NotNull
        public final List<Interceptor> interceptors;
        @NotNull
        public final List<Pair<Mapper<? extends Object, ?>, Class<? extends Object>>> mappers;
        @NotNull
        public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;
        @NotNull
        public final List<Pair<Decoder.DecoderFactory<? extends Object>, Class<? extends Object>>> decoders;
        @NotNull
        public final List<Keyer.KeyerFactory> keyers;

        /**
         * toMutableList makes a new list for each field, so this builder's additions never reach
         * the given registry, and the copied entries keep their order.
         */
        public Builder(@NotNull ComponentRegistry componentRegistry) {
            this.interceptors = CollectionsKt.toMutableList((Collection) componentRegistry.interceptors);
            this.mappers = CollectionsKt.toMutableList((Collection) componentRegistry.mappers);
            this.fetchers = CollectionsKt.toMutableList((Collection) componentRegistry.fetchers);
            this.decoders = CollectionsKt.toMutableList((Collection) componentRegistry.decoders);
            this.keyers = CollectionsKt.toMutableList((Collection) componentRegistry.keyers);
        }

        /**
         * Appends a (factory, class) pair after all existing entries; nothing checks for
         * duplicates, so adding the same pair twice keeps both.
         */
        @NotNull
        public final void addDecoder(@NotNull Decoder.DecoderFactory decoderFactory, @NotNull Class cls) {
            ((Collection) this.decoders).add(TuplesKt.to(decoderFactory, cls));
        }

        /**
         * Works like addDecoder for mappers: the (mapper, class) pair goes last, after those
         * copied from the source registry.
         */
        @NotNull
        public final void addMapper(@NotNull Mapper mapper, @NotNull Class cls) {
            ((Collection) this.mappers).add(TuplesKt.to(mapper, cls));
        }
    }

    /**
     * Casts only, no copying: the registry shares the caller's lists, so later changes to a
     * mutable list passed in show through these fields.
     */
    public ComponentRegistry(List<? extends Interceptor> interceptors,
            List<? extends Pair<? extends Mapper<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> mappers,
            List<? extends Pair<? extends Fetcher<? extends Object>, ? extends Class<? extends Object>>> fetchers,
            List<? extends Pair<? extends Decoder.DecoderFactory<? extends Object>, ? extends Class<? extends Object>>> decoders,
            List<? extends Keyer.KeyerFactory> keyers) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.mappers = (List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.fetchers = (List<Pair<Fetcher<? extends Object>, Class<? extends Object>>>) (List) fetchers;
        this.decoders = (List<Pair<Decoder.DecoderFactory<? extends Object>, Class<? extends Object>>>) (List) decoders;
        this.keyers = (List<Keyer.KeyerFactory>) keyers;
    }

    /**
     * CollectionsKt.emptyList results are read-only, so nothing can be added to these fields
     * directly.
     */
    public ComponentRegistry() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                CollectionsKt.emptyList());
    }
}

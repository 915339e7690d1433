/*
 * Turns a SearchSpotAddParams argument into the text listParamText builds for it; a non-null
 * argument of another type fails the cast.
 */
package peltaria;

import com.sysazo.local.bike.data.spot.SearchSpotAddParams;

import kotlin.jvm.functions.Function1;

public final class SearchSpotAddFunction implements Function1 {
    @Override
    public final Object invoke(Object params) {
        return SearchSpotAddParams.Companion.listParamText((SearchSpotAddParams) params);
    }
}

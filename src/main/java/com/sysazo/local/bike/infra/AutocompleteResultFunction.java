/*
 * A Kotlin Function1 that binds a Coord at construction; each invoke casts its argument to
 * ResultResponse and passes the Coord and the response to AutocompleteRepository.j.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.infra.net.response.autocomplete.ResultResponse;

import kotlin.jvm.functions.Function1;

public final class AutocompleteResultFunction
implements Function1 {
    public final Coord coord;

    public AutocompleteResultFunction(Coord coord) {
        this.coord = coord;
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a ResultResponse throws ClassCastException before the
        // repository is reached.
        return AutocompleteRepository.j(this.coord, (ResultResponse)object);
    }
}

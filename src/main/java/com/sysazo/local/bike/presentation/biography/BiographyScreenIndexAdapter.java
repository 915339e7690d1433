/*
 * Wraps a Function1 callback so that an index given to invoke is cast to Integer and passed, with
 * that callback, to BiographyScreenKt$BiographyScreen$6.dispatchTabSelection.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function1;

public final class BiographyScreenIndexAdapter implements Function1 {
    public final Function1 callback;


    public BiographyScreenIndexAdapter(final Function1 callback) { this.callback = callback; }


    @Override
    public final Object invoke(final Object index) { return BiographyScreenKt$BiographyScreen$6.dispatchTabSelection((Integer) index, this.callback); }
}

/*
 * A marker that adds nothing to AssetGlbLayer and passes its arguments straight through.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;

public final class DefaultMarker extends AssetGlbLayer {

    public DefaultMarker(Context context, ModelSource source, boolean alphaEnabled) {
        super(context, source, alphaEnabled);
    }
}

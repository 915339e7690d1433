/*
 * Extends IntersectionMapBase with two public nullable slots, a MyLocationMarker and a
 * String-producing tag provider, both null until assigned; the constructor only forwards the
 * context.
 */
package app.intersection;

import app.map.overlay.MyLocationMarker;

import com.sysazo.intersectionmap.IntersectionMapContext;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class IntersectionMapViewModel extends IntersectionMapBase {
    @Nullable
    public MyLocationMarker myLocationMarker;
    @Nullable
    public Function0<String> tagProvider;

    public IntersectionMapViewModel(IntersectionMapContext context) {
        super(context);
    }
}

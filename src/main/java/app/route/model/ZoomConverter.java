package app.route.model;

import app.map.view.ResourceLoaderHelper;

/**
 * Assign source before converting, because both conversions dereference it.
 */
public final class ZoomConverter {

    public ResourceLoaderHelper source;

    public final int toPixels(float units) {
        return source.owner.converter.toPixels(units);
    }

    public final int toMapUnits(int pixels) {
        return source.owner.converter.toMapUnits(pixels);
    }

}

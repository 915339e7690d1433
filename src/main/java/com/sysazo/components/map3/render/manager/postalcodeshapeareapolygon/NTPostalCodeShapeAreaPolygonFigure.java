package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.postalcodeareapolygon.PostalCodeAreaPolygon;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLLinearPolygonBuilder;

import java.util.List;

/**
 * One polygon of a postal-code area, built from the polygon feature's locations with the
 * condition's fill, outline and line width. getLocation is the area's tag location.
 */
public class NTPostalCodeShapeAreaPolygonFigure extends PostalCodeAreaPolygon {

    private final String mCode;
    private final int[] mIndices;
    private final NTGeoLocation mLocation;

    /**
     * @param indices the feature's index array, kept with the figure
     * @param points the polygon's outline, in order
     * @param tagLocation where the area's postal-code tag stands
     */
    public NTPostalCodeShapeAreaPolygonFigure(Context context, String code, int[] indices,
            List<NTGeoLocation> points, NTGeoLocation tagLocation, NTPostalCodeShapeAreaPolygonCondition condition) {
        super(context, condition.isVisible());
        mCode = code;
        mIndices = indices;
        mLocation = tagLocation;
        mColor = condition.getPolygonColor();
        mLineColor = condition.getPolylineColor();
        mLineWidth = condition.getLineWidth();
        NTNvGLLinearPolygonBuilder builder = new NTNvGLLinearPolygonBuilder();
        try {
            builder.addLinearLocationList(points);
            builder.setColor(mColor);
            builder.setLineColor(mLineColor);
            builder.setLineWidth(mLineWidth);
            mNvGlPolygon = builder.build();
        } finally {
            builder.destroy();
        }
        if (mNvGlPolygon != null) {
            mGeoRect = mNvGlPolygon.getGeoRect();
            setFigureDrawState(FigureDrawState.READY);
        }
    }

    public String getCode() {
        return mCode;
    }

    public int[] getIndices() {
        return mIndices;
    }

    /** The area's tag location (the point feature of the same postal code). */
    public NTGeoLocation getLocation() {
        return mLocation;
    }

    /** Frees the GL polygon; the figure is not drawn again. */
    public void destroy() {
        destroyGLPolygon();
    }
}

/*
 * Exposes an annotation point as three non-null values: its parsed property, its geographic
 * location and a PointF offset.
 */
package annotation;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty;

import org.jetbrains.annotations.NotNull;

public interface AnnotationPoi {

    @NotNull
    NTAnnotationPOIProperty getProperty();

    @NotNull
    NTGeoLocation getLocation();

    @NotNull
    PointF getOffset();
}

/*
 * Forwards the platform MeasurementManager to FeatureCourseSwitchHandler unchanged and adds no
 * behavior of its own.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerImplLegacy extends FeatureCourseSwitchHandler {
    public MeasurementManagerImplLegacy(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}

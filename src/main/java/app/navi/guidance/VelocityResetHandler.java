/*
 * Kotlin single-argument function that handles a stream error by setting the VelocityViewModel
 * velocity display to THRESHOLD_0.
 */
package app.navi.guidance;

import com.sysazo.local.bike.data.setting.VelocityDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VelocityResetHandler implements Function1 {
    public final VelocityViewModel viewModel;

    public VelocityResetHandler(VelocityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        // The error itself is not used, and updateSpeedText is not called here, so the speed text
        // changes only when it is next updated.
        VelocityDisplay display = VelocityDisplay.THRESHOLD_0;
        this.viewModel.velocityDisplay = display;
        return Unit.INSTANCE;
    }
}

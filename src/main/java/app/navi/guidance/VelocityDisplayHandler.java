/*
 * Kotlin single-argument function that handles a VelocityDisplay setting by storing it on the
 * VelocityViewModel and updating the speed text.
 */
package app.navi.guidance;

import com.sysazo.local.bike.data.setting.VelocityDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VelocityDisplayHandler implements Function1 {
    public final VelocityViewModel viewModel;

    public VelocityDisplayHandler(VelocityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        VelocityDisplay display = (VelocityDisplay) value;
        this.viewModel.velocityDisplay = display;
        // The setting is stored before updateSpeedText is called, so the text is built from the
        // new value.
        this.viewModel.updateSpeedText();
        return Unit.INSTANCE;
    }
}

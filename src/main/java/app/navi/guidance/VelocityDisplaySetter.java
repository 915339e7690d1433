/*
 * Writes the received value into the captured view model's velocity display and returns Unit; null
 * is stored as is, and a value of another type throws ClassCastException.
 */
package app.navi.guidance;

import com.sysazo.local.bike.data.setting.VelocityDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VelocityDisplaySetter implements Function1 {

    public final VelocityViewModel viewModel;

    public VelocityDisplaySetter(VelocityViewModel viewModel) {this.viewModel = viewModel;}

    @Override public final Object invoke(Object velocityDisplay) {
        viewModel.velocityDisplay = (VelocityDisplay) velocityDisplay;
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument function whose action is fixed by kind at construction; the type the owner must
 * have depends on that kind.
 */
package app.navi.guidance;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class DispatchLambda implements Function1 {
    public final int kind; // 0 = reset the velocity display on error, otherwise = sequence minus
    public final Object owner;

    public DispatchLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // For kind 0 the owner must be a VelocityViewModel, and the argument is ignored.
                VelocityViewModel viewModel = (VelocityViewModel) owner;
                viewModel.velocityDisplay = VelocityViewModel.DEFAULT_VELOCITY_DISPLAY;
                return Unit.INSTANCE;
            }
            // Every kind other than 0, negatives included, ends here and needs a Collection owner.
            default: return SequencesKt___SequencesKt$minus$3.a((Collection) owner, value);
        }
    }
}

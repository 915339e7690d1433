/*
 * Handles pointer input by starting a dispatcher in the given pointer scope with a view model that
 * wraps the stored callback for pointer changes.
 */
package ui.menu;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import input.PointerInputChange;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import gestures.HighwayNaviDataHolder;

import pointer.PointerInputScope;

public final class SuspendPointerInputHandler implements PointerInputEventHandler {

    public final Function1<PointerInputChange, Unit> callback;

    public SuspendPointerInputHandler(Function1<? super PointerInputChange, Unit> function1) {
        this.callback = (Function1<PointerInputChange, Unit>) function1;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object dispatcher = HighwayNaviDataHolder.dispatcher(pointerInputScope, new BaseGuidanceInfoViewModel(null, this.callback), continuation);
        // If the dispatcher suspended, the suspension marker is returned so the caller waits;
        // otherwise the handler completes at once with Unit.
        return dispatcher == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatcher : Unit.INSTANCE;
    }
}

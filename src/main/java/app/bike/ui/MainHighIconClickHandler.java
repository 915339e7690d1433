/*
 * Dispatches a click on an IconButtonMainHighFilledView. The view's function-typed click callback
 * runs first, then its optional View.OnClickListener, which receives the view itself.
 */
package app.bike.ui;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainHighIconClickHandler implements Function0 {
    public final IconButtonMainHighFilledView button;

    public MainHighIconClickHandler(IconButtonMainHighFilledView button) {
        this.button = button;
    }

    @Override
    public final Object invoke() {
        IconButtonMainHighFilledView iconButtonMainHighFilledView = this.button;
        iconButtonMainHighFilledView.getOnClickButton().invoke();
        View.OnClickListener onClickButtonListener = iconButtonMainHighFilledView.getOnClickButtonListener();
        // When no listener is set, only the callback runs and the listener step is skipped.
        if (onClickButtonListener != null) {
            onClickButtonListener.onClick(iconButtonMainHighFilledView);
        }
        return Unit.INSTANCE;
    }
}

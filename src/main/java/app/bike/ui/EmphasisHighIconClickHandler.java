/*
 * Dispatches a click on an IconButtonEmphasisHighFilledView in a fixed order: first the view's
 * function-typed click callback runs, then its optional View.OnClickListener, which receives the
 * view itself.
 */
package app.bike.ui;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonEmphasisHighFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmphasisHighIconClickHandler implements Function0 {
    public final IconButtonEmphasisHighFilledView button;

    public EmphasisHighIconClickHandler(IconButtonEmphasisHighFilledView button) {
        this.button = button;
    }

    @Override
    public final Object invoke() {
        IconButtonEmphasisHighFilledView iconButtonEmphasisHighFilledView = this.button;
        iconButtonEmphasisHighFilledView.getOnClickButton().invoke();
        View.OnClickListener onClickButtonListener = iconButtonEmphasisHighFilledView.getOnClickButtonListener();
        // The listener may be unset; in that case only the callback fires, and no
        // NullPointerException is raised.
        if (onClickButtonListener != null) {
            onClickButtonListener.onClick(iconButtonEmphasisHighFilledView);
        }
        return Unit.INSTANCE;
    }
}

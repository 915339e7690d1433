package app.trafficmap.compose;

import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconWithTextWidthReader implements Function0 {
    /**
     * Takes no input and always returns Unit, so one instance can be shared.
     */
    @Override
    public final Object invoke() {
        int flags = IconWithTextListItemView.DEFAULT_FLAGS;
        return Unit.INSTANCE;
    }
}

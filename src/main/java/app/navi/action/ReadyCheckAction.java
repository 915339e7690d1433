/*
 * Checks, as a guidance step, that context.i() is ready and that its loadDefault succeeds,
 * stopping at the first false. Only when both hold is ReadyCheckTryCallback passed to context.w().
 * prepareCallback passes ReadyCheckPrepareCallback to context.w().
 */
package app.navi.action;

import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

/**
 * 実行条件をチェックします。
 */
public final class ReadyCheckAction implements GuidanceStep {
    @Override
    public boolean tryExecute(final LibraContext context) {
        if (!context.i().isReady()) {
            return false;
        }
        if (!context.i().loadDefault()) {
            return false;
        }
        context.w(new ReadyCheckTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.w(new ReadyCheckPrepareCallback());
    }
}

/*
 * Unbinds the positioning handler's connection as a guidance step, and fails only when the
 * permissions holder is not active. active is cleared only when unbind returns true.
 * LinkUnbindTryCallback is queued and true returned either way, so a failed unbind leaves active
 * set and a later try unbinds again.
 */
package app.navi.action;

import app.carlocation.LibraStateHolder;
import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

/**
 * サービスのリンク解除処理です。
 */
public final class LinkUnbindAction implements GuidanceStep {
    @Override
    public boolean tryExecute(final LibraContext context) {
        if (!context.getPositioningHandler().permissions.active) {
            return false;
        }
        final LibraStateHolder permissions = context.getPositioningHandler().permissions;
        if (permissions.active && permissions.connection.unbind()) {
            permissions.active = false;
        }
        context.postDriverCallback(new LinkUnbindTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new LinkUnbindPrepareCallback());
    }
}

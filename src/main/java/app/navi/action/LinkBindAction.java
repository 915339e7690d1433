/*
 * Binds the positioning handler's connection to the given server configuration as a guidance step.
 * The step fails when the permissions holder is already active or when bind returns false. A
 * successful bind sets active to true, so a second run fails until an unbind clears it. Only
 * success queues LinkBindTryCallback; prepareCallback queues LinkBindPrepareCallback.
 */
package app.navi.action;

import app.carlocation.LibraStateHolder;
import app.carlocation.ServerConfigurer;
import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

/**
 * サービスのバインド処理です。
 */
public final class LinkBindAction implements GuidanceStep {
    /**
     * サーバー構成情報です。
     */
    public final ServerConfigurer holder;

    /**
     * {@link LinkBindAction}を構築します。
     *
     * @param holder サーバ構成情報
     */
    public LinkBindAction(final ServerConfigurer holder) {
        // The same holder is passed to bind on every try.
        this.holder = holder;
    }

    @Override
    public boolean tryExecute(final LibraContext context) {
        if (context.getPositioningHandler().permissions.active) {
            return false;
        }
        final LibraStateHolder permissions = context.getPositioningHandler().permissions;
        final boolean active = permissions.active;
        if (!active) {
            if (active || !permissions.connection.bind(this.holder)) {
                return false;
            }
            permissions.active = true;
        }
        context.postDriverCallback(new LinkBindTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new LinkBindPrepareCallback());
    }
}

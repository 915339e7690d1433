/*
 * Runnable that prepares the render holder and then subscribes to a map-state observable, keeping
 * the resulting subscription on the shared surface holder. All three collaborators come in through
 * the constructor and are only read in run().
 */
package app.fenvadex;

import app.surface.GlRenderHolder;

import disposables.Disposable2;
import observables.MapStateObservable;
import operators.CompletableOp;

public final class DataLoadTask implements Runnable {

    public final GlRenderHolder controller;

    public final FenvaDexSurfaceHolder glState;

    public final MapStateObservable serviceLocator;

    public DataLoadTask(GlRenderHolder controller, FenvaDexSurfaceHolder glState,
            MapStateObservable serviceLocator) {
        this.controller = controller;
        this.glState = glState;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public void run() {
        this.controller.prepare();
        CompletableOp.ConstantsKey s_instance = CompletableOp.constantsKey;
        CompletableOp.ConstantsType s_type = CompletableOp.constantsType;
        // The cast throws ClassCastException if subscribe returns anything other than a
        // Disposable2; the result overwrites glState.mapRenderer.
        Disposable2 disposable = (Disposable2) this.serviceLocator.subscribe(CompletableOp.defaultValue, s_instance, s_type);
        this.glState.mapRenderer = disposable;
    }
}

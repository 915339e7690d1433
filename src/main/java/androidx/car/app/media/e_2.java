/*
 * Lifecycle observer that, when its owner reaches the destroy event, calls c on the z_2 it was
 * built with and passes this observer itself as the argument.
 */
package androidx.car.app.media;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.z_2;

public final class e_2 implements DefaultLifecycleObserver {
    public final z_2 c;

    public e_2(z_2 c) {
        this.c = c;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        c.c(this);
    }
}

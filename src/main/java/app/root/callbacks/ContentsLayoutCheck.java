/*
 * Runnable that logs a warning, naming the fragment class and the parent size, when a shown
 * content view is still unsized inside a sized parent; it changes no layout.
 */
package app.root.callbacks;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ContentsLayoutCheck implements Runnable {
    public final View contentsView;
    public final Fragment fragment;

    public ContentsLayoutCheck(View contentsView, Fragment fragment) {
        this.contentsView = contentsView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View parentView;
        RootActivity.Companion unused = RootActivity.Companion;
        View contents = this.contentsView;
        ViewParent parent = contents.getParent();
        // No parent, or a non-View parent, leaves parentView null and skips the check.
        if (parent instanceof View) {
            parentView = (View) parent;
        } else {
            parentView = null;
        }
        // Example: a 1080x1920 parent with 0x1920 content warns; a zero-sized parent does not.
        if (parentView != null && contents.isShown() && parentView.getWidth() > 0 && parentView.getHeight() > 0 && (contents.getWidth() == 0 || contents.getHeight() == 0)) {
            timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
            logWriter.tag("ContentsLayoutRecovery");
            logWriter.w("contents view is still not laid out. fragment=%s parent=%dx%d", this.fragment.getClass().getSimpleName(), parentView.getWidth(), parentView.getHeight());
        }
    }
}

package app.root.callbacks;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ContentsLayoutCheck implements Runnable {
    public final View contentsView;
    public final Fragment fragment;

    public ContentsLayoutCheck(View view, Fragment fragment2) {
        this.contentsView = view;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        View view;
        RootActivity.Companion unused = RootActivity.Companion;
        View view2 = this.contentsView;
        ViewParent parent = view2.getParent();
        // If there is no parent, or the parent is not a View, nothing is logged.
        if (parent instanceof View) {
            view = (View) parent;
        } else {
            view = null;
        }
        // Logs only when the view is shown and its parent has a size while the view is zero in
        // either dimension. For example, a 1080x1920 parent with a 0x1920 child.
        if (view != null && view2.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && (view2.getWidth() == 0 || view2.getHeight() == 0)) {
            timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
            logWriter.tag("ContentsLayoutRecovery");
            logWriter.w("contents view is still not laid out. fragment=%s parent=%dx%d", this.fragment.getClass().getSimpleName(), view.getWidth(), view.getHeight());
        }
    }
}

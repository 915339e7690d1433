/*
 * Holds a touring road detail layout in which a nested scroll view wraps two Compose views, one at
 * the top and one at the bottom. Two static helpers inflate it, with or without a parent. No
 * variables or observables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

public abstract class NestedComposeBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates fragment_touring_road_detail.xml, whose generated binding is this class. */
    public static NestedComposeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_touring_road_detail, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root to a view
     * tree.
     */
    public static NestedComposeBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_touring_road_detail, null, false);
    }


    public final NestedScrollView scrollView;

    public final ComposeView topComposeView;

    public final ComposeView bottomComposeView;

    public NestedComposeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
                                NestedScrollView scrollView, ComposeView topComposeView, ComposeView bottomComposeView) {
        // No local field ids are reserved, so nothing observable is watched.
        super(dataBindingComponent, root, 0);
        this.scrollView = scrollView;
        this.topComposeView = topComposeView;
        this.bottomComposeView = bottomComposeView;
    }

    public static final int DEFAULT_INDEX = 0;
}

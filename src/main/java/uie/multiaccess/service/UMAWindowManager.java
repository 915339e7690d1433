package uie.multiaccess.service;

import android.app.Presentation;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uie.multiaccess.widget.internal.UMAStatusBar;

/**
 * Owns one FrameLayout that holds the status bar and added views and is moved between
 * presentations.
 */
public class UMAWindowManager {
    private Context context;
    private FrameLayout container;
    private UMAStatusBar statusBar;
    private int statusBarStyle;
    
    public static final int STATUS_BAR_STYLE_NONE = 0;
    public static final int STATUS_BAR_STYLE_BLACK = 1;

    public UMAWindowManager(Context context) {
        this.context = context;
        container = new FrameLayout(context);
    }
    
    /**
     * Shows, hides or adds the status bar for the given style.
     */
    public void setStatusBarStyle(int style) {
        // NONE only hides an existing bar, which is kept for reuse.
        if (style == STATUS_BAR_STYLE_NONE) {
            if (statusBar != null) {
                statusBar.setVisibility(View.GONE);
            }
        }
        else {
            if (statusBar == null) {
                // The bar is built once with the first non-NONE style. Later styles only show it
                // again and do not rebuild it.
                statusBar = new UMAStatusBar(context, style);
                container.addView(statusBar);
            }
            else {
                statusBar.setVisibility(View.VISIBLE);
            }

        }
        // This is stored even when the visible bar was built with an earlier style.
        statusBarStyle = style;
    }
    
    /** Returns the style of status bar being used (or none). */
    public int getStatusBarStyle() {
        return statusBarStyle;
    }

    /**
     * Stops the bar but leaves it in the container.
     */
    public void shutdown() {
        if (statusBar != null) {
            statusBar.stop();
        }
    }

    public void attach(Presentation presentation) {
        // the container fills the whole presentation
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        
        // clear the container (keeping the status bar) and detach it from any previous parent
        container.removeAllViews();
        if (statusBar != null) {
            container.addView(statusBar);
        }
        // A view can have only one parent, and addContentView throws if the container is still
        // attached elsewhere.
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        
        // attach container to presentation
        presentation.addContentView(container, params);
    }
    
    public void addView(View view) {
        container.addView(view);
    }
}

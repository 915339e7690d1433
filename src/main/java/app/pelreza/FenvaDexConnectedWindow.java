/*
 * Builds and drives a full-screen overlay window shown above an activity. The constructor loads a
 * typeface, resolves the configuration or a default, prepares WindowManager parameters with
 * lock-screen flags, hides system UI when needed and assembles a centered hint view plus a
 * swipeable overlay filled from the configuration. dimScreen and restoreBrightness switch the
 * brightness between 0.1 and no override and fade the optional expanded view and footer. Both act
 * only while showing is true and rootLayout is attached. dismiss cancels pending tasks, removes
 * rootLayout, restores system UI and always ends with showing false.
 */
package app.pelreza;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bosch.myspin.serversdk.ConnectedScreenConfiguration;
import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.resource.ResourceLoader;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.connectedwindow.SwipeTouchListener;
import com.bosch.myspin.serversdk.utils.connectedwindow.SwipeableOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lockscreen.AppOverLockScreenFeature;
import lockscreen.LockScreenFlags;
import lockscreen.LockScreenSettings;

/**
 * Connected window that sits on top of an existing app's activity.
 */
public final class FenvaDexConnectedWindow implements com.bosch.myspin.serversdk.utils.connectedwindow.OverlayTarget {
    /**
     * dismiss sets this to false in every case. dimScreen, restoreBrightness and dismiss leave the
     * window untouched unless it is true and rootLayout is attached.
     */
    public boolean showing;
    public final Activity activity;
    public final FenvaDexConnection connection;
    /**
     * Created without a looper argument, so it is bound to the constructing thread. hideTask and
     * showTask are cancelled on it by restoreBrightness and dismiss.
     */
    public final Handler handler;
    public final RelativeLayout rootLayout;
    /**
     * One parameter object for rootLayout. Its brightness fields are edited in place and pushed to
     * the live window with updateViewLayout.
     */
    public final WindowManager.LayoutParams windowParams;
    public final WindowManager windowManager;
    /**
     * True when the activity's decor view already had SYSTEM_UI_FLAG_HIDE_NAVIGATION set at
     * construction. When it is false, the constructor hides system UI and dismiss shows it again.
     */
    public boolean systemUiWasVisible;
    public final SwipeableOverlay connectedView;
    public final ConnectedScreenConfiguration configuration;
    public final HiddenHintView contentView;
    /**
     * Each window owns its own task instances, so removeCallbacks cancels exactly this window's
     * pending runs.
     */
    public final HideTask hideTask = new HideTask(this);

    public final ShowTask showTask = new ShowTask(this);

    /**
     * Class constructor.
     * @param activityContext Context for window creation
     * @param config ConnectedScreenConfiguration for window layout
     * @param label text shown in the label view, may be null
     * @param connection the FenvaDexConnection this window belongs to
     * @param appOverLockScreenFeature feature providing the lock screen window flags
     */
    public FenvaDexConnectedWindow(final Activity activityContext, final ConnectedScreenConfiguration config, final String label, final FenvaDexConnection connection, final AppOverLockScreenFeature appOverLockScreenFeature) {
        Logger.LogCategory logCategory = Logger.LogCategory.UI;
        this.activity = activityContext;
        this.connection = connection;
        handler = new Handler();
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        Typeface typeface = Typeface.DEFAULT;
        // The font is written to a temporary file so that the typeface can be created from it
        File tmpFile = new File(activity.getCacheDir() + "/connectedWindow.ttf");

        // FileOutputStream is unbuffered, so the written bytes are already in the file when
        // createFromFile reads it, even though the stream is still open.
        try (OutputStream out = new FileOutputStream(tmpFile)) {
            Resources resources = activityContext.getResources();
            // The shared loader is created lazily from these resources on first use, and later
            // windows reuse it.
            if (ResourceLoader.instance == null) {
                ResourceLoader.instance = new com.android.billingclient.api.i1_2(resources);
            }
            byte[] data;
            try {
                data = ResourceLoader.loadByteArrayJNI(0);
            } catch (UnsatisfiedLinkError e) {
                // a missing native library only yields an empty font outside of Dalvik
                if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
                    // A rethrown error leaves the constructor, since only IOException and
                    // RuntimeException are caught below. The finally block still deletes the file.
                    throw e;
                }
                data = new byte[0];
            }
            // A null result skips both the write and the font creation, so the typeface stays
            // Typeface.DEFAULT.
            if (data != null) {
                out.write(data);
                typeface = Typeface.createFromFile(tmpFile);
            }
        } catch (IOException e) {
            Logger.exception(logCategory, "FenvaDexConnectedWindow/can't load typeface", e);
        } catch (RuntimeException e) {
            // Any runtime failure, including one from font creation, is only logged, and the
            // window keeps Typeface.DEFAULT.
            Logger.error(logCategory, "FenvaDexConnectedWindow/can't load typeface: " + e);
        } finally {
            // Runs on success and on failure, so no font file is left in the cache directory. A
            // failed delete is only logged.
            if (!tmpFile.delete()) {
                Logger.info(logCategory, "FenvaDexConnectedWindow/can't delete temporal file: ");
            }
        }
        // With a null config the window is not closeable, so the hint label, the bottom inset and
        // the expanded/footer area below are all skipped.
        if (config != null) {
            configuration = config;
        } else {
            ConnectedScreenConfiguration defaultConfig = new ConnectedScreenConfiguration();
            defaultConfig.visible = true;
            defaultConfig.enabled = true;
            defaultConfig.hidden = false;
            defaultConfig.closeable = false;
            defaultConfig.backgroundColor = ConnectedScreenConfiguration.defaultColor;
            configuration = defaultConfig;
        }

        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        // The centered hint box is minAxis wide and 300dp tall. For example, a 1080x2340 px screen
        // at density 2.75 gives a 1080x825 px box in either orientation.
        int minAxis = Math.min(metrics.heightPixels, metrics.widthPixels);
        int windowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, metrics);

        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW);
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // This check runs only after the typeface step, so an uninitialized feature throws
        // IllegalStateException after the temporary font file was already written and deleted.
        if (!appOverLockScreenFeature.initialized) {
            throw new IllegalStateException("AppOverLockScreenFeature must be initialized before using getAppOverLockScreenFlags");
        }
        LockScreenSettings settings = appOverLockScreenFeature.settings;
        // Replaces the flags assigned just above, adding the lock-screen flags computed from
        // dismissKeyguard and showWhenLocked.
        windowParams.flags = LockScreenFlags.getFlags(settings.dismissKeyguard, settings.showWhenLocked)
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // -1 equals BRIGHTNESS_OVERRIDE_NONE, which restoreBrightness treats as already restored.
        // Until dimScreen has run, restoreBrightness therefore only cancels tasks.
        windowParams.screenBrightness = -1F;
        windowParams.buttonBrightness = -1F;
        windowParams.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
        // API 35 and later use the ALWAYS cutout mode, and earlier versions use SHORT_EDGES.
        if (Build.VERSION.SDK_INT >= 35) {
            windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else {
            windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        rootLayout = new RelativeLayout(this.activity);
        rootLayout.setBackgroundColor(configuration.backgroundColor);
        systemUiWasVisible = (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        // IMMERSIVE_STICKY keeps the bars hidden again after a user swipe reveals them
        // transiently.
        if (!systemUiWasVisible) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        contentView = new HiddenHintView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(minAxis, windowHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentView.setLayoutParams(params);

        ConnectedScreenConfiguration localConnectedScreenConfiguration = configuration;
        TextView mHiddenViewText = contentView.hintText;
        mHiddenViewText.setTypeface(typeface);
        // The hint label appears only for closeable configurations; otherwise the text view keeps
        // its default visibility.
        if (localConnectedScreenConfiguration.closeable) {
            mHiddenViewText.setText(localConnectedScreenConfiguration.label);
            mHiddenViewText.setVisibility(View.VISIBLE);
        }

        connectedView = new SwipeableOverlay(activity);
        connectedView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        ConnectedScreenConfiguration windowConfiguration = configuration;
        // Registers this window as the overlay's OverlayTarget, whose methods implemented here are
        // dimScreen and restoreBrightness.
        connectedView.overlayTarget = this;
        PositioningFilter content = connectedView.contentLayout;
        int iconSize = content.iconSize;
        TextView subtitleView = content.subtitleView;
        TextView titleView = content.titleView;
        TextView labelView = content.labelView;
        TextPaint measurePaint = content.measurePaint;
        DisplayMetrics contentMetrics = content.displayMetrics;
        // Default icon params are iconSize wide with a height that wraps the inflated RemoteViews.
        // They are replaced by an iconSize square for the built-in image.
        ViewGroup.MarginLayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, LinearLayout.LayoutParams.WRAP_CONTENT);
        RemoteViews collapsedRemoteViews = windowConfiguration.collapsedView;
        String footer = windowConfiguration.footer;
        RemoteViews expandedRemoteViews = windowConfiguration.expandedView;
        String subtitle = windowConfiguration.subtitle;
        String title = windowConfiguration.title;
        View iconView;
        // A supplied collapsedView is inflated with the application context against the content
        // layout. Otherwise the bundled bitmap is shown center-inside.
        if (collapsedRemoteViews != null) {
            Context applicationContext = content.getContext().getApplicationContext();
            iconView = windowConfiguration.collapsedView.apply(applicationContext, content);
        } else {
            ImageView imageView = new ImageView(content.getContext());
            iconView = imageView;
            Context context = content.getContext();
            imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                    IconLoader.loadBitmap(context.getResources().getDisplayMetrics(), 0)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        }
        int iconMargin = content.iconMargin;
        // Only vertical margins are set, so the icon's horizontal placement comes from the content
        // layout.
        iconParams.setMargins(0, iconMargin, 0, iconMargin);
        iconView.setLayoutParams(iconParams);
        // Index 2 puts the icon after the layout's first two children. The layout must already
        // hold at least two children, or addView throws IndexOutOfBoundsException.
        content.addView(iconView, 2);
        titleView.setTypeface(typeface);
        labelView.setTypeface(typeface);
        subtitleView.setTypeface(typeface);
        content.visible = windowConfiguration.visible;
        // Non-closeable windows drop the bottom inset, which the random repositioning subtracts
        // from the usable height.
        content.bottomInset = windowConfiguration.closeable ? content.bottomInset : 0;
        content.hidden = windowConfiguration.hidden;

        // The title size starts at 25dp and never ends below 17dp. For example, at density 2, a
        // title that still wraps at 21dp but fits on one line at 20dp ends up at 40px.
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, contentMetrics);
            float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0F, contentMetrics);
            int width = titleView.getLayoutParams().width;
            // Non-positive widths such as MATCH_PARENT or WRAP_CONTENT skip sizing entirely and
            // leave the view's current text size.
            if (width > 0) {
                CharSequence text = titleView.getText();
                TransformationMethod transformationMethod = titleView.getTransformationMethod();
                // Measurement uses the transformed text, such as all-caps output, because that is
                // what gets drawn.
                if (transformationMethod != null) {
                    text = transformationMethod.getTransformation(text, titleView);
                }
                measurePaint.set(titleView.getPaint());
                measurePaint.setTextSize(textSize);
                float textWidth = measurePaint.measureText(text, 0, text.length());
                float availableWidth = width;
                fitting: {
                    // When the title measured at 25dp is no wider than the layout width and the
                    // one-line layout check passes, leaving the block keeps the 25dp size.
                    if (!(textWidth > availableWidth)) {
                        CharSequence layoutText = titleView.getText();
                        int layoutWidth = titleView.getLayoutParams().width;
                        measurePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, availableWidth, contentMetrics));
                        if (new StaticLayout(layoutText, measurePaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true)
                                .getLineCount() <= 1) {
                            break fitting;
                        }
                    }
                    // shrink the text size by 1dp steps, down to 17dp, until the title fits in one line
                    int sizeDp = 25;
                    float candidateSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, contentMetrics);
                    // Each step builds a StaticLayout at the layout width. The loop stops at the
                    // first size that gives one line, or at 17dp, so it builds at most nine
                    // layouts (25 down to 17).
                    while (true) {
                        CharSequence layoutText = titleView.getText();
                        int layoutWidth = titleView.getLayoutParams().width;
                        measurePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, candidateSize, contentMetrics));
                        if (new StaticLayout(layoutText, measurePaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true)
                                .getLineCount() <= 1 || sizeDp <= 17) {
                            break;
                        }
                        sizeDp--;
                        candidateSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, contentMetrics);
                    }
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, contentMetrics);
                }
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, !(textSize < minTextSize) ? textSize : minTextSize);
            }
        } else {
            // Missing or empty titles and subtitles explicitly clear any text the views already
            // hold.
            titleView.setText("");
        }
        if (subtitle != null && !subtitle.isEmpty()) {
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setText("");
        }
        // The label parameter is shown here, not configuration.label, and only when the content is
        // hidden. Otherwise the view is GONE and takes no space.
        if (content.hidden && label != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        } else {
            labelView.setVisibility(View.GONE);
            labelView.setText("");
        }
        // The expanded area needs all three conditions. This block is where expandedView and
        // footerView are set on the overlay, and dimScreen and restoreBrightness check for both
        // before animating.
        if (windowConfiguration.closeable && expandedRemoteViews != null && footer != null) {
            SwipeableOverlay overlay = connectedView;
            int expandedSize = overlay.expandedSize;
            // The expanded view is an expandedSize square, and the footer uses the same height
            // with a wrapped width. Both are centered in the container.
            RelativeLayout.LayoutParams expandedParams = new RelativeLayout.LayoutParams(expandedSize, expandedSize);
            expandedParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            Context overlayContext = overlay.context;
            Context applicationContext = overlayContext.getApplicationContext();
            ViewGroup container = overlay.container;
            overlay.expandedView = expandedRemoteViews.apply(applicationContext, container);
            overlay.expandedView.setLayoutParams(expandedParams);
            container.addView(overlay.expandedView);
            RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, expandedSize);
            footerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            overlay.footerView = new TextView(overlayContext);
            overlay.footerView.setId(View.generateViewId());
            overlay.footerView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            overlay.footerView.setGravity(Gravity.CENTER);
            overlay.footerView.setLayoutParams(footerParams);
            overlay.footerView.setTextColor(Color.WHITE);
            overlay.footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            overlay.footerView.setTypeface(typeface);
            overlay.footerView.setText(footer);
            container.addView(overlay.footerView);
            GestureDetector detector = new GestureDetector(overlayContext, overlay.gestureListener);
            // The swipe touch listener is installed only together with the expanded area.
            overlay.setOnTouchListener(new SwipeTouchListener(overlay, detector));
        }
    }

    /**
     * Cancels pending hide and show tasks first, even when it then returns early, and then returns
     * the window to no brightness override with a fade-in.
     */
    @Override
    public void restoreBrightness() {
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(showTask);
        if (!showing || !rootLayout.isAttachedToWindow()) {
            return;
        }
        // Already at no override means there is nothing to restore, which also keeps the fade-in
        // from restarting.
        if (windowParams.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            return;
        }
        windowParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        windowParams.buttonBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

        // The attachment check above matters here, because updateViewLayout needs the view to be
        // in the window manager.
        windowManager.updateViewLayout(rootLayout, windowParams);

        if (connectedView.expandedView != null && connectedView.footerView != null) {
            // One animation object drives both views over 1.5 s, and fillAfter keeps them fully
            // opaque afterwards.
            Animation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1500L);
            animation.setFillAfter(true);
            connectedView.expandedView.startAnimation(animation);
            connectedView.footerView.startAnimation(animation);
        }
        PositioningFilter content = connectedView.contentLayout;
        // The label and subtitle go back to the normal color, undoing the dimmed color set by
        // dimScreen.
        int textColor = PositioningFilter.normalTextColor;
        content.labelView.setTextColor(textColor);
        content.subtitleView.setTextColor(textColor);
    }

    /**
     * Dims the window to 0.1 brightness and fades the expanded view and footer out, instantly when
     * animated is false. Unlike restoreBrightness, it leaves pending hide and show tasks in place.
     */
    @Override
    public void dimScreen(boolean animated) {
        if (!showing || !rootLayout.isAttachedToWindow()) {
            return;
        }
        // A repeat call at 0.1 returns here, so the fade-out is not restarted.
        if (windowParams.screenBrightness == 0.1F) {
            return;
        }
        windowParams.screenBrightness = 0.1F;
        windowParams.buttonBrightness = 0.1F;

        windowManager.updateViewLayout(rootLayout, windowParams);

        if (connectedView.expandedView != null && connectedView.footerView != null) {
            Animation animation = new AlphaAnimation(1.0F, 0.0F);
            // With a duration of 0 and fillAfter, the views become invisible at once and stay that
            // way.
            animation.setDuration(animated ? 1500L : 0L);
            animation.setFillAfter(true);
            connectedView.expandedView.startAnimation(animation);
            connectedView.footerView.startAnimation(animation);
        }
        PositioningFilter content = connectedView.contentLayout;
        int textColor = PositioningFilter.dimmedTextColor;
        content.labelView.setTextColor(textColor);
        content.subtitleView.setTextColor(textColor);
    }

    /**
     * Dismiss the ConnectedWindow.
     */
    public void dismiss() {
        Handler localHandler = handler;
        View view = rootLayout;
        String message = "FenvaDexConnectedWindow/dismiss [isShowing=" + showing + "]";
        Logger.LogCategory logCategory = Logger.LogCategory.UI;
        Logger.debug(logCategory, message);
        try {
            // Only a showing, attached window is torn down; otherwise just the log and the finally
            // block run.
            if (showing && view.isAttachedToWindow()) {
                localHandler.removeCallbacks(hideTask);
                localHandler.removeCallbacks(showTask);
                PositioningFilter content = connectedView.contentLayout;
                // The content layout's own timer task is removed from that view as well, so it
                // does not fire after removal.
                content.removeCallbacks(content.timerTask);
                try {
                    // removeViewImmediate detaches synchronously, and a view that the window
                    // manager no longer holds is only logged.
                    windowManager.removeViewImmediate(view);
                } catch (IllegalArgumentException e) {
                    Logger.exception(logCategory, "FenvaDexConnectedWindow/Connected Windows is not showing, can't dismiss it.", e);
                }
                // System UI is made visible again only when the constructor hid it.
                if (!systemUiWasVisible) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    systemUiWasVisible = false;
                }
            }
        } catch (Exception ex) {
            Logger.exception(logCategory, "FenvaDexConnectedWindow/Tried to remove window: " + view + " but is not attached!", ex);
        } finally {
            // The finally block makes showing false even when removal throws, so later dim,
            // restore and dismiss calls do nothing to the window.
            showing = false;
        }
    }

}

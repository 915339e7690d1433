package uie.multiaccess.widget.internal.touchkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

import uie.multiaccess.AppResources;
import uie.multiaccess.app.UMAPresentation;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;

/**
 * A {@link KeyboardView} extension that draws its keys into a back buffer and
 * dims them while a long press popup is shown.
 *
 * It also creates a set of {@link View}s corresponding to the {@link Keyboard}'s
 * {@link Keyboard.Key}s, to be used when the user navigates to this view with
 * a controller. This allows the Android framework's indirect focus navigation system
 * to be used instead of reimplementing it.
 *
 */
public class UMAKeyboardView extends KeyboardView {

    /**
     * The {@link View} instances corresponding to the {@link Keyboard.Key}s for the
     * current displayed {@link Keyboard}. Created when a keyboard is set, added to
     * the root view, and linked for focus traversal.
     */
    static class KeyView extends View {

        /** Semi-transparent fill drawn over a disabled key; also used for the trace outline. */
        private static Paint debugPaint;

        /** When {@code false} the key is dimmed, not focusable and consumes touches. */
        private boolean enabled = true;

        /** The keyboard view that owns this key view. */
        private UMAKeyboardView keyboardView;

        /** Trace/debug logger. */
        private final Logger logger = UMALog.getLogger("UMA/KeyView");

        /**
         * Create a new key view with a generated id.
         *
         * @param context The context in which we will live, for the duration of this keyboard.
         */
        public KeyView(Context context) {
            super(context);
            initPaint();
        }

        /**
         * Assign a generated id and set up the shared paint.
         */
        private void initPaint() {
            setId(generateViewId());
            // The paint is static and shared by every key view. It is built once: half-alpha black
            // fill.
            if (debugPaint == null) {
                debugPaint = new Paint();
                debugPaint.setStrokeWidth(1.5F);
                debugPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                int color = 0x80000000;
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                debugPaint.setColor(Color.argb(alpha, red, green, blue));
            }
        }

        /**
         * Draw the debug box when tracing, otherwise if we're disabled, just grey out the key.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!enabled) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), debugPaint);
                return;
            }

            if (logger.isTraceEnabled()) {
                // Switches the shared paint to a yellow outline and restores the fill afterwards,
                // because disabled keys draw with the same paint.
                debugPaint.setStyle(Paint.Style.STROKE);
                debugPaint.setColor(Color.YELLOW);
                canvas.drawRect(0, 0, getWidth(), getHeight(), debugPaint);
                debugPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                int color = 0x80000000;
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                debugPaint.setColor(Color.argb(alpha, red, green, blue));
            }
        }

        /**
         * Log the event (for debugging) and pass back to super.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (logger.isDebugEnabled()) {
                MotionEvent self = MotionEvent.obtain(event);
                logger.debug("onTouchEvent() event: {}", event.toString());
                // The copy is shifted by this view's position to log the event in parent
                // coordinates. Recycled because it was obtained from the pool.
                self.offsetLocation(getX(), getY());
                logger.debug("other event: {}", self.toString());
                self.recycle();
            }
            // A disabled key returns true, consuming the touch so it never reaches the views
            // beneath.
            return !this.enabled || super.onTouchEvent(event);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Does not call super. Only focusability changes, and the View's own enabled state
            // stays as it was.
            this.enabled = enabled;
            setFocusable(this.enabled);
            setFocusableInTouchMode(this.enabled);
        }
    }

    /** External listener that key actions are forwarded to. */
    private OnKeyboardActionListener actionListener;

    /** Active {@link Keyboard}.  */
    private UMAKeyboard keyboard;

    /** Draws key items. */
    private Paint paint;

    /** Our notion of the extra padding that the background drawable brings along. */
    private Rect keyPadding = new Rect();

    /** Reused for the canvas clip bounds. */
    private Rect clipRect = new Rect(0, 0, 0, 0);

    /** The key that you press when done with the keyboard. */
    private KeyView enterKeyView;

    /** The key that performs translation. */
    private KeyView translationKeyView;

    /** The parent layout; key views are removed from it when they are recreated. */
    private RelativeLayout keyboardRoot;

    /** The presentation we are bound to. */
    private UMAPresentation presentation;

    /** Key background. */
    private Drawable keyBackground;

    /** Alpha of the scrim drawn over the keys while a long press popup is shown. */
    private float scrimAlpha;

    /** Forwards keyboard actions to the external listener and clears the long-press state. */
    private class KeyboardActionForwarder implements OnKeyboardActionListener {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (actionListener != null) {
                actionListener.onKey(primaryCode, keyCodes);
            }
            // Choosing a key from the popup ends the long press, which drops the scrim on the next
            // full redraw.
            longPressed = false;
        }

        @Override
        public void onPress(int primaryCode) {
            if (actionListener != null) {
                actionListener.onPress(primaryCode);
            }
        }

        @Override
        public void onRelease(int primaryCode) {
            if (actionListener != null) {
                actionListener.onRelease(primaryCode);
            }
        }

        @Override
        public void onText(CharSequence text) {
            if (actionListener != null) {
                actionListener.onText(text);
            }
            longPressed = false;
        }

        @Override
        public void swipeDown() {
            if (actionListener != null) {
                actionListener.swipeDown();
            }
        }

        @Override
        public void swipeLeft() {
            if (actionListener != null) {
                actionListener.swipeLeft();
            }
        }

        @Override
        public void swipeRight() {
            if (actionListener != null) {
                actionListener.swipeRight();
            }
        }

        @Override
        public void swipeUp() {
            if (actionListener != null) {
                actionListener.swipeUp();
            }
        }
    }

    /** Views corresponding to keys. */
    private Map keyViews = new HashMap();

    /** Metrics used to create the back buffer. */
    private DisplayMetrics displayMetrics;

    /** Used to selectively style certain keys. */
    private SparseArray specialKeyBackgrounds;

    /** Back buffer. */
    private Bitmap buffer;

    /** Back buffer canvas.*/
    private Canvas bufferCanvas;

    /** Area of the back buffer that needs redrawing. */
    private Rect dirtyRect = new Rect();

    /** Key label text color. */
    private int keyTextColor = -1;

    /** True when translation key is enabled. */
    private boolean translationKeyEnabled = true;

    /** True while a long press popup is shown. */
    private boolean longPressed;

    /** Trace logger. */
    private final Logger logger;

    /** Special keys mapped to their index in the key list. */
    private HashMap specialKeys = new HashMap();

    /** Text size for single-character labels. */
    private int keyTextSize = 33;

    /** Special cased size for multicharacter labels. */
    private int labelTextSize = 21;

    /** Applied to text - in pixels. */
    private float shadowRadius = 2.75F;

    /** Color of key drop shadow. */
    private int shadowColor = -1157627904;

    /** Set when the keyboard changes and the back buffer must be checked. */
    private boolean bufferStale;

    /** Set when keys were invalidated, cleared once drawn. */
    private boolean redrawPending;

    /** The most recently invalidated key. */
    private Keyboard.Key invalidatedKey;

    public UMAKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logger = UMALog.getLogger("UMA/Keyboard");
        readAttributes(attrs, context);
    }

    public UMAKeyboardView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        logger = UMALog.getLogger("UMA/Keyboard");
        readAttributes(attrs, context);
    }

    /**
     * Adjust case of label text per {@link Keyboard} state.
     */
    private CharSequence adjustCase(CharSequence label) {
        // Only labels shorter than three characters whose first character is lowercase are
        // uppercased while shifted.
        if (keyboard.isShifted()
                && label != null
                && label.length() < 3
                && Character.isLowerCase(label.charAt(0))) {
            label = label.toString().toUpperCase();
        }
        return label;
    }

    /**
     * Remove all of the views we created from the root view, and clear the list of them.
     */
    private void removeKeyViews() {
        // With no key views, keyboardRoot is never dereferenced. This matters on the first
        // setKeyboard, before the view is attached.
        Iterator it = keyViews.values().iterator();
        while (it.hasNext()) {
            keyboardRoot.removeView((View) it.next());
        }
        keyViews.clear();
        enterKeyView = null;
    }

    /**
     * Install the action forwarder, set up the paint and display metrics, and read
     * the styling attributes.
     */
    private void readAttributes(AttributeSet attrs, Context context) {
        // The forwarder is registered with the base class once, here. setOnKeyboardActionListener
        // is overridden only to store the external listener, so later calls never replace the
        // forwarder and long-press state is still cleared.
        super.setOnKeyboardActionListener(new KeyboardActionForwarder());

        paint = new Paint();
        paint.setAntiAlias(true);
        // Size is set per label in drawKeys, so this value is never used to draw.
        paint.setTextSize(0);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAlpha(255);

        displayMetrics = new DisplayMetrics();
        WindowManager wm
                = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        if (attrs == null) {
            return;
        }

        TypedArray attrList =
              context.obtainStyledAttributes(attrs,
                    new int[] {
                        android.R.attr.shadowColor,
                        android.R.attr.shadowRadius,
                        android.R.attr.keyBackground,
                        android.R.attr.keyTextSize,
                        android.R.attr.labelTextSize,
                        android.R.attr.keyTextColor,
                        android.R.attr.keyPreviewLayout,
                        android.R.attr.keyPreviewOffset,
                        android.R.attr.keyPreviewHeight,
                        android.R.attr.verticalCorrection,
                        android.R.attr.popupLayout,
                        android.R.attr.letterSpacing
                    },
                    android.R.attr.letterSpacing, 0);

        int count = attrList.getIndexCount();

        // getIndex returns the position in the requested attribute array, so cases 0 to 5 follow
        // its first six entries. Entries not listed keep their defaults.
        for (int i = 0; i < count; i++) {
            int attr = attrList.getIndex(i);
            switch (attr) {
                case 0:
                    shadowColor = attrList.getColor(attr, shadowColor);
                    continue;
                case 1:
                    shadowRadius = attrList.getFloat(attr, shadowRadius);
                    continue;
                case 2:
                    keyBackground = attrList.getDrawable(attr);
                    continue;
                case 3:
                    keyTextSize = attrList.getDimensionPixelSize(attr, keyTextSize);
                    continue;
                case 4:
                    labelTextSize = attrList.getDimensionPixelSize(attr, labelTextSize);
                    continue;
                case 5:
                    keyTextColor = attrList.getColor(attr,
                        keyTextColor);
                    continue;
            }
        }

        if (keyBackground != null) {
            // The background's own padding is used when centring labels and icons.
            keyBackground.getPadding(keyPadding);
        }

        scrimAlpha = 0.50F;
    }

    /**
     * Looks through the current key list and remembers the special keys with their indices.
     */
    private void collectSpecialKeys() {
        specialKeys.clear();
        List<Keyboard.Key> keys = getKeyboard().getKeys();

        for (Key key : keys) {
            int primaryCode = key.codes[0];
            if (primaryCode == 62000
                    || primaryCode == 62001
                    || primaryCode == 62002
                    || primaryCode == 62003) {
                // Maps each special key to its position in getKeys(), which is the index
                // invalidateKey expects.
                specialKeys.put(key, keys.indexOf(key));
            }
        }
    }

    /**
     * Draws the keyboard's keys into our cache bitmap.
     *
     * Only the invalidated key is repainted when the clip covers just that key.
     */
    private void drawKeys() {

        if (buffer == null || bufferStale) {
            // && binds tighter than ||, so a new bitmap is made when there is none, or when it is
            // stale and its size no longer matches the view. A stale buffer of the right size is
            // kept and only repainted.
            if (buffer == null
                    || bufferStale
                    && (buffer.getWidth() != getWidth()
                        || buffer.getHeight() != getHeight())) {

                // Guard against zero or negative dimensions.
                int lesserWidth = Math.max(1, getWidth());
                int lesserHeight = Math.max(1, getHeight());

                buffer = Bitmap.createBitmap(displayMetrics, lesserWidth, lesserHeight,
                    Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(buffer);
            }

            invalidateAllKeys();
            bufferStale = false;
        }

        Canvas canvas = bufferCanvas;
        // REPLACE limits all drawing below, including the clear and the scrim, to the accumulated
        // dirty area.
        canvas.clipRect(dirtyRect, Region.Op.REPLACE);

        if (keyboard == null) {
            return;
        }

        // Grab locals to cut down on field accesses and general indirection.
        Paint paint = this.paint;
        Drawable keyBackground = this.keyBackground;
        Rect clipBounds = this.clipRect;
        Rect keyPadding = this.keyPadding;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        List<Key> keys = getKeyboard().getKeys();
        Key invalidKey = invalidatedKey;
        // Draw only the invalidated key when the clip lies within one pixel of that key's
        // rectangle. Example: x=10, width=50, paddingLeft=5 puts the key at 15..65, so the clip
        // must start at 14 or later and end at 66 or earlier. If several keys were invalidated,
        // dirtyRect spans all of them, this check fails, and every key inside the clip is redrawn.
        boolean drawSingleKey = invalidKey != null
                && canvas.getClipBounds(clipBounds)
                // Does the clip cover only the invalidated key?
                && invalidKey.x + paddingLeft - 1 <= clipBounds.left
                && invalidKey.y + paddingTop - 1 <= clipBounds.top
                && invalidKey.x + invalidKey.width + paddingLeft + 1 >= clipBounds.right
                && invalidKey.y + invalidKey.height + paddingTop + 1 >= clipBounds.bottom;

        // Clear the dirty area before repainting it.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        paint.setColor(keyTextColor);

        for (Key key : keys) {

            // Parsed as (drawSingleKey && invalidKey != key) || isEmptyKey: empty keys are never
            // drawn, and in single-key mode every other key is skipped.
            if (drawSingleKey && invalidKey != key || keyboard.isEmptyKey(key)) {
                continue;
            }

            // Only keys with exactly one code use it for the background lookup. Keys with several
            // codes look up code 0.
            int primaryCode = 0;
            int[] keyCodes = key.codes;
            if (keyCodes.length == 1) {
                primaryCode = keyCodes[0];
            }

            Drawable buttonBackground = null;

            if (specialKeyBackgrounds != null
                    && specialKeyBackgrounds.get(primaryCode) != null) {
                buttonBackground = (Drawable) specialKeyBackgrounds.get(primaryCode);
            } else {
                buttonBackground = keyBackground;
            }

            buttonBackground.setState(key.getCurrentDrawableState());

            CharSequence label = key.label == null
                    ? null : this.adjustCase(key.label).toString();
            Rect bounds = buttonBackground.getBounds();

            // Bounds are reset only when the size differs. They always start at the origin because
            // the canvas is translated to each key.
            if (key.width != bounds.right || key.height != bounds.bottom) {
                buttonBackground.setBounds(0, 0, key.width, key.height);
            }

            canvas.translate(key.x + paddingLeft, key.y + paddingTop);
            buttonBackground.draw(canvas);

            if (label != null) {
                Typeface typeface;
                // For keys with multicharacter labels, use somewhat smaller text
                // and a bold typeface.
                if (label.length() > 1 && key.codes.length < 2) {
                    paint.setTextSize(labelTextSize);
                    typeface = Typeface.DEFAULT_BOLD;
                } else {
                    paint.setTextSize(keyTextSize);
                    typeface = Typeface.DEFAULT;
                }
                paint.setTypeface(typeface);
                paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

                // Centre within the background's padded area. Example: width 100, padding left 10
                // and right 6 gives (84 / 2) + 10 = 52. Height 80, padding 8 and 8, text size 33
                // and descent 7 give 32 + 13 + 8 = 53 for the baseline.
                int adjustX = ((key.width - keyPadding.left - keyPadding.right) / 2) + keyPadding.left;
                float adjustY = (key.height - keyPadding.top - keyPadding.bottom) / 2
                    + (paint.getTextSize() - paint.descent()) / 2
                    + keyPadding.top;
                canvas.drawText(label.toString(), adjustX, adjustY, paint);

                // Reset so the shadow does not carry over to the next key's background or icon.
                paint.setShadowLayer(0, 0, 0, 0);
            } else if (key.icon != null) {
                int drawableX = (key.width - keyPadding.left
                        - keyPadding.right
                        - key.icon.getIntrinsicWidth()) / 2
                        + keyPadding.left;
                int drawableY = (key.height
                        - keyPadding.top
                        - keyPadding.bottom
                        - key.icon.getIntrinsicHeight()) / 2
                        + keyPadding.top;
                canvas.translate(drawableX, drawableY);
                key.icon.setBounds(0, 0,
                        key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
                canvas.translate(-drawableX, -drawableY);
            }

            canvas.translate(-key.x - paddingLeft, -key.y - paddingTop);
        }

        // Cleared so the next pass does not treat an older key as the only dirty one.
        invalidatedKey = null;

        if (longPressed) {

            int alpha = 255;
            // The compound assignment truncates to int: 255 * 0.5 gives 127. Shifted into the top
            // byte, this is 127-alpha black.
            alpha *= scrimAlpha;
            paint.setColor(alpha << 24);
            // Covers the whole view, but the clip set above keeps it to the dirty area.
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }

        // Both are reset only after a full pass, so invalidations made before this point are
        // covered by this draw.
        redrawPending = false;
        dirtyRect.setEmpty();
    }

    /**
     * Create a view for each of the keys in the current keyboard and add them
     * to the root view.
     */
    private void createKeyViews() {
        if (keyboard == null) {
            return;
        }
        final List<Key> keys = keyboard.getKeys();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        logger.trace("View: ({}, {}) ({}, {})",
            getLeft(), getTop(), getRight(), getBottom());
        logger.trace("View padding: ({}, {}) ({}, {})",
            paddingLeft, paddingTop, paddingRight, paddingBottom);
        logger.trace("key background padding: ({}, {}) ({}, {})",
            keyPadding.left, keyPadding.top, keyPadding.right, keyPadding.bottom);

        RelativeLayout keyboardRoot = (RelativeLayout) getRootView()
                .findViewById(AppResources.ViewIds.keyboardroot);

        for (Key key : keys) {
            if (keyboard.isEmptyKey(key)) {
                continue;
            }

            RelativeLayout.LayoutParams keyParams = new RelativeLayout.LayoutParams(key.width, key.height);
            keyParams.addRule(RelativeLayout.ALIGN_LEFT, AppResources.ViewIds.keyboardview);
            keyParams.addRule(RelativeLayout.ALIGN_TOP, AppResources.ViewIds.keyboardview);
            // Each view is placed over its key by aligning it to the keyboard view's top-left
            // corner and offsetting by the key position plus this view's padding.
            keyParams.setMargins(key.x + paddingLeft, key.y + paddingTop, 0, 0);

            KeyView keyView = new KeyView(getContext());
            keyView.setFocusable(true);
            keyView.setFocusableInTouchMode(true);
            keyView.keyboardView = this;
            keyView.setLayoutParams(keyParams);

            // Views are added to the layout found by id from the root. removeKeyViews later
            // removes them through keyboardRoot.
            keyboardRoot.addView(keyView, keyParams);
            keyViews.put(key, keyView);

            if (key.codes.length <= 0) {
                continue;
            }

            switch (key.codes[0]) {
                case 62002:
                    translationKeyView = keyView;
                    // Uses the stored flag so a translation key created after
                    // setTranslationKeyEnabled starts in that state.
                    keyView.setEnabled(translationKeyEnabled);
                    break;
                // Key code 10 is the newline character, used here as the enter key.
                case 10:
                    enterKeyView = keyView;
                    break;
            }
        }

        linkFocusIds();
    }

    /**
     * Set the focus IDs from each key view to the views of the keys adjacent to it.
     */
    private void linkFocusIds() {
        if (keyboard == null) {
            return;
        }

        Set<Key> keys = keyViews.keySet();

        for (Key key : keys) {
            Key aboveKey = keyboard.findNextUpKey(key);
            View currentKeyView = (View) keyViews.get(key);
            if (aboveKey != null) {
                View aboveKeyView = (View) keyViews.get(aboveKey);
                currentKeyView.setNextFocusUpId(aboveKeyView.getId());
            }
            Key belowKey = keyboard.findNextDownKey(key);
            if (belowKey != null) {
                View belowKeyView = (View) keyViews.get(belowKey);
                currentKeyView.setNextFocusDownId(belowKeyView.getId());
            }
            Key leftKey = keyboard.findNextLeftKey(key);
            if (leftKey != null) {
                View leftKeyView = (View) keyViews.get(leftKey);
                currentKeyView.setNextFocusLeftId(leftKeyView.getId());
            }
            Key rightKey = keyboard.findNextRightKey(key);
            if (rightKey != null) {
                View rightKeyView = (View) keyViews.get(rightKey);
                currentKeyView.setNextFocusRightId(rightKeyView.getId());
                // Forward traversal follows the right-hand neighbour.
                currentKeyView.setNextFocusForwardId(rightKeyView.getId());
            }
        }
    }

    @Override
    public boolean callOnClick() {
        if (logger.isTraceEnabled()) {
            logger.trace("callOnClick()");
        }
        return super.callOnClick();
    }

    @Override
    public void closing() {
        super.closing();
        // Dropping the buffer forces the next onDraw to recreate it and repaint all keys.
        buffer = null;
        bufferCanvas = null;
        longPressed = false;
    }

    @Override
    public boolean handleBack() {
        if (logger.isTraceEnabled()) {
            logger.trace("handleBack()");
        }
        longPressed = false;
        return super.handleBack();
    }

    @Override
    public void invalidateAllKeys() {
        super.invalidateAllKeys();
        // Grows the dirty area to the whole view. Rects already unioned by invalidateKey are
        // absorbed.
        dirtyRect.union(0, 0, getWidth(), getHeight());
        redrawPending = true;
    }

    @Override
    public void invalidateKey(int keyIndex) {
        super.invalidateKey(keyIndex);
        List<Key> keys = getKeyboard().getKeys();
        // Indices outside the current key list are ignored after the base class handles them.
        if (keys == null || keys.size() == 0
                || keyIndex < 0 || keyIndex >= keys.size()) {
            return;
        }

        Key key = keys.get(keyIndex);
        // Only the latest key is remembered. dirtyRect still grows to cover every key invalidated
        // since the last draw.
        invalidatedKey = key;
        dirtyRect.union(key.x + getPaddingLeft(),
                        key.y + getPaddingTop(),
                        key.x + key.width + getPaddingLeft(),
                        key.y + key.height + getPaddingTop());
        redrawPending = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When attached to a new parent layout, drop the key views from the old one.
        ViewParent rootView = getParent();
        if (!(rootView instanceof RelativeLayout)) {
            return;
        }
        // Views created under the previous parent are removed from it before the new
        // RelativeLayout parent is recorded. Non-RelativeLayout parents leave keyboardRoot
        // unchanged.
        if (rootView != keyboardRoot) {
            if (keyboardRoot != null) {
                removeKeyViews();
            }
            keyboardRoot = (RelativeLayout) rootView;
        }
    }

    @Override
    public void onClick(View view) {
        if (logger.isTraceEnabled()) {
            logger.trace("onClick({} - {})",
                    view != null ? view.getClass().getSimpleName() : "null",
                    view != null ? view.getId() : "");
        }
        longPressed = false;
        super.onClick(view);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redrawPending || buffer == null || bufferStale) {
            drawKeys();
        }
        // Clears the whole view canvas before drawing the buffer, because the buffer holds
        // transparent pixels wherever keys were cleared.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        logger.trace("onLayout() changed: {}", changed);
    }

    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        if (logger.isTraceEnabled()) {
            logger.trace("onLongPress({})", key != null ? key.label : "null");
        }

        boolean wasConsumed = super.onLongPress(key);

        // The scrim is only enabled when the base class consumed the long press.
        if (wasConsumed) {
            longPressed = true;
        }
        return wasConsumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        logger.trace("onTouchEvent({})", me != null ? me.toString() : "null");
        // A cancelled gesture ends any long-press popup state, so the scrim is not kept.
        if (me.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
        }
        return super.onTouchEvent(me);
    }

    @Override
    public boolean performClick() {
        logger.trace("performClick()");
        return super.performClick();
    }

    /**
     * Marks the special key with the given code as pressed (and on, if sticky)
     * and releases the other special keys.
     *
     * @param keyValue the code of the special key to select
     */
    public void selectSpecialKey(int keyValue) {
        Set specials = specialKeys.keySet();

        for (Object next : specials) {
            Key key = (Key) next;
            int indexAt = -1;
            // Behaves like a radio group: the matching key is pressed (and turned on if sticky),
            // and every other special key is released.
            if (key.codes[0] == keyValue) {
                if (!key.pressed || key.on == false && key.sticky) {
                    key.pressed = true;
                }
                if (key.sticky) {
                    key.on = true;
                }
                indexAt = (Integer) specialKeys.get(key);
                invalidateKey(indexAt);
            } else if (key.on || key.pressed) {
                key.pressed = false;
                if (key.sticky) {
                    key.on = false;
                }
                invalidateKey((Integer) specialKeys.get(key));
            }
        }
        return;
    }

    /**
     * Request focus for the enter key via the given focus manager, once a
     * presentation is set.
     */
    public void setFocus(UMAFocusManager focusManager) {

        // Does nothing until a presentation is bound, or when the keyboard has no enter key.
        if (presentation == null) {
            return;
        }

        if (enterKeyView != null) {
            focusManager.requestFocusForView(enterKeyView);
        }
    }

    /**
     * Attaches a {@link Keyboard} to this view.
     */
    @Override
    public void setKeyboard(Keyboard keyboard) {
        // The field is set before the base call, and special keys are collected after it, because
        // collectSpecialKeys reads getKeyboard().
        this.keyboard = (UMAKeyboard) keyboard;
        super.setKeyboard(keyboard);
        logger.trace("setKeyboard()");
        // Old key views must go before new ones are created, since keyViews is keyed by the old
        // keyboard's keys.
        removeKeyViews();
        createKeyViews();
        collectSpecialKeys();
        // Makes the next onDraw check the buffer size and repaint every key.
        bufferStale = true;
    }

    /**
     * Squirrel away a listener to post input events to.
     */
    @Override
    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Sets the {@link UMAPresentation} to which we are bound.
     */
    public void setPresentation(UMAPresentation presentation) {
        this.presentation = presentation;
    }

    /**
     * Sets the background drawn for the key with the given code; {@code null} is ignored.
     */
    public void setSpecialKeyBackground(int keyCode, Drawable bkgd) {
        if (specialKeyBackgrounds == null) {
            specialKeyBackgrounds = new SparseArray<Drawable>(4);
        }
        // A null drawable leaves any existing entry for the code in place.
        if (bkgd != null) {
            specialKeyBackgrounds.put(keyCode, bkgd);
        }
    }

    /**
     * Enables or disables the translation key.
     */
    public void setTranslationKeyEnabled(boolean enabled) {
        // Remembered so key views built by a later setKeyboard get the same state.
        this.translationKeyEnabled = enabled;
        if (translationKeyView != null) {
            translationKeyView.setEnabled(this.translationKeyEnabled);
        }
    }
}

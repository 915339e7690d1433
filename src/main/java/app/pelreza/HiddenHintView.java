/*
 * Full-size transparent layout holding one hint TextView of half-transparent white text, centered
 * along the bottom and invisible until something shows it. The constructor records the default
 * display and the longer screen side. updateOrientation later rotates and shifts the whole layout
 * to match the display's current rotation.
 */
package app.pelreza;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bosch.myspin.serversdk.utils.Logger;

public final class HiddenHintView extends RelativeLayout {
    public final TextView hintText;
    public final Display display;
    public final int screenSize;

    public HiddenHintView(Context context) {
        super(context);

        setBackgroundColor(Color.TRANSPARENT);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Longest side in pixels, used as the travel distance in updateOrientation whatever the
        // orientation is at construction.
        screenSize = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        // Converts dp to px: at density 3.0, 30 dp gives 90 px side margins and 20 dp gives 60 px
        // top and bottom margins.
        int pxTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics);
        int pxVerticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, displayMetrics);

        hintText = new TextView(context);
        hintText.setTextColor(Color.WHITE);
        hintText.setAlpha(0.5f);
        hintText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        hintText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);

        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        hintParams.leftMargin = pxTextPadding;
        hintParams.rightMargin = pxTextPadding;
        hintParams.topMargin = pxVerticalPadding;
        hintParams.bottomMargin = pxVerticalPadding;

        hintText.setLayoutParams(hintParams);
        hintText.setVisibility(View.INVISIBLE);

        addView(this.hintText);
    }

    public final void updateOrientation() {
        Logger.LogCategory UI = Logger.LogCategory.UI;
        Logger.logDebug(UI, "HiddenHintView/updateOrientation");
        int displayRotation = display.getRotation();
        Logger.logDebug(UI, "HiddenHintView/display rotation [displayRotation=" + displayRotation + "]");
        // getLayoutParams must be non-null below, so call this only after the view has been given
        // layout params.
        int size = screenSize;
        // Rotation values 0 to 3 are Surface.ROTATION_0 to ROTATION_270, and any other value
        // leaves the view unchanged. Example: screenSize 1920 and height 200 give 960 - 100 = 860.
        // Rotation 0 moves the view down 860 px and rotation 2 moves it up 860 px. Rotations 1 and
        // 3 turn it -90 or 90 degrees and shift it 860 px right or left.
        switch (displayRotation) {
            case 0:
                setRotation(0.0f);
                setTranslationY((size * 0.5F - getLayoutParams().height * 0.5F));
                setTranslationX(0.0f);
                return;
            case 1:
                setRotation(-90.0f);
                setTranslationX(size * 0.5F - getLayoutParams().height * 0.5F);
                setTranslationY(0.0f);
                return;
            case 2:
                setRotation(180.0f);
                setTranslationY((size * -0.5F + getLayoutParams().height * 0.5F));
                setTranslationX(0.0f);
                return;
            case 3:
                setRotation(90.0f);
                setTranslationX((size * -0.5F + getLayoutParams().height * 0.5F));
                setTranslationY(0.0f);
        }
    }
}

/*
 * Callback for drawable changes; by default it ignores every change.
 */
package ui.view;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public interface DrawableCallback {

    default void onDrawableChanged(@Nullable Drawable drawable) {

    }

}

package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

public final class DrawableLoader {
    public DrawableLoader() {
    }

    /**
     * Loads through the shared AppCompatDrawableManager instance. The id must refer to a drawable resource.
     */
    public static Drawable loadDrawable(Context ctx, int iconResId) {
        return AppCompatDrawableManager.get().getDrawable(ctx, iconResId);
    }
}

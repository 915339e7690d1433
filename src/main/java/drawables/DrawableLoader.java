package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import resources.DrawableManager;

public final class DrawableLoader {
    public DrawableLoader() {
    }

    /**
     * Loads through the shared DrawableManager instance. The id must refer to a drawable resource.
     */
    public static Drawable loadDrawable(Context ctx, int iconResId) {
        return DrawableManager.get().getDrawable(ctx, iconResId);
    }
}

package app.databinding;

import android.view.View;

public final class TextBindingAdapter {
    /**
     * resId is a string resource id; getString throws if no resource has that id.
     */
    public static void setTextFromResource(View view, int resId, BadgeRowBinding findBinding) {
        findBinding.setTitle(view.getResources().getString(resId));
    }
}

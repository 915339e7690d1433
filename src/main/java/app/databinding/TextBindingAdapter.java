package app.databinding;

import android.view.View;

public final class TextBindingAdapter {
    /**
     * str is a string resource id; getString throws if no resource has that id.
     */
    public static void setTextFromResource(View view, int str, BadgeRowBinding findBinding) {
        findBinding.setTitle(view.getResources().getString(str));
    }
}

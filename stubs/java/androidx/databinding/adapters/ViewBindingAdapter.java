// Stand-in for androidx.databinding:databinding-adapters (ViewBindingAdapter): android:onClick together with
// android:clickable.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** Sets the click listener, then the clickable state (setOnClickListener alone would make the view clickable). */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}

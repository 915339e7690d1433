package app.databinding;

import android.view.View;

public final class ToolbarBindingAdapter {
   /**
    * binding must not be null, and titleResId must name a string resource, or getString throws.
    */
   public static void setTextFromResource(View view, int titleResId, TitleBinding binding) {
      binding.setTitle(view.getResources().getString(titleResId));
   }

   /** The same for a toolbar binding: sets the toolbar's title to the string resource. */
   public static void setTextFromResource(View view, int titleResId, ToolbarBinding binding) {
      binding.setTitle(view.getResources().getString(titleResId));
   }
}

/*
 * Resolves a string resource through the row view's resources and sets it as the description of a
 * target view, which may be a different view.
 */
package app.databinding;

import androidx.annotation.StringRes;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

public final class SettingToggleRowBinder {

  public static void bindDescription(final SettingToggleRowView rowView,
      @StringRes final int description, final SettingToggleRowView targetView) {
    // An id that is not a string resource makes getString throw Resources.NotFoundException.
    String descriptionStringInstance = rowView.getResources().getString(description);
    SettingToggleRowKt.setDescription(targetView, descriptionStringInstance);
  }
}

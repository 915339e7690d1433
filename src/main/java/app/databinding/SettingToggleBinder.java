/*
 * Resolves a string resource id and sets it as the title of a setting toggle row.
 */
package app.databinding;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

public final class SettingToggleBinder {

    /**
     * The resources come from view, while the text goes to rowView.
     */
    public static void bindTitle(SettingToggleRowView view, int rawId, SettingToggleRowView rowView) {
        String title = view.getResources().getString(rawId);
        SettingToggleRowKt.setTitle(rowView, title);
    }
}

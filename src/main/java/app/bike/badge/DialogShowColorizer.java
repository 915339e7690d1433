/*
 * Recolors the buttons of a date picker dialog once it is shown. The positive, negative and
 * neutral buttons all get the theme color behind the dialog_action_text attribute, resolved from
 * the captured context on each show.
 */
package app.bike.badge;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import app.util8.ContextUtilsKt;

public final class DialogShowColorizer implements DialogInterface.OnShowListener {
    public final Context $context;
    public final DatePickerDialog $dialog;

    public DialogShowColorizer(Context context, DatePickerDialog datePickerDialog) {
        this.$context = context;
        this.$dialog = datePickerDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int actionTextAttr = R.attr.dialog_action_text;
        int themeColor = ContextUtilsKt.getThemeColor(this.$context, actionTextAttr);
        AlertDialog dialog = this.$dialog;
        // Buttons can only be fetched once the dialog is showing, which is why this runs in
        // onShow. The ids -1, -2 and -3 are the positive, negative and neutral buttons, and a
        // button the dialog never set comes back null and is skipped.
        TextView positiveLabel = dialog.getButton(-1);
        if (positiveLabel != null) {
            positiveLabel.setTextColor(themeColor);
        }

        TextView negativeLabel = dialog.getButton(-2);
        if (negativeLabel != null) {
            negativeLabel.setTextColor(themeColor);
        }

        TextView neutralLabel = dialog.getButton(-3);
        if (neutralLabel != null) {
            neutralLabel.setTextColor(themeColor);
        }
    }
}

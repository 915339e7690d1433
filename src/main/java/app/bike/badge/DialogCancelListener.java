/*
 * Turns a dialog cancel, such as a back press or a tap outside, into a neutral callback on the
 * date selection listener captured at construction.
 */
package app.bike.badge;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DatePickersKt.DateSelectionListener $dateSetListener;

    public DialogCancelListener(DatePickersKt.DateSelectionListener dateSelectionListener) {
        this.$dateSetListener = dateSelectionListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DatePickersKt.DateSelectionListener dateSelectionListener = this.$dateSetListener;
        // A null listener makes cancelling do nothing.
        if (dateSelectionListener != null) {
            dateSelectionListener.onNeutral();
        }
    }
}

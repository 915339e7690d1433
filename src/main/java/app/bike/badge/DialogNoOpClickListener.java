/*
 * Click handler that ignores every click, whatever button index it gets.
 */
package app.bike.badge;

import android.content.DialogInterface;

public final class DialogNoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

    }
}

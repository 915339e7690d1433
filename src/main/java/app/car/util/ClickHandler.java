/*
 * Click listener whose onClick does nothing, so clicks are ignored.
 */
package app.car.util;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }

}

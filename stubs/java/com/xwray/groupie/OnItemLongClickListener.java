// Stand-in for Groupie (com.xwray.groupie): long click on a row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    /** True when the long click was consumed. */
    boolean onItemLongClick(@NonNull Item item, @NonNull View view);
}

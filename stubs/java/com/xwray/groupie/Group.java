// Stand-in for Groupie (com.xwray.groupie): a group of list rows; written from the app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A flat run of items: one item, or a nested collection of groups. */
public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item within this group, or -1. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}

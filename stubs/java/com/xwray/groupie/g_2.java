// Stand-in for Groupie (com.xwray.groupie): g_2 is the app's obfuscated name of GroupAdapter.
package com.xwray.groupie;

import androidx.recyclerview.widget.RecyclerView;

public class g_2<VH extends RecyclerView.ViewHolder> extends GroupAdapter<VH> {
    public g_2() {
        super();
    }
}

// Stand-in for Groupie (com.xwray.groupie): j_2 is the app's obfuscated name of GroupieViewHolder.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public class j_2 extends GroupieViewHolder {
    public j_2(@NonNull View rootView) {
        super(rootView);
    }
}

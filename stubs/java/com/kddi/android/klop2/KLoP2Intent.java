// Stand-in for the KDDI KLoP2 library: a request handed to a KLoP module (an action plus int extras).
package com.kddi.android.klop2;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KLoP2Intent {
    private final Intent intent;

    public KLoP2Intent(@NonNull Intent intent) {
        this.intent = intent;
    }

    @Nullable
    public String getAction() {
        return intent.getAction();
    }

    public int getIntExtra(@NonNull String name, int defaultValue) {
        return intent.getIntExtra(name, defaultValue);
    }

}

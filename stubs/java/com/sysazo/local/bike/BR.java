// Stand-in for the BR class that the data binding compiler (androidx.databinding) generates into the app package:
// the ids of the bindable properties. The app's code reads only _all, the id that means "every property".
package com.sysazo.local.bike;

public class BR {
    public static final int _all = 0;
}

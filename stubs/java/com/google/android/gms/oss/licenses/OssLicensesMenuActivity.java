// Stand-in for Google Play Services OSS licences: the licences screen. The plugin that collects the
// licence texts is not part of this build, so the screen shows its title and nothing else.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OssLicensesMenuActivity extends Activity {
    @Nullable
    private static String activityTitle;

    public static void setActivityTitle(@NonNull String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView titleView = new TextView(this);
        titleView.setText(getTitle());
        setContentView(titleView);
    }
}

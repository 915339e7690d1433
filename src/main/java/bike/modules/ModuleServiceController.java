/*
 * Manages a static list of foreground modules for the application. It sends user agreement or
 * foreground-service status to each module, combines their integer replies into one status, and
 * stops the foreground service once agreement succeeds. The static application field must be set
 * before isSystemApp or stopForegroundService runs, because both use it directly. The combined
 * status starts at 2, so an empty module list reports 2.
 */
package bike.modules;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.kddi.android.klop2.service.KLoP2ForegroundService;
import com.sysazo.local.bike.BikeApplication;

import java.util.ArrayList;

public final class ModuleServiceController {

    /**
     * Modules are called in list order, and each reply feeds the combined status.
     */
    public static final ArrayList<com.kddi.android.klop2.ForegroundModule> modules = new ArrayList<>();

    public static BikeApplication application = null;

    // Class names of the optional modules
    public static final ModuleClassNameList moduleClassNames = new ModuleClassNameList() {
        {
            // An instance initializer of an anonymous subclass fills the list, so all four names
            // are present as soon as the field is set.
            add("com.kddi.android.cheis.interfaces.CheisModuleInterface");
            add("com.kddi.android.bg_cheis.interfaces.BgCheisModuleInterface");
            add("com.kddi.android.klop.KLoPModuleInterface");
            add("com.android.alog.AlogModuleInterface");
        }
    };

    public static final ArrayList pending = new ArrayList<>();

    public static class ModuleClassNameList extends ArrayList<String> {
    }

    public static void acceptUserAgreement() {

        // 0 if any module succeeded, else the last status other than 2
        int result = 2;
        for (com.kddi.android.klop2.ForegroundModule module : modules) {

            // For replies 3, 2, 5 the result is 5. For replies 3, 0, 5 it is 0, because once 0 is
            // seen no later reply can change it.
            int status = module.setUserAgreement(true);

            if (status == 0) {
                result = 0;
            } else if (result != 0 && status != 2) {
                result = status;
            }
        }

        // The service is stopped only when agreement succeeds, and stopForegroundService checks
        // permissions again before stopping it.
        if (result == 0) {
            stopForegroundService(true);
        }
    }

    public static int applyAndGetStatus(boolean flag) {

        // 0 if any module succeeded, else the last status other than 2
        int result = 2;
        for (com.kddi.android.klop2.ForegroundModule module : modules) {

            int status = module.setForegroundServiceStatus(flag);

            if (status == 0) {
                result = 0;
            } else if (result != 0 && status != 2) {
                result = status;
            }
        }
        return result;
    }

    public static boolean isSystemApp() {

        PackageManager pm = application.getPackageManager();

        try {
            PackageInfo info = pm.getPackageInfo(application.getPackageName(), 0);
            int flags = info.applicationInfo.flags;
            // A set FLAG_SYSTEM bit means a system install. A missing own package, which
            // getPackageInfo reports by exception, also counts as not a system app.
            if ((ApplicationInfo.FLAG_SYSTEM & flags) == 0) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static void stopForegroundService(boolean flag) {

        int sdkVersion = Build.VERSION.SDK_INT;

        // The service is stopped only when FOREGROUND_SERVICE is granted, and from API 34 also
        // FOREGROUND_SERVICE_LOCATION plus either coarse or fine location. The service class's
        // static field must also be non-null. Below API 34 the location checks are skipped.
        if (application.checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED &&
                (sdkVersion < 34 || (application.checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && (application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED))) &&
                KLoP2ForegroundService.c != null) {

            Intent intent = new Intent(application, KLoP2ForegroundService.class);

            try {
                // Any exception from stopService is caught here, so the caller cannot tell whether
                // the stop worked.
                application.stopService(intent);

            } catch (Exception e) {

                e.getMessage();
            }
        }
    }
}

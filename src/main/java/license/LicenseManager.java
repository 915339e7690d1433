package license;

import android.content.Context;

/**
 * The rider's licence (membership course) as the car app and the map menus ask for it.
 *
 * The licence source these callers were written against is not part of this tree, so no licence
 * can be confirmed: every check answers "not licensed" and every paid feature stays refused. The
 * checks stay in force; callers keep their free-user paths.
 */
public final class LicenseManager {

    public static final LicenseManager instance = new LicenseManager();

    private Context context;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return instance;
    }

    /** Keeps the application context; no licence is read from it. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isLicensed() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isPremium() {
        return false;
    }

    public boolean isPlus() {
        return false;
    }

    /** With no licence the trial counts as used, so no trial is granted either. */
    public boolean isTrialUsed() {
        return true;
    }

    public boolean isRideModeAllowed() {
        return false;
    }

    public boolean isOfflineEnabled() {
        return false;
    }

    public boolean isEmergencyCallEnabled() {
        return false;
    }

    public boolean isDataSaveAvailable() {
        return false;
    }

    public boolean isAlongRouteSearchAvailable() {
        return false;
    }
}

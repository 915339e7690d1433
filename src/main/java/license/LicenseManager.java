package license;

import android.content.Context;

import app.settings.AuthPrefs;

/**
 * The rider's licence (membership course) as the car app and the map menus ask for it.
 *
 * The licence is the member's course as the server's authentication headers set it (AuthPrefs): a
 * premium (pro) course is licensed, the plus course is plus. Before init, and for every other
 * feature, the checks answer "not licensed" and the paid feature stays refused; callers keep their
 * free-user paths.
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
        return context != null && new AuthPrefs(context).isProCourse();
    }

    public boolean isValid() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isPremium() {
        return isLicensed();
    }

    public boolean isPlus() {
        return context != null && new AuthPrefs(context).isPlusCourse();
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

package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.activity.root.RootViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The program's start, as a phone would run it: Robolectric creates the application named in the
 * manifest and runs its onCreate (with the app's servers pointed at the local stand-in in stubs/server), then this launches the manifest's launcher activity and follows
 * each activity that the app starts. It prints which activity shows and the texts on its screen,
 * and writes a PNG of the screen to target/start-screen.png.
 *
 * <p>Run with {@code mvn test -Pstart}; add {@code -Dstart.agreed=true} to start with the terms
 * already agreed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    /** How many screens the start follows before it stops. */
    private static final int MAX_SCREENS = 8;

    /** Starts the stand-in for the app's servers before Robolectric creates the application. */
    @BeforeClass
    public static void startServer() {
        System.out.println("Server: " + ApiServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.agreed")) {
            agreeToTerms(app);
        }
        Activity shown = run(app);
        System.out.println("Showing: " + shown.getClass().getName());
        for (String text : texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        screenshot(shown, png);
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** Launches the launcher activity and follows the activities it starts; returns the last one. */
    public static Activity run(Application app) throws Exception {
        resumeComposeDispatcher();
        // A phone creates the app's content providers when its process starts; Robolectric creates one only when a
        // resolver first asks for it. The cookie store (cookie/CookieStore) finds its provider by the authority that
        // the provider's constructor records, so the start asks for that provider as the process would have made it.
        app.getContentResolver().acquireContentProviderClient("com.sysazo.local.bike.provider.cookie").close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(current).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                // An implicit intent opens another app's screen over this one: the start reports it and stays here.
                System.out.println("Asks the system for: " + intent);
                break;
            }
        }
        return current;
    }

    /**
     * Robolectric runs the tests of a class on one main thread and clears its queue between them, while Compose keeps
     * one dispatcher for that thread: a post that the dispatcher made just before the clearing (a coroutine an earlier
     * test's screen resumed from another thread) is gone while its flag still says it is scheduled, so the dispatcher
     * never posts again and every later screen runs no effects. A new process starts with nothing held: this clears
     * the flags of posts that are gone and runs what the dispatcher still holds.
     */
    private static void resumeComposeDispatcher() throws ReflectiveOperationException {
        AndroidUiDispatcher main =
                (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field lock = AndroidUiDispatcher.class.getDeclaredField("lock");
        lock.setAccessible(true);
        synchronized (lock.get(main)) {
            setField(main, "scheduledTrampolineDispatch", false);
            setField(main, "scheduledFrameDispatch", false);
        }
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }

    private static void setField(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Whether the start has settled, as a rider waits before logging in or acting: its member status check has been
     * answered and the my-data sync that the answer starts has ended. An answer that came later would be taken for a
     * change of course (back to the map, member data cleared or switched and synced anew) in the middle of the next steps.
     */
    public static boolean settled(RootActivity root) {
        try {
            Field check = RootViewModel.class.getDeclaredField("accountStatusDisposable");
            check.setAccessible(true);
            Disposable answer = (Disposable) check.get(root.viewModel);
            return answer != null && answer.isDisposed() && root.viewModel.getResumeJob() == null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Records the terms as agreed for this version, as the introduction does when the rider agrees. */
    public static void agreeToTerms(Context context) {
        context.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_APP_LICENSE_PERMISSION_VER", "4.6.0").commit();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

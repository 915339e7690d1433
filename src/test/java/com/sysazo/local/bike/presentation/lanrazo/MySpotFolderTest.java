package com.sysazo.local.bike.presentation.lanrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.MyFolderEditBinding;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.lanrazo.editfolder.MyFolderEditFragment;
import com.sysazo.local.bike.presentation.lanrazo.editfolder.MyFolderEditViewModel;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderFragment;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel;
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel;
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** My spots from the start: a member opens them from the Other menu and creates a folder with a name of their own. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MySpotFolderTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment) throws Exception {
        Method getViewModel = fragment.getClass().getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        return (T) getViewModel.invoke(fragment);
    }

    /** Starts the program, logs the member in and taps My spots in the Other menu. */
    private static RootActivity openMySpots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        OtherTopViewModel other = viewModel((OtherTopFragment) root.getCurrentFragment());
        other.onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        return root;
    }

    /** The add menu's "create a new folder": the folder edit screen. */
    private static MyFolderEditFragment openCreateFolder(RootActivity root) throws Exception {
        MyFolderViewModel top = viewModel(root.getCurrentFragment());
        top.onClickCreateNewFolder();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderEditFragment);
        MyFolderEditFragment edit = (MyFolderEditFragment) root.getCurrentFragment();
        idleUntil(() -> ((MyFolderEditViewModel) uncheckedViewModel(edit)).getButtonText().get() != null);
        return edit;
    }

    private static Object uncheckedViewModel(Fragment fragment) {
        try {
            return viewModel(fragment);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types the name into the folder name field and taps the register button. */
    private static void register(MyFolderEditFragment edit, String name) throws Exception {
        MyFolderEditBinding binding = DataBindingUtil.getBinding(edit.requireView());
        binding.secondInput.setText(name);
        shadowOf(Looper.getMainLooper()).idle();
        ((MyFolderEditViewModel) viewModel(edit)).onClickRegister();
    }

    private static long merges() {
        return ApiServer.requests().stream().filter(r -> r.contains("mydata/mydataedit/merge")).count();
    }

    @Test
    public void mySpotsOpenTheNewFolderScreenWhichKeepsABlankName() throws Exception {
        RootActivity root = openMySpots();
        MyFolderEditFragment edit = openCreateFolder(root);
        assertEquals(Integer.valueOf(com.sysazo.local.bike.R.string.do_register),
                ((MyFolderEditViewModel) viewModel(edit)).getButtonText().get());
        long before = merges();

        // A blank name (after trimming) sends nothing and stays on the screen.
        register(edit, "   ");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(root.getCurrentFragment() instanceof MyFolderEditFragment);
        assertEquals(before, merges());
    }

    /** The folder names the my-spot list shows. */
    private static List<String> listedFolders(RootActivity root) {
        LanraZoViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(LanraZoViewModel.class);
        List<String> names = new ArrayList<>();
        List<LanraZoViewItemModel> items = list.getLanraZoTopItemList().getValue();
        if (items != null) {
            for (LanraZoViewItemModel item : items) {
                if (item instanceof LanraZoViewItemModel.MyFolderModel) {
                    names.add(((LanraZoViewItemModel.MyFolderModel) item).getMyFolder().getFolderName());
                }
            }
        }
        return names;
    }

    @Test
    public void aNamedFolderIsRegisteredAndListed() throws Exception {
        RootActivity root = openMySpots();
        MyFolderEditFragment edit = openCreateFolder(root);
        long before = merges();

        // The trimmed name is sent in the merge (the stand-in stores it) and the screen goes back to the list.
        register(edit, "  Touring 2027 ");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        assertEquals(before + 1, merges());
        idleUntil(() -> listedFolders(root).contains("Touring 2027"));

        // The same name again is refused as a duplicate: nothing is sent and the edit screen stays.
        edit = openCreateFolder(root);
        register(edit, "Touring 2027");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(root.getCurrentFragment() instanceof MyFolderEditFragment);
        assertEquals(before + 1, merges());
    }
}

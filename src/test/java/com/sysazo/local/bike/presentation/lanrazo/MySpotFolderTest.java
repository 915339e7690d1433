/*
 * Drives the app's my-spot screens end to end under Robolectric, with the main looper paused,
 * against one ApiServer started for the whole class. Each test logs in through openMySpots. It
 * then steers screens by calling their view models, reached by reflection where they are private,
 * clicking bound views and confirming dialogs. It checks both what the screens show and how many
 * merge requests reached the server. Because the looper is paused, every step that queues UI work
 * is followed by an idle or by idleUntil, which polls a condition while the app's background work
 * runs. Helpers expect a certain current fragment, so tests go back to the my-spot list through
 * the Other tab before reusing them.
 */
package com.sysazo.local.bike.presentation.lanrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LanraZoMapIconDetailBinding;
import app.databinding.SettingMapFragmentBinding;
import app.databinding.SettingMapIconBinding;
import app.databinding.SettingTopBindingImpl;
import com.sysazo.local.bike.data.MyFolderColor;
import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailAdapter;
import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailFragment;
import com.sysazo.map.MapFragment;
import com.sysazo.map.manager.marker.LanraZoMarker2;
import com.sysazo.map.manager.marker.LanraZoMarker3;
import com.sysazo.local.bike.data.LanraZoSortType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.my.MyFolder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialog;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListFragment;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListViewModel;
import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectAdapter;
import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectFragment;
import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectViewModel;
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoMultiSelectFragment;
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoMultiSelectViewModel;
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel;
import org.robolectric.shadows.ShadowDialog;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditFragment;
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel;
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchFragment;
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchViewModel;
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialogViewModel;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import java.lang.reflect.Field;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.LanraZoEditBinding;
import app.databinding.MyFolderEditBinding;
import app.databinding.MyFolderEditBinding2;
import app.databinding.MyFolderSelectTypeDialogBinding;
import com.sysazo.local.bike.data.myfolder.MyFolderType;
import com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** My spots from the start: a member opens them from the Other menu and creates a folder with a name of their own. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MySpotFolderTest {

    /**
     * The server is started once for the class, not per test, so its recorded requests can include
     * calls from earlier tests and logins; merges() is therefore only ever compared as a
     * difference.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Runs after the last test of the class, so the server's state lasts across all tests in
     * between.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Polls done up to 1200 times. Each round drains the paused main looper, checks the condition,
     * and otherwise sleeps 25 ms so background threads can progress. That adds up to at least 1200
     * × 25 ms = 30 s of sleeping before it fails with "timed out". The condition is only checked
     * after a drain, so even a condition that is already true costs one idle.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            // With LooperMode PAUSED, posted main-thread work runs only when the test drains the
            // looper, so this call is what lets results from background threads reach LiveData,
            // fragments and views.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Calls the fragment's getViewModel by reflection. getDeclaredMethod looks only at the
     * concrete class, so a fragment that inherits getViewModel rather than declaring it throws
     * NoSuchMethodException. The result is cast unchecked to whatever T the caller assigns it to,
     * so a wrong type surfaces as a ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment) throws Exception {
        Method getViewModel = fragment.getClass().getDeclaredMethod("getViewModel");
        // setAccessible lifts the access check for this Method object, which is needed when
        // getViewModel is not public.
        getViewModel.setAccessible(true);
        return (T) getViewModel.invoke(fragment);
    }

    /** Starts the program, logs the member in and taps My spots in the Other menu. */
    private static RootActivity openMySpots() throws Exception {
        // Logs in with the default account; the tests that need the plus member call the
        // two-argument form with the other account instead.
        return openMySpots("rider1@example.org", "ride-safe-1");
    }

    private static RootActivity openMySpots(String loginId, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        // Start.run returns the launched activity. The cast ties every helper to RootActivity,
        // whose view model, current fragment and map controller they all use.
        RootActivity root = (RootActivity) Start.run(app);
        // Waits, up to idleUntil's limit, for Start.settled to report that start-up is done before
        // the login is attempted.
        idleUntil(() -> Start.settled(root));
        // Gets MemberRepository from the activity's Kodein container and blocks on the login's
        // result, so the member is logged in before any screen loads their data. A failed login
        // throws here and ends the test.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login(loginId, password).blockingGet();
        // Gives work started by the login half a second on the looper and background threads
        // before navigation begins.
        settle();
        // Switching tabs replaces the current fragment; the idle runs that transaction so the next
        // line sees OtherTopFragment.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        // The explicit cast makes the helper fail at once with ClassCastException if the tab did
        // not land on the Other top screen.
        OtherTopViewModel other = viewModel((OtherTopFragment) root.getCurrentFragment());
        // The LanraZo menu item leads to the my-spot top; its navigation is asynchronous, hence
        // the wait for MyFolderFragment.
        other.onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        return root;
    }

    /** The add menu's "create a new folder": the folder edit screen. */
    private static MyFolderEditFragment openCreateFolder(RootActivity root) throws Exception {
        // Must be called while MyFolderFragment is current; the view model type comes from the
        // assignment.
        MyFolderViewModel top = viewModel(root.getCurrentFragment());
        top.onClickCreateNewFolder();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderEditFragment);
        MyFolderEditFragment edit = (MyFolderEditFragment) root.getCurrentFragment();
        // A non-null button text marks the edit view model as set up: a new folder shows
        // do_register, an existing one do_save. uncheckedViewModel is used because a
        // BooleanSupplier may not throw checked exceptions.
        idleUntil(() -> ((MyFolderEditViewModel) uncheckedViewModel(edit)).getButtonText().get() != null);
        return edit;
    }

    /**
     * Same as viewModel, but turns reflection's checked exceptions into AssertionError so it can
     * be called inside idleUntil conditions.
     */
    private static Object uncheckedViewModel(Fragment fragment) {
        try {
            return viewModel(fragment);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types the name into the folder name field and taps the register button. */
    private static void register(MyFolderEditFragment edit, String name) throws Exception {
        // getBinding returns the binding already attached to the fragment's root view, so setting
        // text here edits the live screen; the declared type decides which fields are reachable.
        MyFolderEditBinding binding = DataBindingUtil.getBinding(edit.requireView());
        binding.secondInput.setText(name);
        // Drains the work queued by the text change before the click, so the click is handled with
        // the new name in place. register waits for nothing afterwards; each caller waits for the
        // outcome it expects.
        shadowOf(Looper.getMainLooper()).idle();
        ((MyFolderEditViewModel) viewModel(edit)).onClickRegister();
    }

    /**
     * Counts recorded requests whose text contains the merge path. In these tests folder creation,
     * renaming and deletion, and spot moves, edits and deletions are all checked through this
     * count. Each check compares it with a value read just before the action.
     */
    private static long merges() {
        return ApiServer.requests().stream().filter(r -> r.contains("mydata/mydataedit/merge")).count();
    }

    @Test
    public void mySpotsOpenTheNewFolderScreenWhichKeepsABlankName() throws Exception {
        RootActivity root = openMySpots();
        MyFolderEditFragment edit = openCreateFolder(root);
        // do_register as the button text marks this as a new-folder screen; an existing folder's
        // screen shows do_save, as the rename test checks.
        assertEquals(Integer.valueOf(com.sysazo.local.bike.R.string.do_register),
                ((MyFolderEditViewModel) viewModel(edit)).getButtonText().get());
        // Read after the screen is open, so only requests caused by the register step are
        // compared.
        long before = merges();

        // A blank name (after trimming) sends nothing and stays on the screen.
        register(edit, "   ");
        // Nothing should change here, so there is no condition to poll for. Instead about half a
        // second (20 rounds of idle plus 25 ms) gives any request or navigation time to happen
        // before the checks.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(root.getCurrentFragment() instanceof MyFolderEditFragment);
        assertEquals(before, merges());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theNewFolderPagesNameFieldShowsItsHint() throws Exception {
        RootActivity root = openMySpots();
        // The same root view's binding is read here as MyFolderEditBinding2, the type that exposes
        // folderNameLayout.
        MyFolderEditBinding2 binding = DataBindingUtil.getBinding(openCreateFolder(root).requireView());
        // The name field stands in the frame that carries its hint, which shows it over the field (and tells it to a
        // screen reader).
        assertTrue(binding.secondInput.isShown());
        // Identity comparison: the frame's getEditText must be exactly this field object, not an
        // equal one.
        assertTrue("the name field stands outside the frame of its hint", binding.folderNameLayout.getEditText() == binding.secondInput);
        String hint = root.getString(com.sysazo.local.bike.R.string.my_folder_name);
        assertEquals(hint, String.valueOf(binding.folderNameLayout.getHint()));
        // The hint is checked twice, once on the frame and once in the accessibility node the
        // field builds itself, and both times against the my_folder_name resource.
        assertEquals(hint, String.valueOf(binding.secondInput.createAccessibilityNodeInfo().getHintText()));
    }

    /** The folder names the my-spot list shows. */
    private static List<String> listedFolders(RootActivity root) {
        // ViewModelProvider with the current fragment as owner returns the LanraZoViewModel
        // already stored for that owner, or a new empty one. This reads the live list only while
        // MyFolderFragment is current.
        LanraZoViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(LanraZoViewModel.class);
        List<String> names = new ArrayList<>();
        List<LanraZoViewItemModel> items = list.getLanraZoTopItemList().getValue();
        // The LiveData holds null before the first load. That gives an empty list instead of an
        // exception, so idleUntil can keep polling.
        if (items != null) {
            for (LanraZoViewItemModel item : items) {
                // Only folder rows are kept, in list order; every other row type in the same list
                // is skipped.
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
        // Read after openCreateFolder, so the difference covers register alone.
        long before = merges();

        // The trimmed name is sent in the merge (the stand-in stores it) and the screen goes back to the list.
        register(edit, "  Touring 2027 ");
        // Waits for the return to the list before counting merges. The folder name is polled
        // separately because the list can update after the navigation.
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        assertEquals(before + 1, merges());
        idleUntil(() -> listedFolders(root).contains("Touring 2027"));

        // The same name again is refused as a duplicate: nothing is sent and the edit screen stays.
        edit = openCreateFolder(root);
        register(edit, "Touring 2027");
        // A fixed wait, as in the blank-name test, since a refused name leaves nothing to poll
        // for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(root.getCurrentFragment() instanceof MyFolderEditFragment);
        // before + 1 is still only the first registration's merge.
        assertEquals(before + 1, merges());
    }

    /** The add menu's "add a spot": the keyword search; the word sent and the named result tapped: its detail. */
    private static SpotDetailFragment openSpotFromAdd(RootActivity root, String word, String name) throws Exception {
        ((MyFolderFragment) root.getCurrentFragment()).onClickAdd();
        // onClickAdd is called on the current MyFolderFragment, so callers must be on the my-spot
        // list; it leads to the keyword search top.
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        // Fetched with the search top as owner. The word goes both into the box's text LiveData
        // and into the search call that starts the query.
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // One-element arrays let the lambdas store what they find, since captured locals must be
        // effectively final.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // The spot page is a child fragment of the result screen. The wait ends once the page
            // exists and its search status has left Loading, whatever the outcome.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        // Every DefaultSpot whose name equals name is clicked through the adapter's callback, as a
        // tap on its row would do. With no match nothing is clicked, and the next wait times out
        // after about 30 s.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot
                    && name.equals(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName())) {
                spots.getAdapter().getCallback().onClick(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot());
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        // The detail screen loads the spot after it opens. isSearching turning false marks that
        // load as over, so the my-spot button acts on a loaded spot.
        idleUntil(() -> !detail.viewModel.isSearching().get());
        return detail;
    }

    /** The folder dialog the screen opened (spot detail: register, spot edit: move): picks the folder named so and taps OK. */
    private static void pickFolder(Fragment detail, String folderName, MyFolderSelectType type) throws Exception {
        MyFolderSelectDialog[] dialog = new MyFolderSelectDialog[1];
        // The dialog is looked up in the fragment manager of the screen that opened it, with its
        // simple class name as tag; the assignment inside the condition keeps the dialog that was
        // found.
        idleUntil(() -> (dialog[0] = (MyFolderSelectDialog) detail.getParentFragmentManager()
                .findFragmentByTag(MyFolderSelectDialog.class.getSimpleName())) != null);
        // The dialog's viewModel field is private, so it is read by reflection.
        Field field = MyFolderSelectDialog.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        MyFolderSelectDialogViewModel folders = (MyFolderSelectDialogViewModel) field.get(dialog[0]);
        String[] folderId = new String[1];
        // Polls until the dialog's rows include a folder named folderName; header rows are
        // skipped. If several folders share the name, the last one's id is kept.
        idleUntil(() -> {
            for (MyFolderMoveViewItemModel item : folders.getMyFolderSelectItemList().getValue()) {
                if (item instanceof MyFolderMoveViewItemModel.MyFolderModel
                        && folderName.equals(((MyFolderMoveViewItemModel.MyFolderModel) item).getMyFolder().getName())) {
                    folderId[0] = ((MyFolderMoveViewItemModel.MyFolderModel) item).getMyFolder().getFolderId();
                }
            }
            return folderId[0] != null;
        });
        // Selecting and then confirming does what tapping the row and OK does. onClickOk gets the
        // title resource of the dialog's purpose, registering a spot or editing a folder.
        folders.onClickFolder(folderId[0]);
        folders.onClickOk(type.getTitleResId());
    }

    @Test
    public void aPlusMembersFolderDialogListsTheExFoldersUnderTheirHeader() throws Exception {
        // Uses the second account, the plus member, whose folder dialog has an Ex section.
        RootActivity root = openMySpots("rider2@example.org", "ride-safe-2");
        SpotDetailFragment detail = openSpotFromAdd(root, "箱根峠", "道の駅 箱根峠");
        // Only the dialog's contents are checked here; no folder is picked.
        detail.viewModel.onClickLanraZo();
        MyFolderSelectDialog[] dialog = new MyFolderSelectDialog[1];
        idleUntil(() -> (dialog[0] = (MyFolderSelectDialog) detail.getParentFragmentManager()
                .findFragmentByTag(MyFolderSelectDialog.class.getSimpleName())) != null);
        Field field = MyFolderSelectDialog.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        MyFolderSelectDialogViewModel folders = (MyFolderSelectDialogViewModel) field.get(dialog[0]);
        // An empty row list means the dialog's folders have not arrived yet.
        idleUntil(() -> !folders.getMyFolderSelectItemList().getValue().isEmpty());

        // The plus member's Ex section follows the my-spot one: its header and its unclassified folder.
        List<MyFolderType> headers = new ArrayList<>();
        boolean exFolder = false;
        // Every row that is not a header is cast straight to MyFolderModel, so a third row type in
        // the list would fail the test with ClassCastException.
        for (MyFolderMoveViewItemModel item : folders.getMyFolderSelectItemList().getValue()) {
            if (item instanceof MyFolderMoveViewItemModel.HeaderModel) {
                headers.add(((MyFolderMoveViewItemModel.HeaderModel) item).getMyFolderType());
            } else if (((MyFolderMoveViewItemModel.MyFolderModel) item).getMyFolder().getMyFolderType() == MyFolderType.EX) {
                exFolder = true;
            }
        }
        // List.of equality also checks order and length: NORMAL first, then EX, and no third
        // header.
        assertEquals(List.of(MyFolderType.NORMAL, MyFolderType.EX), headers);
        assertTrue(exFolder);
    }

    /** The spots the my-spot search lists for the word. */
    private static List<String> searchedSpots(LanraZoSearchViewModel search) {
        // Collects only the spot rows' names, in list order. Where folder rows matter, tests check
        // the whole list's size on their own.
        List<String> names = new ArrayList<>();
        for (LanraZoSearchItemModel item : search.getLanraZoSearchItemList().getValue()) {
            if (item instanceof LanraZoSearchItemModel.LanraZoModel) {
                names.add(((LanraZoSearchItemModel.LanraZoModel) item).getLanraZo().getName());
            }
        }
        return names;
    }


    @Test
    public void aFolderDeletedInTheMultiSelectIsSentAndLeavesTheList() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Old roads");
        // Polls both the screen and the list, since the new name shows up only after the list on
        // MyFolderFragment reloads.
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Old roads"));

        // The edit menu's delete: the multi-select screen lists the folders; nothing checked sends nothing.
        ((MyFolderFragment) root.getCurrentFragment()).onClickDelete();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoMultiSelectFragment);
        LanraZoMultiSelectViewModel select = viewModel(root.getCurrentFragment());
        MyFolder[] folder = new MyFolder[1];
        // Finds the folder row by name in the multi-select list. The MyFolder found is what
        // onClickMyFolder is given later to check it.
        idleUntil(() -> {
            for (LanraZoSelectViewItemModel item : select.getLanraZoSelectItemList().getValue()) {
                if (item instanceof LanraZoSelectViewItemModel.MyFolderModel
                        && "Old roads".equals(((LanraZoSelectViewItemModel.MyFolderModel) item).getMyFolder().getFolderName())) {
                    folder[0] = ((LanraZoSelectViewItemModel.MyFolderModel) item).getMyFolder();
                }
            }
            return folder[0] != null;
        });
        long before = merges();
        // With nothing checked, the latest dialog is taken as the confirmation and its positive
        // button clicked. The merge count must stay the same and the screen must stay.
        select.onClickDelete();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, merges());
        assertTrue(root.getCurrentFragment() instanceof LanraZoMultiSelectFragment);

        // The folder checked and the deletion confirmed: the merge sends it, the stand-in drops it and the list no longer shows it.
        select.onClickMyFolder(folder[0], true);
        shadowOf(Looper.getMainLooper()).idle();
        select.onClickDelete();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        assertEquals(before + 1, merges());
        ((MyFolderFragment) root.getCurrentFragment()).onClickSync();
        idleUntil(() -> !listedFolders(root).contains("Old roads"));
    }

    /** My spots, then the list's search box: the my-spot search, with the word typed into it. */
    private static LanraZoSearchViewModel searchMySpots(RootActivity root, String word) throws Exception {
        // Starts from the Other tab, so it can be called from whichever screen the test is on.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        OtherTopViewModel other = viewModel((OtherTopFragment) root.getCurrentFragment());
        other.onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        // onClickFenmeTiaBox is the list's search box tap, which opens the my-spot search screen.
        new ViewModelProvider(root.getCurrentFragment()).get(LanraZoViewModel.class).onClickFenmeTiaBox();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoSearchFragment);
        LanraZoSearchViewModel search = viewModel(root.getCurrentFragment());
        // The word is entered only after the unfiltered list has loaded, so the filter runs over
        // the whole list. Callers assert right after onWordChange without idling, so they rely on
        // the filter taking effect within that call.
        idleUntil(() -> !search.getLanraZoSearchItemList().getValue().isEmpty());
        search.onWordChange(word);
        return search;
    }

    @Test
    public void aSpotEditedOnItsEditScreenIsStoredMovedAndFoundByTheMySpotSearch() throws Exception {
        RootActivity root = openMySpots();
        // Two folders are made, so the spot can later be moved from the first to the second.
        register(openCreateFolder(root), "Passes");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Passes"));
        register(openCreateFolder(root), "Lunch");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Lunch"));

        // A searched spot registered in "Passes"; its my-spot button again opens the edit screen with that folder.
        SpotDetailFragment detail = openSpotFromAdd(root, "箱根峠", "道の駅 箱根峠");
        // The first tap on a spot that is not yet registered opens the folder dialog.
        detail.viewModel.onClickLanraZo();
        pickFolder(detail, "Passes", MyFolderSelectType.REGISTER_SPOT);
        // A non-null LanraZo on the detail model marks the spot as registered. Only after that
        // does the next tap on the same button lead to the edit screen.
        idleUntil(() -> detail.viewModel.getLanraZo().get() != null);
        detail.viewModel.onClickLanraZo();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoEditFragment);
        LanraZoEditFragment edit = (LanraZoEditFragment) root.getCurrentFragment();
        LanraZoEditViewModel model = viewModel(edit);
        // The edit folder arrives asynchronously; once set, it must be the folder the spot was
        // registered in.
        idleUntil(() -> model.getEditFolder().get() != null);
        assertEquals("Passes", model.getEditFolder().get().getFolderName());
        LanraZoEditBinding binding = DataBindingUtil.getBinding(edit.requireView());
        assertEquals("道の駅 箱根峠", binding.nameInput.getText().toString());

        // A blank name turns the save button off.
        binding.nameInput.setText("  ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.isRegisterButtonEnabled().get());

        // Name and memo typed, the folder row's dialog moves it to "Lunch", save: the merge sends the spot under its key.
        binding.nameInput.setText(" Hakone pass station ");
        binding.memoInput.setText("soba at noon");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isRegisterButtonEnabled().get());
        // A click on the folder row's text view opens the folder dialog from this edit screen,
        // which is why pickFolder is then given the edit fragment.
        binding.getFolderInclude().text.performClick();
        pickFolder(edit, "Lunch", MyFolderSelectType.EDIT_FOLDER);
        idleUntil(() -> "Lunch".equals(model.getEditFolder().get().getFolderName()));
        // The id of "Lunch" is kept to compare with the folder id of the search result.
        String lunch = model.getEditFolder().get().getFolderId();
        long before = merges();
        model.onClickRegister();
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        // Asserts at least one new merge rather than an exact count.
        assertTrue(merges() > before);

        // The my-spot search finds it by a word of its memo under its new name, in "Lunch"; every word must match.
        LanraZoSearchViewModel search = searchMySpots(root, "soba");
        assertEquals(List.of("Hakone pass station"), searchedSpots(search));
        // The only row must carry the id of "Lunch", which shows the move was saved together with
        // the name and memo.
        assertEquals(lunch, ((LanraZoSearchItemModel.LanraZoModel) search.getLanraZoSearchItemList().getValue().get(0))
                .getLanraZo().getFolderId());
        search.onWordChange("soba udon");
        assertEquals(List.of(), searchedSpots(search));
    }

    @Test
    public void aMemoOfTwoLinesIsFoundByTheMySpotSearchAlsoAfterTheWordIsClearedAndTypedAgain() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Breaks");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Breaks"));

        // A spot registered in "Breaks", its memo pasted on its edit screen in two lines, saved.
        SpotDetailFragment detail = openSpotFromAdd(root, "芦ノ湖", "ライダーズカフェ 芦ノ湖");
        detail.viewModel.onClickLanraZo();
        pickFolder(detail, "Breaks", MyFolderSelectType.REGISTER_SPOT);
        idleUntil(() -> detail.viewModel.getLanraZo().get() != null);
        detail.viewModel.onClickLanraZo();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoEditFragment);
        LanraZoEditFragment edit = (LanraZoEditFragment) root.getCurrentFragment();
        LanraZoEditViewModel model = viewModel(edit);
        idleUntil(() -> model.getEditFolder().get() != null);
        LanraZoEditBinding binding = DataBindingUtil.getBinding(edit.requireView());
        binding.memoInput.setText("Lake view\ncurry at dusk");
        shadowOf(Looper.getMainLooper()).idle();
        model.onClickRegister();
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);

        // A word of the memo's second line finds it, and the folder is not listed.
        LanraZoSearchViewModel search = searchMySpots(root, "curry");
        assertEquals(List.of("ライダーズカフェ 芦ノ湖"), searchedSpots(search));
        // Size 1 of the whole item list, not just of the spot names, means no folder or header row
        // comes with the match.
        assertEquals(1, search.getLanraZoSearchItemList().getValue().size());

        // The word cleared with the clear button and the same word entered again: the list is filtered again.
        search.onClickClearWord();
        // More than one row after clearing means the unfiltered list is back before the word is
        // entered again.
        assertTrue(search.getLanraZoSearchItemList().getValue().size() > 1);
        search.onWordChange("curry");
        assertEquals(List.of("ライダーズカフェ 芦ノ湖"), searchedSpots(search));
        assertEquals(1, search.getLanraZoSearchItemList().getValue().size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theMySpotTopNamesItsSpotsOutsideAnyFolderAndShowsNoRetryOverTheLoadedList() throws Exception {
        RootActivity root = openMySpots();
        // registerSpot picks the folder that the dialog lists under the name given here.
        registerSpot(root, "箱根", "道の駅 箱根峠", "未分類");
        // Goes back to the my-spot top through the Other tab, since registerSpot leaves the spot's
        // detail screen current.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        ((OtherTopViewModel) viewModel(root.getCurrentFragment())).onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        Fragment top = root.getCurrentFragment();
        // The spot page is a child of the top screen; its view must exist before its binding can
        // be read.
        idleUntil(() -> top.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoFragment && f.getView() != null));
        android.view.View page = top.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoFragment).findFirst().get().getView();
        app.databinding.LanraZoTopBinding binding = DataBindingUtil.getBinding(page);
        android.widget.TextView[] header = new android.widget.TextView[1];
        // Rows of a RecyclerView exist only once it has laid them out, so the header lookup polls;
        // findViewById returns the first matching view.
        idleUntil(() -> (header[0] = binding.spotList.findViewById(com.sysazo.local.bike.R.id.item_my_spot_header_title)) != null);

        // The header of the spots outside any folder, which takes the tap that opens or closes them, says what it holds.
        assertTrue(header[0].isShown() && header[0].hasOnClickListeners());
        assertEquals(root.getString(com.sysazo.local.bike.R.string.setting_map_icon_my_spot_unclassified), header[0].getText().toString());
        // The list loaded: its Retry does not show.
        assertEquals(SearchStatus.Success, new ViewModelProvider(top).get(LanraZoViewModel.class).getSearchStatus().get());
        assertFalse("Retry shows over the loaded list", binding.retryUpdateButton.isShown());
    }

    /** The my-spot list again (Other menu), a folder of it tapped: the folder's spots screen. */
    private static MyFolderListFragment openFolder(RootActivity root, String folderName) throws Exception {
        // Always goes back into the my-spot list through the Other tab, so it can be called from
        // any screen, for example after a deletion that ended on another list.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        OtherTopViewModel other = viewModel((OtherTopFragment) root.getCurrentFragment());
        other.onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        LanraZoViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(LanraZoViewModel.class);
        MyFolder[] folder = new MyFolder[1];
        idleUntil(() -> {
            List<LanraZoViewItemModel> items = list.getLanraZoTopItemList().getValue();
            // A list that has not loaded yet (null) counts as empty, so the poll keeps going
            // instead of throwing.
            for (LanraZoViewItemModel item : items == null ? List.<LanraZoViewItemModel>of() : items) {
                if (item instanceof LanraZoViewItemModel.MyFolderModel
                        && folderName.equals(((LanraZoViewItemModel.MyFolderModel) item).getMyFolder().getFolderName())) {
                    folder[0] = ((LanraZoViewItemModel.MyFolderModel) item).getMyFolder();
                }
            }
            return folder[0] != null;
        });
        // Acts as a tap on the folder row, which opens that folder's spots screen.
        list.onClickMyFolder(folder[0]);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderListFragment);
        return (MyFolderListFragment) root.getCurrentFragment();
    }

    /**
     * Reads the private viewModel field of the folder's screen. Reflection errors become
     * AssertionError so the helper can run inside idleUntil conditions.
     */
    private static MyFolderListViewModel folderList(MyFolderListFragment fragment) {
        try {
            Field field = MyFolderListFragment.class.getDeclaredField("viewModel");
            field.setAccessible(true);
            return (MyFolderListViewModel) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's background work run for half a second. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The spots the folder's screen lists. */
    private static List<String> spotsIn(MyFolderListViewModel folder) {
        // Names come in the adapter's current order, which the sort checks compare exactly.
        List<String> names = new ArrayList<>();
        for (LanraZo spot : folder.getAdapter().getSpotList()) {
            names.add(spot.getName());
        }
        return names;
    }

    /** The folder screen's edit menu (its bottom sheet of actions). */
    private static LanraZoMenuDialog openEditMenu(MyFolderListFragment list) throws Exception {
        // Acts as a tap on the toolbar's edit action. The menu appears as a child fragment of the
        // folder screen, and the last one found is returned.
        list.selectedMenuItem(com.sysazo.local.bike.R.id.menu_action_edit);
        LanraZoMenuDialog[] menu = new LanraZoMenuDialog[1];
        idleUntil(() -> {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                if (f instanceof LanraZoMenuDialog) {
                    menu[0] = (LanraZoMenuDialog) f;
                }
            }
            return menu[0] != null;
        });
        return menu[0];
    }

    /** The folder screen's order menu: the order picked in its dialog and OK. */
    private static void pickOrder(MyFolderListFragment list, LanraZoSortType type) throws Exception {
        // The order choice sits in the edit menu; the idle lets the order dialog show, so it is
        // the latest dialog.
        openEditMenu(list).onClickOrder();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog order = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog index comes from the enum's ordinal. That works only while the dialog lists
        // the orders in the same sequence as LanraZoSortType's constants.
        order.setSelectedIndex(type.ordinal());
        order.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A searched spot's detail, its my-spot button and the folder picked: the spot registered there. */
    private static void registerSpot(RootActivity root, String word, String name, String folderName) throws Exception {
        // Must be called with MyFolderFragment current, since openSpotFromAdd starts there. It
        // ends on the spot's detail screen once getLanraZo is set.
        SpotDetailFragment detail = openSpotFromAdd(root, word, name);
        detail.viewModel.onClickLanraZo();
        pickFolder(detail, folderName, MyFolderSelectType.REGISTER_SPOT);
        idleUntil(() -> detail.viewModel.getLanraZo().get() != null);
    }

    private static void checkSpot(LanraZoMultiSelectViewModel select, String name) throws Exception {
        // Finds the spot row by name in the multi-select list and checks it with
        // onClickLanraZo(spot, true). The idle applies the check before the caller acts.
        LanraZo[] spot = new LanraZo[1];
        idleUntil(() -> {
            for (LanraZoSelectViewItemModel item : select.getLanraZoSelectItemList().getValue()) {
                if (item instanceof LanraZoSelectViewItemModel.LanraZoModel
                        && name.equals(((LanraZoSelectViewItemModel.LanraZoModel) item).getLanraZo().getName())) {
                    spot[0] = ((LanraZoSelectViewItemModel.LanraZoModel) item).getLanraZo();
                }
            }
            return spot[0] != null;
        });
        select.onClickLanraZo(spot[0], true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFolderListsItsSpotsAndItsMultiSelectMovesAndDeletesThem() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Coast");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Coast"));
        register(openCreateFolder(root), "Hills");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Hills"));
        registerSpot(root, "箱根", "道の駅 箱根峠", "Coast");
        // registerSpot left the detail screen current, and the next registerSpot needs the my-spot
        // list, so the test goes back there through the Other tab.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        ((OtherTopViewModel) viewModel(root.getCurrentFragment())).onClickMenu(OtherTopItem.LanraZo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        registerSpot(root, "箱根", "箱根湯本給油所", "Coast");

        // The folder tapped in the list: its screen lists its two spots under its name.
        MyFolderListFragment list = openFolder(root, "Coast");
        MyFolderListViewModel coast = folderList(list);
        // Both spots must arrive before the title and contents are checked. containsAll ignores
        // order here, because order is checked next.
        idleUntil(() -> spotsIn(coast).size() == 2);
        assertEquals("Coast", coast.getTitle().get());
        assertTrue(spotsIn(coast).containsAll(List.of("道の駅 箱根峠", "箱根湯本給油所")));

        // Its order menu: registered first comes first; by name, the names' natural order.
        pickOrder(list, LanraZoSortType.REGISTER_TIME_ASC);
        idleUntil(() -> spotsIn(coast).equals(List.of("道の駅 箱根峠", "箱根湯本給油所")));
        pickOrder(list, LanraZoSortType.NAME);
        // The expected order matches Java String ordering of the first characters: 箱 (U+7BB1) is
        // lower than 道 (U+9053), so 箱根湯本給油所 comes first.
        idleUntil(() -> spotsIn(coast).equals(List.of("箱根湯本給油所", "道の駅 箱根峠")));

        // Its edit menu's move/delete: the multi-select of its spots; one checked and moved to "Hills" is sent in the merge.
        openEditMenu(list).onClickMoveAndDeleteSpot();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoMultiSelectFragment);
        LanraZoMultiSelectViewModel select = viewModel(root.getCurrentFragment());
        checkSpot(select, "道の駅 箱根峠");
        long before = merges();
        // onClickMove opens the folder dialog from the multi-select screen, so pickFolder is given
        // that screen, whose manager holds the dialog.
        select.onClickMove();
        pickFolder(root.getCurrentFragment(), "Hills", MyFolderSelectType.EDIT_FOLDER);
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderListFragment);
        assertEquals(before + 1, merges());
        // The view model is read from whichever list screen is current after the move, instead of
        // reusing coast.
        MyFolderListViewModel coastAgain = folderList((MyFolderListFragment) root.getCurrentFragment());
        idleUntil(() -> spotsIn(coastAgain).equals(List.of("箱根湯本給油所")));

        // The other one checked and deleted (after the confirmation): sent, and the folder is empty.
        openEditMenu((MyFolderListFragment) root.getCurrentFragment()).onClickMoveAndDeleteSpot();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoMultiSelectFragment);
        LanraZoMultiSelectViewModel delete = viewModel(root.getCurrentFragment());
        // The remaining spot is checked on a fresh multi-select screen opened from the folder's
        // edit menu.
        checkSpot(delete, "箱根湯本給油所");
        delete.onClickDelete();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderListFragment);
        // before + 2 is the move's merge plus this deletion's.
        assertEquals(before + 2, merges());
        MyFolderListViewModel emptied = folderList((MyFolderListFragment) root.getCurrentFragment());
        // isEmptyLanraZo is the screen's empty-state flag; the adapter's spot list must be empty
        // as well.
        idleUntil(() -> emptied.isEmptyLanraZo().get());
        assertEquals(List.of(), spotsIn(emptied));

        // "Hills" holds the moved spot, also after its menu's sync from the stand-in.
        MyFolderListFragment hills = openFolder(root, "Hills");
        idleUntil(() -> spotsIn(folderList(hills)).equals(List.of("道の駅 箱根峠")));
        // Sync reloads the folder from the server. After the status reaches Success, settle gives
        // any later update time to land before the final check.
        openEditMenu(hills).onClickSync();
        idleUntil(() -> folderList(hills).getSearchStatus().get() == SearchStatus.Success);
        settle();
        assertEquals(List.of("道の駅 箱根峠"), spotsIn(folderList(hills)));
    }

    @Test
    public void aSpotPickedInTheFolderSelectScreenIsDeletedFromItsEditScreen() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Cafes");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Cafes"));
        registerSpot(root, "芦ノ湖", "ライダーズカフェ 芦ノ湖", "Cafes");

        // The folder's edit menu's edit: the select screen under the folder's name, with its spot.
        MyFolderListFragment list = openFolder(root, "Cafes");
        idleUntil(() -> spotsIn(folderList(list)).size() == 1);
        // onClickEdit opens the select screen of the folder's spots.
        openEditMenu(list).onClickEdit();
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoSelectFragment);
        LanraZoSelectViewModel select = viewModel(root.getCurrentFragment());
        // The select adapter keeps its rows in a private itemList, read by reflection on each
        // poll. The last spot row found is kept.
        Field rows = LanraZoSelectAdapter.class.getDeclaredField("itemList");
        rows.setAccessible(true);
        LanraZoSelectAdapter.LanraZoSelectItem.LanraZoItem[] spot = new LanraZoSelectAdapter.LanraZoSelectItem.LanraZoItem[1];
        idleUntil(() -> {
            try {
                for (Object item : (List<?>) rows.get(select.getAdapter())) {
                    if (item instanceof LanraZoSelectAdapter.LanraZoSelectItem.LanraZoItem) {
                        spot[0] = (LanraZoSelectAdapter.LanraZoSelectItem.LanraZoItem) item;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return spot[0] != null;
        });
        assertEquals("ライダーズカフェ 芦ノ湖", spot[0].getLanraZo().getName());

        // The spot's row tapped: its edit screen; delete, confirmed, sends it in the merge and goes back.
        Method showEdit = LanraZoSelectAdapter.class.getDeclaredMethod("showEdit", LanraZoSelectAdapter.LanraZoSelectItem.class);
        showEdit.setAccessible(true);
        // showEdit is private on the adapter and takes a row item; it is invoked the way a tap on
        // that row would be, and opens the spot's edit screen.
        showEdit.invoke(select.getAdapter(), spot[0]);
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoEditFragment);
        LanraZoEditViewModel edit = viewModel(root.getCurrentFragment());
        long before = merges();
        // onClickDelete shows a confirmation; the idle lets it appear before its positive button
        // is clicked.
        edit.onClickDelete();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The deletion goes back to the select screen it came from.
        idleUntil(() -> root.getCurrentFragment() instanceof LanraZoSelectFragment);
        assertEquals(before + 1, merges());

        // The folder no longer lists it, nor after its menu's sync from the stand-in.
        MyFolderListFragment cafes = openFolder(root, "Cafes");
        // The folder screen is opened again; the poll waits for its empty state.
        idleUntil(() -> folderList(cafes).isEmptyLanraZo().get());
        openEditMenu(cafes).onClickSync();
        idleUntil(() -> folderList(cafes).getSearchStatus().get() == SearchStatus.Success);
        settle();
        assertEquals(List.of(), spotsIn(folderList(cafes)));
    }

    @Test
    public void aFolderRenamedOnItsEditScreenKeepsItsSpotAndItsDeleteTakesItAlong() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Rivers");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Rivers"));
        register(openCreateFolder(root), "Keep");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Keep"));
        registerSpot(root, "芦ノ湖", "ライダーズカフェ 芦ノ湖", "Rivers");

        // The folder's edit menu's folder edit: its name is shown with the save button; a new name is sent and the
        // folder's screen shows it, with its spot.
        MyFolderListFragment list = openFolder(root, "Rivers");
        // onClickEditFolder opens the same folder edit screen used for creating a folder, loaded
        // with this folder.
        openEditMenu(list).onClickEditFolder();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderEditFragment);
        MyFolderEditFragment edit = (MyFolderEditFragment) root.getCurrentFragment();
        MyFolderEditViewModel model = viewModel(edit);
        // The name field showing the current name marks the folder as loaded, at which point the
        // button reads do_save.
        idleUntil(() -> "Rivers".equals(model.getFolderName().get()));
        assertEquals(Integer.valueOf(com.sysazo.local.bike.R.string.do_save), model.getButtonText().get());
        long before = merges();
        // register is reused for saving: it fills the same name field and clicks the same button.
        // The "Lakes" title shows that the surrounding spaces were dropped.
        register(edit, " Lakes ");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderListFragment);
        assertEquals(before + 1, merges());
        MyFolderListFragment renamed = (MyFolderListFragment) root.getCurrentFragment();
        idleUntil(() -> "Lakes".equals(folderList(renamed).getTitle().get()));
        idleUntil(() -> spotsIn(folderList(renamed)).equals(List.of("ライダーズカフェ 芦ノ湖")));

        // The edit screen's delete menu, confirmed: the folder is sent for deletion with its spot, the screens close
        // back to the my-spot list, which no longer shows it, and the my-spot search no longer finds the spot.
        openEditMenu(renamed).onClickEditFolder();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderEditFragment);
        MyFolderEditViewModel again = viewModel(root.getCurrentFragment());
        // getBaseMyFolder being non-null marks the loaded folder that the delete acts on.
        idleUntil(() -> again.getBaseMyFolder().get() != null);
        // The toolbar view model's private _selectedMenuItemEvent flow carries menu clicks. It is
        // read by reflection only to see whether anything collects it.
        Field events = com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel.class.getDeclaredField("_selectedMenuItemEvent");
        events.setAccessible(true);
        kotlinx.coroutines.flow.MutableSharedFlow<?> menu = (kotlinx.coroutines.flow.MutableSharedFlow<?>) events.get(again);
        // Waits for a collector because a value emitted into a MutableSharedFlow with no
        // subscriber and no replay is dropped, so a click sent too early could be lost.
        idleUntil(() -> menu.getSubscriptionCount().getValue() > 0);
        // The delete action reaches the menu listener as a RoboMenuItem carrying the delete id.
        again.getOnMenuItemListener().onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(com.sysazo.local.bike.R.id.menu_action_delete));
        // Waits until the confirmation is actually showing, since it arrives only after the flow's
        // collector has handled the click.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment);
        // before + 2 is the rename's merge plus this deletion's.
        assertEquals(before + 2, merges());
        idleUntil(() -> !listedFolders(root).contains("Lakes"));
        LanraZoSearchViewModel search = searchMySpots(root, "芦ノ湖");
        assertEquals(List.of(), searchedSpots(search));
    }

    @Test
    public void aFolderColourPickedInItsDialogIsSentWithTheFolder() throws Exception {
        RootActivity root = openMySpots();
        MyFolderEditFragment edit = openCreateFolder(root);
        MyFolderEditViewModel model = viewModel(edit);

        // The colour dialog names its colours and has the folder's colour (orange) checked; purple and OK take it.
        model.onClickFolderIcon();
        // The idle lets the colour dialog show, so it is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RadioButton orange = dialog.getView().findViewById(com.sysazo.local.bike.R.id.folder_icon_radio_orange);
        assertTrue(orange.isChecked());
        assertEquals(root.getString(MyFolderColor.ORANGE.getStringResId()), orange.getText().toString());
        dialog.getView().findViewById(com.sysazo.local.bike.R.id.folder_icon_radio_purple).performClick();
        // The choice takes effect only through OK; the check after it compares drawable resource
        // ids.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(MyFolderColor.PURPLE.getFolderIconResId()), model.getEditFolderIconDrawable().get());

        // Registered, the folder the stand-in answers with, and the list shows, is purple.
        register(edit, "Purple roads");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Purple roads"));
        LanraZoViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(LanraZoViewModel.class);
        // Asserts only on the matching folder row. The wait above ensured that row is listed, so
        // the assertion runs at least once.
        for (LanraZoViewItemModel item : list.getLanraZoTopItemList().getValue()) {
            if (item instanceof LanraZoViewItemModel.MyFolderModel
                    && "Purple roads".equals(((LanraZoViewItemModel.MyFolderModel) item).getMyFolder().getFolderName())) {
                // getDispIcon is the icon name the folder came back with in the list, so purple
                // must survive the round trip through the server.
                assertEquals("icon_purple", ((LanraZoViewItemModel.MyFolderModel) item).getMyFolder().getDispIcon());
            }
        }
    }

    @Test
    public void theTypeRowOpensTheTypeDialogAndTheChosenTypeComesBack() throws Exception {
        // A plus member may make either type; the new folder's type row shows my spot.
        RootActivity root = openMySpots("rider2@example.org", "ride-safe-2");
        MyFolderEditFragment edit = openCreateFolder(root);
        MyFolderEditBinding2 page = DataBindingUtil.getBinding(edit.requireView());
        // On this screen folderNameInput holds the type row's text; for a new folder it is
        // NORMAL's title resource.
        assertEquals(root.getString(MyFolderType.NORMAL.getTitleResId()), page.folderNameInput.getText().toString());

        // The type row tapped: the type dialog; its Ex row tapped closes it and the row shows Ex.
        page.folderNameInput.performClick();
        MyFolderSelectTypeDialog[] dialog = new MyFolderSelectTypeDialog[1];
        // The type dialog is a child of the edit fragment, held under its TAG; it is usable once
        // its view exists.
        idleUntil(() -> (dialog[0] = (MyFolderSelectTypeDialog) edit.getChildFragmentManager()
                .findFragmentByTag(MyFolderSelectTypeDialog.TAG)) != null && dialog[0].getView() != null);
        MyFolderSelectTypeDialogBinding types = DataBindingUtil.getBinding(dialog[0].requireView());
        assertTrue(types.exTypeBinding.getRoot().isClickable());
        types.exTypeBinding.getRoot().performClick();
        // The dialog is gone from the child manager once it closes; only then is the row's text
        // checked.
        idleUntil(() -> edit.getChildFragmentManager().findFragmentByTag(MyFolderSelectTypeDialog.TAG) == null);
        assertEquals(root.getString(MyFolderType.EX.getTitleResId()), page.folderNameInput.getText().toString());
    }

    /** Whether the main map shows a my-spot marker of the spot so named (with or without its name). */
    private static boolean markerShown(RootActivity root, String name) {
        // Looks through both marker collections of the main map's spot marker layer. A marker
        // counts only when its name matches and it is visible.
        MapFragment map = root.getMapController().getMapFragment();
        // Iterates a copy of each collection, so changes the map makes to the layer during the
        // loop do not disturb the iteration.
        for (LanraZoMarker3 marker : new ArrayList<>(map.getSpotMarkerLayer().getSpotMarkers())) {
            if (name.equals(marker.getName()) && marker.isVisible()) {
                return true;
            }
        }
        for (LanraZoMarker2 marker : new ArrayList<>(map.getSpotMarkerLayer().getFolderMarkers())) {
            if (name.equals(marker.getName()) && marker.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the folders' map display screen that names the folder. */
    private static void tapFolderSwitch(RootActivity root, String folderName) throws Exception {
        // Must be called with the map display screen current; the rows are read from its binding's
        // RecyclerView.
        RecyclerView rows = ((LanraZoMapIconDetailBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).listView;
        idleUntil(() -> rows.getAdapter().getItemCount() > 2);
        // The adapter must first report more than two rows. The list is then measured and laid out
        // at a fixed 1080 × 4000 px, because findViewHolderForAdapterPosition returns holders only
        // for positions that have been laid out.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            SettingLanraZoMapIconDetailAdapter.SettingElnoRixViewHolder row =
                    (SettingLanraZoMapIconDetailAdapter.SettingElnoRixViewHolder) rows.findViewHolderForAdapterPosition(i);
            // Rows are matched on their binding's text. The first match is clicked and the looper
            // drained, so the switch takes effect before the caller checks markers. A name with no
            // row ends in AssertionError.
            if (folderName.equals(row.getItemBinding().getText())) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row for " + folderName);
    }

    @Test
    public void aFolderSwitchedOffOnTheMapDisplayScreenHidesItsSpotsMarkersAndOnShowsThem() throws Exception {
        RootActivity root = openMySpots();
        register(openCreateFolder(root), "Passes");
        idleUntil(() -> root.getCurrentFragment() instanceof MyFolderFragment && listedFolders(root).contains("Passes"));
        registerSpot(root, "箱根", "道の駅 箱根峠", "Passes");
        // The marker must show before the switch is turned off, so the hidden check afterwards
        // reflects the switch alone.
        idleUntil(() -> markerShown(root, "道の駅 箱根峠"));

        // Settings, map, spot icons, my spots: the screen that lists the folders' switches.
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        // Each tap below is followed by an idle, so the next screen is current before its binding
        // is read: setting top, map settings, spot icon types, then the my-spot entry.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingTopBindingImpl) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).getMapButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingMapFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).spotIconTypeRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingMapIconBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).mapIconViewModel.onClickLanraZo();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingLanraZoMapIconDetailFragment);

        // The first tap turns the folder off and the second turns it back on; each marker check
        // runs right after the idle that tapFolderSwitch does itself.
        tapFolderSwitch(root, "Passes");
        assertFalse(markerShown(root, "道の駅 箱根峠"));
        tapFolderSwitch(root, "Passes");
        assertTrue(markerShown(root, "道の駅 箱根峠"));
    }
}

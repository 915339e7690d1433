/*
 * Tests group drive with Robolectric by reaching each screen's private view model through
 * reflection and calling its click handlers, with ApiServer as the backend. openGroupDrive brings
 * the app up, logging in and restarting when a member is wanted, then waits for the group drive
 * key and opens Group drive from the Other tab. awaitDetail then waits for the group page and its
 * load. groupOfAnotherRider creates a group over plain HTTP as a second device. The view helpers
 * search the drawn view tree for texts, edit fields and lists.
 */
package com.sysazo.local.bike.presentation.groupdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.GroupDriveRepository;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailFragment;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;
import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialog;
import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialogViewModel;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditFragment;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel;
import com.sysazo.local.bike.presentation.groupdrive.map.GroupDriveShowMapFragment;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopFragment;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/** Group drive from the Other menu: create a group, join one by its code, edit it, see the members on the map. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupDriveTest {

    /**
     * The base URL returned by ApiServer.start; groupOfAnotherRider builds its request URL from
     * it.
     */
    private static String server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * At most 300 rounds of 100 ms, so about 30 seconds. The failure names what was awaited and
     * the latest toast, because the screens here report errors as toasts.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** The screen's own view model (its private lazy property). */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment) throws Exception {
        // getDeclaredMethod finds only methods declared on the fragment's exact runtime class, not
        // inherited ones. T comes from the caller's target type, so a wrong type fails with a
        // ClassCastException at the assignment.
        Method get = fragment.getClass().getDeclaredMethod("getViewModel");
        get.setAccessible(true);
        return (T) get.invoke(fragment);
    }

    /**
     * Starts the program (as the member rider1 when asked), opens the Other tab and taps Group drive. The remote
     * settings the start fetches from the stand-in give the group drive's polling interval (ms) and retry count.
     */
    private static RootActivity openGroupDrive(boolean member) throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        if (member) {
            RootActivity first = root;
            // The start's member status check answers first: a later answer would undo or react to the log-in's course.
            await("the start", () -> Start.settled(first));
            // Blocks until the log-in call ends on the first activity.
            KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                    .login("rider1@example.org", "ride-safe-1").blockingGet();
            // Starts the app again so the screens come up for the logged-in member.
            root = (RootActivity) Start.run(app());
        }
        // The start-up information's key goes with the group drive requests (the stand-in refuses them without it).
        GroupDriveRepository groups = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(GroupDriveRepository.class), null);
        // Waits until the repository holds a non-empty group drive key.
        await("the start-up information's group drive key", () -> !groups.getApiKey().isEmpty());
        tapGroupDrive(root);
        return root;
    }

    private static void tapGroupDrive(RootActivity root) throws Exception {
        // The tab switch is only posted, so the idle must run before the current fragment is cast.
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        OtherTopViewModel other = viewModel((OtherTopFragment) root.getCurrentFragment());
        // Idling afterward commits the navigation this menu item triggers.
        other.onClickMenu(OtherTopItem.GroupDrive.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GroupDriveDetailViewModel awaitDetail(RootActivity root) throws Exception {
        await("the group's page", () -> root.getCurrentFragment() instanceof GroupDriveDetailFragment);
        GroupDriveDetailViewModel detail = viewModel(root.getCurrentFragment());
        // Waits for the load to end and then requires Success, so NoData or an error fails here.
        await("the group's information", () -> detail.getSearchStatus().get() != SearchStatus.Loading);
        assertEquals(SearchStatus.Success, detail.getSearchStatus().get());
        return detail;
    }

    /** The texts shown in a view and its children. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only text views that are VISIBLE themselves count, but the children of a hidden group
        // are still walked; a visible TextView inside a GONE layout is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Depth-first and exact; returns the first match, or null when there is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first EditText found depth-first, or null when there is none.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView found depth-first, or null when there is none.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Another rider's device makes a group on the stand-in and gets its code back. */
    private static String groupOfAnotherRider() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server + ApiServer.GROUP_DRIVE + "group/create").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Sends its own device key and uuid, separate from the app under test.
        http.setRequestProperty("x-api-key", "other-device-key");
        // The body is written and the stream closed before getInputStream sends the request and
        // reads the answer.
        try (OutputStream out = http.getOutputStream()) {
            out.write("{\"name\":\"ライダーB\",\"uuid\":\"other-device\",\"appVer\":\"4.6.0\",\"contentUrl\":\"http://127.0.0.1\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // The code is read from the answer's groupInfo object.
        return answer.getAsJsonObject("groupInfo").get("group_code").getAsString();
    }

    private static GroupDriveJoinDialogViewModel openJoinDialog(RootActivity root) throws Exception {
        GroupDriveTopViewModel top = viewModel(root.getCurrentFragment());
        // Idling shows the dialog, which is then looked up by its tag in the top screen's parent
        // fragment manager.
        top.onClickGroupJoin();
        shadowOf(Looper.getMainLooper()).idle();
        GroupDriveJoinDialog dialog = (GroupDriveJoinDialog) root.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("GroupDriveJoinDialog");
        assertNotNull("the join dialog", dialog);
        // The dialog's view model is a private field, so it is read through reflection.
        Field field = GroupDriveJoinDialog.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (GroupDriveJoinDialogViewModel) field.get(dialog);
    }

    @Test
    public void aMemberCreatesAGroupAndSeesItsPageAsItsLeader() throws Exception {
        RootActivity root = openGroupDrive(true);
        assertTrue(root.getCurrentFragment() instanceof GroupDriveTopFragment);
        GroupDriveTopViewModel top = viewModel(root.getCurrentFragment());

        // Calls the handler directly instead of clicking a drawn button.
        top.onClickGroupCreate();

        GroupDriveDetailViewModel detail = awaitDetail(root);
        String code = detail.getGroupCode().get();
        assertNotNull(code);
        assertTrue(detail.isGroupLeader().get());
        // The creator is the group's only member and its leader.
        assertEquals(1, detail.getMemberCount().get());
        assertEquals("リーダー", detail.getUserName().get());
        // Creating a group also adds the dialog that shows the invite code.
        assertNotNull("the invite code dialog", root.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("GroupDriveGroupCreatedDialog"));

        // Back on the Other menu, Group drive opens the saved group's page at once.
        tapGroupDrive(root);
        assertEquals(code, awaitDetail(root).getGroupCode().get());
    }

    /** The top's create and join buttons and the group page's buttons show their words; create, tapped, makes a group. */
    @Test
    public void theGroupDriveButtonsShowTheirWords() throws Exception {
        RootActivity root = openGroupDrive(true);
        View top = root.getCurrentFragment().requireView();
        assertNotNull(withText(top, app().getString(R.string.group_drive_top_join_button)));
        // Unlike the other tests, this clicks the drawn create button, which also exercises the
        // button's link to its handler.
        TextView create = withText(top, app().getString(R.string.group_drive_top_create_button));
        assertTrue(create.isEnabled());
        create.performClick();
        awaitDetail(root);
        // The group page must show both of its button labels among its visible texts.
        List<String> page = texts(root.getCurrentFragment().requireView());
        assertTrue(page.toString(), page.contains(app().getString(R.string.label_group_drive_map))
                && page.contains(app().getString(R.string.label_route_search)));
    }

    /** The top's join word opens the join dialog: its title, explanation and join button show their words; the code typed in joins. */
    @Test
    public void aMemberJoinsAnotherRidersGroupByItsCode() throws Exception {
        // The other device's group must exist before this app starts and joins it.
        String code = groupOfAnotherRider();
        RootActivity root = openGroupDrive(true);
        String joinWord = app().getString(R.string.group_drive_top_join_button);
        withText(root.getCurrentFragment().requireView(), joinWord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shown last, opened by the click above.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> words = texts(dialog);
        assertTrue(words.toString(), words.contains(app().getString(R.string.group_drive_join_dialog_title))
                && words.contains(app().getString(R.string.group_drive_join_dialog_explanation)));
        TextView join = withText(dialog, joinWord);
        // The join button must be shown, laid out with a height above zero and enabled.
        assertTrue(join.isShown() && join.getHeight() > 0 && join.isEnabled());

        // The code is typed into the first edit field in the dialog.
        editIn(dialog).setText(code);
        join.performClick();

        GroupDriveDetailViewModel detail = awaitDetail(root);
        assertEquals(code, detail.getGroupCode().get());
        assertFalse(detail.isGroupLeader().get());
        // Joining makes two members, and the joiner is not the leader.
        assertEquals(2, detail.getMemberCount().get());
        assertEquals("ゲスト", detail.getUserName().get());
        // The page's member list draws a row for each member (neither has reported a status yet).
        RecyclerView members = recyclerIn(root.getCurrentFragment().requireView());
        // Child 0 is this member and child 1 is the other rider.
        await("the member rows", () -> members.getChildCount() == 2);
        assertTrue(texts(members.getChildAt(0)).contains("ゲスト"));
        assertTrue(texts(members.getChildAt(1)).contains("ライダーB"));
    }

    @Test
    public void joiningNeedsAKnownCodeAndCreatingNeedsAnAccount() throws Exception {
        // A guest has no account, so the create handler must lead to neither the top nor the group
        // page.
        RootActivity guest = openGroupDrive(false);
        ((GroupDriveTopViewModel) viewModel(guest.getCurrentFragment())).onClickGroupCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guest.getCurrentFragment() instanceof GroupDriveTopFragment);
        assertFalse(guest.getCurrentFragment() instanceof GroupDriveDetailFragment);

        RootActivity root = openGroupDrive(true);
        GroupDriveJoinDialogViewModel join = openJoinDialog(root);
        join.getInviteCode().set("");
        join.onClickJoin();
        // The toast is read right away, with no wait, so the empty code must be rejected before
        // any request is sent.
        assertEquals(app().getString(R.string.group_drive_join_dialog_error_message), ShadowToast.getTextOfLatestToast());

        join.getInviteCode().set("NO-SUCH-GROUP");
        join.onClickJoin();
        // The unknown code's error comes back in a later toast, so this waits for it; the app
        // stays on the top.
        await("the server's answer", () -> "グループが見つかりません".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.getCurrentFragment() instanceof GroupDriveTopFragment);

    }

    @Test
    public void theLeaderRenamesTheGroupAndShowsItsMembersOnTheMap() throws Exception {
        RootActivity root = openGroupDrive(true);
        ((GroupDriveTopViewModel) viewModel(root.getCurrentFragment())).onClickGroupCreate();
        awaitDetail(root);
        ((GroupDriveDetailFragment) root.getCurrentFragment()).selectedMenuItem(R.id.menu_action_edit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof GroupDriveEditFragment);
        GroupDriveEditViewModel edit = viewModel(root.getCurrentFragment());

        edit.getGroupName().set("箱根ツーリング");
        // After the change the app returns to the group page, which loads again with the new name.
        edit.onClickChangeButton();

        GroupDriveDetailViewModel detail = awaitDetail(root);
        assertEquals("箱根ツーリング", detail.getGroupName().get());

        // Showing every member's location must open the map screen.
        detail.onClickAllMemberLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof GroupDriveShowMapFragment);
    }
}

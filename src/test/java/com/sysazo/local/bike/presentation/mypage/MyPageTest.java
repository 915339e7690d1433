package com.sysazo.local.bike.presentation.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MyPageBinding;
import com.sysazo.local.bike.presentation.setting.garage.SettingGarageFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import billing.PurchaseManager;
import billing.PurchaseOperation;
import browser.ShadowLocalWebView;
import com.android.billingclient.api.Purchase;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.infra.database.garage.GarageDatabase;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.EmergencySettingSheetFragment;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditFragment;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditFragmentDirections;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditItem;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterFragment;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeUiModel;
import androidx.core.os.BundleKt;
import org.robolectric.shadows.ShadowToast;
import com.sysazo.local.bike.data.billing.PurchaseData;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity;
import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.member.MemberFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditFragmentDirections;
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.data.garage.BodyType;
import com.sysazo.local.bike.data.garage.FuelType;
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel;
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel;
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeFragment;
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel;
import com.sysazo.local.bike.presentation.mypage.nicknameedit.NicknameEditFragment;
import com.sysazo.local.bike.presentation.mypage.nicknameedit.NicknameEditViewModel;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopFragment;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.premium.PremiumTopWebViewFragment;
import com.sysazo.local.bike.presentation.webview.WebViewFragment;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import start.Start;

/**
 * My page, the member's profile and bikes, and the Premium tab's courses, from the start: a rider logs in, opens the
 * Other menu's entries or the Premium tab and does what the screens offer. Profiles, garages, bike models, member pages
 * and purchase verification come from the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPageTest {
    // The server's stored edits last for the class (one server): each test that changes a profile or a garage has an
    // account of its own (rider5: nickname register, rider6: nickname update and the garage limit, rider7: bike add, rider8: the downgrade, rider9: the bike list edit).

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** How many collectors my page's one-off events (MyPageTopViewModel's private _event flow, no replay) have. */
    public static int eventCollectors(MyPageTopViewModel viewModel) {
        try {
            Field events = MyPageTopViewModel.class.getDeclaredField("_event");
            events.setAccessible(true);
            return ((MutableSharedFlow<?>) events.get(viewModel)).getSubscriptionCount().getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idleFor(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The fragment's own view model (its private viewModel property). */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Object fragment) {
        try {
            for (Class<?> c = fragment.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals("getViewModel") && m.getParameterCount() == 0) {
                        m.setAccessible(true);
                        return (T) m.invoke(fragment);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no view model in " + fragment);
    }

    /** Starts the program and logs in with the account's id and password (none: a guest). */
    private static RootActivity start(String loginId, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        if (loginId != null) {
            // The start's member status check answers first: a later answer would undo or react to the log-in's course.
            idleUntil(() -> Start.settled(root));
            KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                    .login(loginId, password).blockingGet();
        }
        return root;
    }

    /** Taps an entry of the Other menu; returns the screen it opens. */
    private static Fragment openFromOtherMenu(RootActivity root, OtherTopItem item) throws Exception {
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        idleUntil(() -> root.getCurrentFragment() instanceof OtherTopFragment);
        Fragment other = root.getCurrentFragment();
        ((OtherTopViewModel) viewModel(other)).onClickMenu(item);
        idleUntil(() -> root.getCurrentFragment() != other);
        return root.getCurrentFragment();
    }

    /** The profile screen (the Other menu's car information entry), once its profile has loaded. */
    private static MyPageTopViewModel openProfile(RootActivity root) throws Exception {
        Fragment top = openFromOtherMenu(root, OtherTopItem.CarInfo.INSTANCE);
        assertTrue(top instanceof MyPageTopFragment);
        // Loaded and collecting its events, as it is once a rider sees it: a tap's event reaches the screen. The
        // screen shown is asked each time (a screen made again has a view model of its own).
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment && loaded(viewModel(root.getCurrentFragment())));
        return viewModel(root.getCurrentFragment());
    }

    private static boolean loaded(MyPageTopViewModel vm) {
        return !vm.getUiState().getValue().isLoading() && eventCollectors(vm) > 0;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The HTML the fragment's web view got from the stand-in. */
    private static String page(Fragment fragment) throws InterruptedException {
        WebView view = webView(fragment.requireView());
        ShadowLocalWebView shadow = Shadow.extract(view);
        idleUntil(() -> shadow.getLastPage() != null);
        return shadow.getLastPage();
    }

    private static long requests(String path) {
        return ApiServer.requests().stream().filter(r -> r.contains(path)).count();
    }

    // Job 1: my page and the member account pages.

    @Test
    public void theProfileShowsTheMembersNicknameBikesAndCourseAndOpensTheAccountPage() throws Exception {
        RootActivity root = start("rider1@example.org", "ride-safe-1");
        MyPageTopViewModel top = openProfile(root);
        idleUntil(() -> !top.getUiState().getValue().getBikes().isEmpty());
        MyPageTopViewModel.UiState state = top.getUiState().getValue();
        assertEquals("ライダー一号", state.getNickname());
        assertEquals("1520.5", state.getTotalDistance());
        assertTrue(state.isRegistered());
        assertEquals("プレミアム会員", state.getCourseName());
        assertEquals(1, state.getBikes().size());
        assertEquals("ハヤテ", state.getBikes().get(0).getNickname());
        assertTrue(state.getBikes().get(0).isMain());

        // The member information row: the member page, asked for the member's information.
        top.onMemberInfoClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MemberFragment);
        Fragment member = root.getCurrentFragment();
        // The web view sends the device's cookie (set at the log-in) with the page's request: the page names the rider.
        String memberPage = page(member);
        assertTrue(memberPage, memberPage.contains("会員情報") && memberPage.contains("rider1@example.org")
                && memberPage.contains("プレミアムコース"));
        assertTrue(webView(member.requireView()).getUrl(), webView(member.requireView()).getUrl().contains("flow=member_info"));
    }

    /** What the profile and my page show follows the account: no profile yet, a free member, a guest. */
    @Test
    public void theProfileAndMyPageFollowTheAccount() throws Exception {
        // A guest's my page offers the log-in row; the car information entry opens the ID page instead of the profile.
        RootActivity guest = start(null, null);
        MyPageViewModel myPage = viewModel(openFromOtherMenu(guest, OtherTopItem.MyPage.INSTANCE));
        idleUntil(() -> myPage.getAdapter().getItemCount() > 0);
        List<MyPageItemType> rows = rowTypes(myPage);
        assertTrue(rows.toString(), rows.contains(MyPageItemType.LOG_IN) && rows.contains(MyPageItemType.ACCOUNT_INFO_FREE));
        Fragment idPage = openFromOtherMenu(guest, OtherTopItem.CarInfo.INSTANCE);
        assertFalse(idPage instanceof MyPageTopFragment);
        WebView idView = webView(idPage.requireView());
        idleUntil(() -> idView.getUrl() != null);
        assertEquals(com.sysazo.local.bike.infra.net.url.MemberPageUrls.SYSAZO_ID_INTRO.getPath(),
                idView.getUrl().replaceAll("^.*/api/", "").replaceAll("\\?.*$", ""));

        // A free member without a profile (the server answers 403): not registered, no nickname, the free course and
        // the flag that hides the members' parts.
        MyPageTopViewModel free = openProfile(start("rider3@example.org", "ride-safe-3"));
        assertFalse(free.getUiState().getValue().isRegistered());
        assertEquals("", free.getUiState().getValue().getNickname());
        assertEquals("無料会員", free.getUiState().getValue().getCourseName());
        assertTrue(free.getUiState().getValue().isFreeOrNoMember());
    }

    /** My page shows its rows in its list; the rider taps the my-location icon row and its page opens. */
    @Test
    public void myPageShowsItsRowsAndARowTappedOpensItsPage() throws Exception {
        RootActivity root = start("rider1@example.org", "ride-safe-1");
        Fragment myPage = openFromOtherMenu(root, OtherTopItem.MyPage.INSTANCE);
        MyPageViewModel model = viewModel(myPage);
        idleUntil(() -> model.getAdapter().getItemCount() > 0);
        RecyclerView list = ((MyPageBinding) DataBindingUtil.getBinding(myPage.requireView())).menuList;
        idleUntil(() -> list.getChildCount() > 0);
        String icon = root.getString(R.string.my_page_user_location_setting);
        List<String> shown = Start.texts(list);
        assertTrue(shown.toString(), shown.contains(root.getString(R.string.my_page_data)) && shown.contains(icon));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Start.texts(list.getChildAt(i)).contains(icon)) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(row.isEnabled());
        row.performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingGarageFragment);
    }

    /**
     * A guest signs in on my page's log-in page (the site's form, a wrong password first) and the app's own status check
     * makes it a member; the member information page's sign-out link makes it a guest again.
     */
    @Test
    public void aGuestSignsInOnTheLogInPageAndOutFromTheMemberInformation() throws Exception {
        RootActivity root = start(null, null);
        MemberRepository member = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null);
        MyPageViewModel myPage = viewModel(openFromOtherMenu(root, OtherTopItem.MyPage.INSTANCE));
        myPage.showLogInPage();
        idleUntil(() -> root.getCurrentFragment() instanceof WebViewFragment);
        WebView view = webView(root.getCurrentFragment().requireView());
        ShadowLocalWebView login = Shadow.extract(view);
        // The renderer reports each page's start and finish to the app's web view client.
        login.performSuccessfulPageLoadClientCallbacks();
        idleUntil(() -> login.getLastPage() != null && login.getLastPage().contains("name=\"password\""));
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(login.getLastPage());
        assertTrue(login.getLastPage(), form.find());

        // The rider fills the form in and sends it: the page posts it.
        view.postUrl(form.group(1), "loginId=rider6%40example.org&password=wrong-pass-6".getBytes(StandardCharsets.UTF_8));
        idleFor(20);
        assertTrue(login.getLastPage(), login.getLastStatus() == 401 && login.getLastPage().contains("パスワードが違います"));
        assertTrue(member.isNoMember());
        view.postUrl(form.group(1), "loginId=rider6%40example.org&password=ride-safe-6".getBytes(StandardCharsets.UTF_8));
        // The status check's answer makes the app a member and closes the log-in page.
        idleUntil(() -> member.isMember() && !(root.getCurrentFragment() instanceof WebViewFragment));
        MyPageViewModel signedIn = viewModel(openFromOtherMenu(root, OtherTopItem.MyPage.INSTANCE));
        idleUntil(() -> signedIn.getAdapter().getItemCount() > 0);
        List<MyPageItemType> rows = rowTypes(signedIn);
        assertTrue(rows.toString(), rows.contains(MyPageItemType.ACCOUNT_INFO_MEMBER) && !rows.contains(MyPageItemType.LOG_IN));

        openProfile(root).onMemberInfoClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MemberFragment);
        WebView info = webView(root.getCurrentFragment().requireView());
        ShadowLocalWebView infoPage = Shadow.extract(info);
        infoPage.performSuccessfulPageLoadClientCallbacks();
        Matcher signOut = Pattern.compile("href=\"([^\"]+)\">ログアウト").matcher(page(root.getCurrentFragment()));
        assertTrue(infoPage.getLastPage(), signOut.find());
        // The rider taps the link: the view hands it to the app's client.
        infoPage.getWebViewClient().shouldOverrideUrlLoading(info, signOut.group(1));
        idleUntil(member::isNoMember);
    }

    @SuppressWarnings("unchecked")
    private static List<MyPageItemType> rowTypes(MyPageViewModel myPage) throws Exception {
        java.lang.reflect.Field field = myPage.getAdapter().getClass().getDeclaredField("itemList");
        field.setAccessible(true);
        List<MyPageItemType> types = new ArrayList<>();
        for (Object item : (List<Object>) field.get(myPage.getAdapter())) {
            for (Method m : item.getClass().getMethods()) {
                if (m.getName().equals("getItemType")) {
                    types.add((MyPageItemType) m.invoke(item));
                }
            }
        }
        return types;
    }

    // Job 2: bikes and profile.

    @Test
    public void aNicknameIsRegisteredStoredAndShownBack() throws Exception {
        RootActivity root = start("rider5@example.org", "ride-safe-5");
        MyPageTopViewModel top = openProfile(root);
        top.onNicknameEditClick();
        idleUntil(() -> root.getCurrentFragment() instanceof NicknameEditFragment);
        NicknameEditViewModel edit = viewModel(root.getCurrentFragment());
        long registers = requests("users/profile/register");
        edit.updateNickname("風のライダー");
        edit.save();
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment);
        assertEquals(registers + 1, requests("users/profile/register"));
        MyPageTopViewModel back = viewModel(root.getCurrentFragment());
        idleUntil(() -> "風のライダー".equals(back.getUiState().getValue().getNickname()));
        assertTrue(back.getUiState().getValue().isRegistered());

        // An image the photo picker hands over is registered, and the profile then names it.
        back.uploadProfileImage(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        idleUntil(() -> back.getUiState().getValue().getIconPath() != null);
        assertTrue(back.getUiState().getValue().getHasProfileImage());
        assertEquals(1, requests("users/profile/image/register"));
    }

    /** The nickname's rules: a blank one and one over 30 characters are not sent; a registered member's is an update. */
    @Test
    public void aNicknameIsCheckedAndARegisteredOneIsUpdated() throws Exception {
        RootActivity root = start("rider6@example.org", "ride-safe-6");
        MyPageTopViewModel top = openProfile(root);
        top.onNicknameEditClick();
        idleUntil(() -> root.getCurrentFragment() instanceof NicknameEditFragment);
        NicknameEditViewModel edit = viewModel(root.getCurrentFragment());
        assertEquals("六号", edit.getUiState().getValue().getNickname());
        long updates = requests("users/profile/update");

        edit.updateNickname("   ");
        edit.save();
        assertEquals("ニックネームを入力してください", edit.getUiState().getValue().getNicknameError());
        edit.updateNickname("あ".repeat(31));
        assertEquals("   ", edit.getUiState().getValue().getNickname());
        idleFor(10);
        assertEquals(updates, requests("users/profile/update"));

        edit.updateNickname("六号改");
        edit.save();
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment);
        assertEquals(updates + 1, requests("users/profile/update"));
        MyPageTopViewModel back = viewModel(root.getCurrentFragment());
        idleUntil(() -> "六号改".equals(back.getUiState().getValue().getNickname()));
    }

    @Test
    public void aBikePickedFromTheModelSearchIsStoredAndShownInTheGarage() throws Exception {
        RootActivity root = start("rider7@example.org", "ride-safe-7");
        MyPageTopViewModel top = openProfile(root);
        idleUntil(() -> top.getUiState().getValue().getBikes().size() == 1);
        top.onAddBikeClick();
        idleUntil(() -> root.getCurrentFragment() instanceof BikeEditFragment);
        BikeEditFragment edit = (BikeEditFragment) root.getCurrentFragment();
        BikeEditViewModel bike = viewModel(edit);

        // The model row opens the model search, which lists the stand-in's bike models; the rider picks one.
        NavHostFragment.findNavController(edit).navigate(BikeEditFragmentDirections.toBikeModelSearch());
        idleUntil(() -> root.getCurrentFragment() instanceof BikeModelSearchFragment);
        BikeModelSearchViewModel search = viewModel(root.getCurrentFragment());
        idleUntil(() -> !search.getUiState().getValue().getFilteredBikes().isEmpty());
        search.onQueryChanged("MT");
        idleUntil(() -> search.getUiState().getValue().getFilteredBikes().size() == 1);
        BikeModelEntity mt09 = search.getUiState().getValue().getFilteredBikes().get(0);
        assertEquals("MT-09", mt09.getModelName());
        search.selectBike(mt09);
        idleUntil(() -> root.getCurrentFragment() instanceof BikeEditFragment);
        idleUntil(() -> "MT-09".equals(bike.getUiState().getValue().getModelName()));
        assertEquals("2003", bike.getUiState().getValue().getModelId());
        assertEquals("900", bike.getUiState().getValue().getEngineSize());

        bike.updateNickname("青い風");
        bike.save();
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment);
        MyPageTopViewModel back = viewModel(root.getCurrentFragment());
        idleUntil(() -> back.getUiState().getValue().getBikes().size() == 2);
        GarageEntity added = back.getUiState().getValue().getBikes().stream()
                .filter(b -> b.getNickname().equals("青い風")).findFirst().orElseThrow();
        assertEquals("MT-09", added.getModelName());
        assertEquals("900", added.getEngineSize());
        assertFalse(added.isMain());

        // The new bike made the main bike (after the first-time tips): the other one is main no longer.
        back.setMainBikeConfirmed(added);
        idleUntil(() -> back.getUiState().getValue().getBikes().stream().anyMatch(b -> b.getNickname().equals("青い風") && b.isMain()));
        assertTrue(back.getUiState().getValue().getBikes().stream().noneMatch(b -> b.getNickname().equals("ナナ") && b.isMain()));
    }

    /** An existing bike's VIN, body type and fuel are set on their own screens and kept with the bike after its update. */
    @Test
    public void aBikesVinBodyTypeAndFuelAreSetOnTheirScreensAndKept() throws Exception {
        RootActivity root = start("rider7@example.org", "ride-safe-7");
        MyPageTopViewModel top = openProfile(root);
        idleUntil(() -> top.getUiState().getValue().getBikes().stream().anyMatch(b -> b.getGarageId() == 103));
        top.onBikeEditClick(top.getUiState().getValue().getBikes().stream().filter(b -> b.getGarageId() == 103).findFirst().orElseThrow());
        idleUntil(() -> root.getCurrentFragment() instanceof BikeEditFragment);
        BikeEditFragment edit = (BikeEditFragment) root.getCurrentFragment();
        BikeEditViewModel bike = viewModel(edit);
        assertEquals("ナナ", bike.getUiState().getValue().getNickname());

        NavHostFragment.findNavController(edit).navigate(BikeEditFragmentDirections.toBikeVinSetting().setCurrentVin(""));
        idleUntil(() -> root.getCurrentFragment() instanceof BikeVinSettingFragment);
        BikeVinSettingViewModel vin = viewModel(root.getCurrentFragment());
        vin.onDecideClick();
        idleFor(10);
        assertTrue(root.getCurrentFragment() instanceof BikeVinSettingFragment);
        vin.onVinChange("NC42-7654321");
        vin.onDecideClick();
        idleUntil(() -> "NC42-7654321".equals(bike.getUiState().getValue().getVin()));

        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BikeEditFragmentDirections.toBikeBodyTypeSetting().setCurrentBodyType(""));
        idleUntil(() -> root.getCurrentFragment() instanceof BikeBodyTypeSettingFragment);
        BikeBodyTypeSettingViewModel body = viewModel(root.getCurrentFragment());
        body.onBodyTypeSelect(BodyType.TRIKE);
        body.onDecideClick();
        idleUntil(() -> BodyType.TRIKE.getId().equals(bike.getUiState().getValue().getVehicleBodyType()));

        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BikeEditFragmentDirections.toBikeFuelSetting().setCurrentFuelType(""));
        idleUntil(() -> root.getCurrentFragment() instanceof BikeFuelSettingFragment);
        BikeFuelSettingViewModel fuel = viewModel(root.getCurrentFragment());
        fuel.onFuelTypeSelect(FuelType.HYBRID);
        fuel.onDecideClick();
        idleUntil(() -> FuelType.HYBRID.getId().equals(bike.getUiState().getValue().getFuelType()));

        long updates = requests("my-garage/update");
        bike.save();
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment);
        assertEquals(updates + 1, requests("my-garage/update"));
        MyPageTopViewModel back = viewModel(root.getCurrentFragment());
        idleUntil(() -> back.getUiState().getValue().getBikes().stream().anyMatch(b -> b.getGarageId() == 103 && "NC42-7654321".equals(b.getVin())));
        GarageEntity kept = back.getUiState().getValue().getBikes().stream().filter(b -> b.getGarageId() == 103).findFirst().orElseThrow();
        assertEquals(BodyType.TRIKE.getId(), kept.getVehicleBodyType());
        assertEquals(FuelType.HYBRID.getId(), kept.getFuelType());
    }

    /** A bike needs a model; a premium member's garage holds two bikes, after which adding offers the Plus course. */
    @Test
    public void aBikeNeedsAModelAndTheGarageKeepsTheCoursesLimit() throws Exception {
        RootActivity root = start("rider6@example.org", "ride-safe-6");
        MyPageTopViewModel top = openProfile(root);
        idleUntil(() -> top.getUiState().getValue().getBikes().size() == 1);
        top.onAddBikeClick();
        idleUntil(() -> root.getCurrentFragment() instanceof BikeEditFragment);
        BikeEditViewModel bike = viewModel(root.getCurrentFragment());
        long inserts = requests("my-garage/insert");
        bike.updateNickname("名前だけ");
        bike.save();
        assertEquals("車種を選択してください", bike.getUiState().getValue().getErrorMessage());
        bike.updateModelName("CB400");
        bike.updateModelId("2002");
        bike.updateEngineSize("400");
        bike.save();
        idleUntil(() -> root.getCurrentFragment() instanceof MyPageTopFragment);
        assertEquals(inserts + 1, requests("my-garage/insert"));
        MyPageTopViewModel back = viewModel(root.getCurrentFragment());
        idleUntil(() -> back.getUiState().getValue().getBikes().size() == 2);

        back.onAddBikeClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MemberCourseIntroductionWebViewFragment);
        String page = page(root.getCurrentFragment());
        assertTrue(page, page.contains("プレミアムプラスコース") && !page.contains("purchaseId=monthly_370"));
    }

    /** A free member with more bikes than the free course holds is sent to the downgrade, keeps one, and the other is scrapped. */
    @Test
    public void aFreeMemberOverTheLimitKeepsOneBikeAndTheOtherIsScrapped() throws Exception {
        RootActivity root = start("rider8@example.org", "ride-safe-8");
        openFromOtherMenu(root, OtherTopItem.CarInfo.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof DowngradeFragment);
        DowngradeViewModel downgrade = viewModel(root.getCurrentFragment());
        idleUntil(() -> downgrade.getUiState().getValue() instanceof DowngradeViewModel.UiState.ExcessDetected);
        DowngradeViewModel.UiState.ExcessDetected excess = (DowngradeViewModel.UiState.ExcessDetected) downgrade.getUiState().getValue();
        assertEquals(1, excess.getMaxKeepCount());
        assertTrue(excess.isFreeUser());
        assertEquals(2, excess.getBikes().size());
        long scraps = requests("bike/status/update");

        // Choosing the one bike to keep asks to confirm; confirming scraps the other and closes the screen.
        downgrade.toggleBikeSelection(105);
        assertTrue(downgrade.getDialogState().getValue() instanceof DowngradeViewModel.DialogState.ConfirmKeep);
        downgrade.confirmDeletion();
        idleUntil(() -> !(root.getCurrentFragment() instanceof DowngradeFragment));
        assertEquals(scraps + 1, requests("bike/status/update"));
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.contains("bikeId=1104") && r.contains("isScrapped=true")));
    }

    /** How many collectors a view model's one-off events (its private, replay-less flow of the given name) have. */
    private static int collectors(Object viewModel, String flow) {
        try {
            Field events = viewModel.getClass().getDeclaredField(flow);
            events.setAccessible(true);
            return ((MutableSharedFlow<?>) events.get(viewModel)).getSubscriptionCount().getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void awaitToast(int message) throws InterruptedException {
        String text = RuntimeEnvironment.getApplication().getString(message);
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the profile, the registration sheet's answer, then the basic information's next: the bike list edit. */
    private static BikeListEditViewModel openBikeListEdit(RootActivity root) throws Exception {
        openProfile(root);
        root.getCurrentFragment().getParentFragmentManager().setFragmentResult(EmergencySettingSheetFragment.REQUEST_KEY,
                BundleKt.bundleOf(new kotlin.Pair<>(EmergencySettingSheetFragment.RESULT_KEY_ACTION, EmergencySettingSheetFragment.RESULT_ACTION_REGISTRATION),
                        new kotlin.Pair<>(EmergencySettingSheetFragment.RESULT_KEY_IS_NEW, true)));
        idleUntil(() -> root.getCurrentFragment() instanceof EmergencyCallBasicInfoSettingFragment);
        EmergencyCallBasicInfoSettingViewModel basic = viewModel(root.getCurrentFragment());
        idleUntil(() -> collectors(basic, "_action") > 0);
        basic.onFullNameChange("ヤマダ　タロウ");
        basic.onPhoneNumberChange("090-1234-5678");
        basic.onNext();
        idleUntil(() -> root.getCurrentFragment() instanceof BikeListEditFragment);
        BikeListEditViewModel list = viewModel(root.getCurrentFragment());
        idleUntil(() -> collectors(list, "_action") > 0);
        return list;
    }

    /**
     * The emergency call registration from the profile (the registration sheet's answer) goes through the basic
     * information to the bike list edit; each bike is set up there (VIN, body type, fuel) before it goes on to the main
     * bike register, where the main bike is chosen and kept on the device.
     */
    @Test
    public void theBikeListEditSetsUpEachBikeAndTheMainBikeIsRegistered() throws Exception {
        RootActivity root = start("rider9@example.org", "ride-safe-9");
        BikeListEditViewModel list = openBikeListEdit(root);
        idleUntil(() -> list.getUiState().getValue().getBikeList().size() == 2);
        assertTrue(list.getUiState().getValue().isNew());
        // Bikes without their emergency details do not go on.
        list.onNextClick();
        awaitToast(R.string.bike_list_edit_alert_not_set);
        assertTrue(root.getCurrentFragment() instanceof BikeListEditFragment);

        // A bike's row opens its edit screen; what is set there is kept and the list, told of the update, reads it again.
        for (BikeListEditItem item : list.getUiState().getValue().getBikeList()) {
            GarageEntity garage = item.getGarage();
            NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BikeListEditFragmentDirections.toBikeEditFromListEdit()
                    .setGarageId(garage.getGarageId()).setBikeId(garage.getBikeId()).setIsEmergencyInitialize(true));
            idleUntil(() -> root.getCurrentFragment() instanceof BikeEditFragment);
            BikeEditViewModel bike = viewModel(root.getCurrentFragment());
            idleUntil(() -> collectors(bike, "_event") > 0);
            bike.updateVin("VIN-" + garage.getBikeId());
            bike.updateVehicleBodyType(BodyType.TRIKE.getId());
            bike.updateFuelType(FuelType.HYBRID.getId());
            bike.save();
            idleUntil(() -> root.getCurrentFragment() instanceof BikeListEditFragment && list.getUiState().getValue().getBikeList().stream()
                    .anyMatch(b -> b.getGarage().getGarageId() == garage.getGarageId() && b.isEmergencyCallConfigured()));
        }
        list.onNextClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MainBikeRegisterFragment);
        MainBikeRegisterViewModel main = viewModel(root.getCurrentFragment());
        idleUntil(() -> main.getUiState().getValue().getBikeList().size() == 2 && collectors(main, "_toastEvent") > 0);
        assertTrue(main.getUiState().getValue().isNew());

        // No main bike yet: next is refused; a bike without an engine size cannot be the main one.
        main.onNextClick();
        awaitToast(R.string.main_bike_register_alert_not_set);
        MainBikeUiModel noEngine = main.getUiState().getValue().getBikeList().stream()
                .filter(b -> b.getBikeData().getGarageId() == 107).findFirst().orElseThrow();
        main.updateMainBike(noEngine);
        awaitToast(R.string.main_bike_register_alert_engine_size_unset);
        assertFalse(main.hasMainBike());

        MainBikeUiModel cb400 = main.getUiState().getValue().getBikeList().stream()
                .filter(b -> b.getBikeData().getGarageId() == 106).findFirst().orElseThrow();
        main.updateMainBike(cb400);
        idleUntil(main::hasMainBike);
        GarageDatabase garages = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(GarageDatabase.class), null);
        GarageEntity stored = (GarageEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> garages.garageDao().getMainBike(continuation));
        assertEquals(106, stored.getGarageId());
        assertEquals("VIN-1106", stored.getVin());
    }

    /** A member with no bike is told to add one before the list goes on. */
    @Test
    public void theBikeListEditWithoutBikesAsksForOne() throws Exception {
        RootActivity root = start("rider5@example.org", "ride-safe-5");
        BikeListEditViewModel list = openBikeListEdit(root);
        idleFor(20);
        assertTrue(list.getUiState().getValue().getBikeList().isEmpty());
        list.onNextClick();
        awaitToast(R.string.bike_list_edit_alert_add_bike);
        assertTrue(root.getCurrentFragment() instanceof BikeListEditFragment);
    }

    // Job 3: the Premium tab and purchases.

    @Test
    public void thePremiumTabOffersTheCoursesAndAPurchaseWithoutAStoreBuysNothing() throws Exception {
        RootActivity root = start(null, null);
        root.viewModel.onTabSelected(NavigationTab.PREMIUM);
        idleUntil(() -> root.getCurrentFragment() instanceof PremiumTopWebViewFragment);
        PremiumTopWebViewFragment premium = (PremiumTopWebViewFragment) root.getCurrentFragment();
        String page = page(premium);
        Matcher link = Pattern.compile("href=\"(device:billing\\?purchaseId=yearly_8000[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());

        // The page's purchase link goes to the app's billing action; no store answers here, so nothing is bought.
        PurchaseManager billing = premium.getBillingManager();
        List<Object> snacks = Collections.synchronizedList(new ArrayList<>());
        Job collector = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> billing.getShowErrorSnack().collect((value, c) -> {
                    snacks.add(value);
                    return Unit.INSTANCE;
                }, continuation));
        long verifies = requests("account/google/subscription/v2");
        premium.execDeviceAction(link.group(1).replace("&amp;", "&"));
        idleUntil(() -> !snacks.isEmpty());
        collector.cancel(null);
        assertEquals(verifies, requests("account/google/subscription/v2"));
        assertTrue(KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null).isNoMember());
    }

    private static PurchaseData verify(PurchaseManager billing, Purchase... purchases) throws Exception {
        return (PurchaseData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                billing.postAcknowledgeData(List.of(purchases), PurchaseOperation.PURCHASE, null, "premium_tab", "", continuation));
    }

    private static Purchase purchase(String orderId, String productId, String token) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\""
                + token + "\",\"purchaseState\":0}", "signature");
    }

    /** The server verifies only what the store sold to this account: the test hands the app's verify call a purchase itself. */
    @Test
    public void thePurchaseVerifyAcceptsOnlyTheStoresPurchaseOfThisAccount() throws Exception {
        RootActivity root = start("rider1@example.org", "ride-safe-1");
        root.viewModel.onTabSelected(NavigationTab.PREMIUM);
        idleUntil(() -> root.getCurrentFragment() instanceof PremiumTopWebViewFragment);
        PremiumTopWebViewFragment premium = (PremiumTopWebViewFragment) root.getCurrentFragment();
        PurchaseManager billing = premium.getBillingManager();

        assertEquals("PURCHASE", verify(billing, purchase("GPA.0000-0000-0000-00002", "monthly_370", "token-rider1-monthly-370")).getStatus());
        assertEquals("NO_RECEIPT", verify(billing, purchase("GPA.0000-0000-0000-09999", "monthly_370", "token-never-sold")).getStatus());
        assertEquals("NO_RECEIPT", verify(billing, purchase("GPA.0000-0000-0000-00002", "yearly_8000", "token-rider1-monthly-370")).getStatus());
        PurchaseData other = verify(billing, purchase("GPA.0000-0000-0000-00001", "yearly_8000", "token-rider2-yearly-8000"));
        assertEquals("OTHER_PURCHASED", other.getStatus());
        assertNotNull(other.getMessage());
        assertEquals("BAD_REQUEST", verify(billing).getStatus());
        assertNull(verify(billing, purchase("GPA.0000-0000-0000-00002", "monthly_370", "token-rider1-monthly-370")).getMessage());
    }
}

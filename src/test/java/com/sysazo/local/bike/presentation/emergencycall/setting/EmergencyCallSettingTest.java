/*
 * Tests the emergency call settings under Robolectric with a paused main looper against ApiServer.
 * start logs a member in. openSetting goes Other menu, car information, my page and then the
 * emergency call setting row. open follows the setting screen's NavDirections and waits for the
 * target fragment. Fragments whose view model is private are reached through the reflective
 * viewModel helper. The stored values are read and written through the activity's
 * EmergencyCallInfoUseCase. The tests cover basic information and mail saved and shown again,
 * invalid input refused with toasts and nothing stored, an SOS from the map later listed in the
 * history, and a transfer code issued and then used to restore cleared settings and the bike's
 * details.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import apiserver.ApiServer;
import apiserver.EmergencyCallApi;
import app.navrail.NavigationTab;
import com.google.gson.JsonObject;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.garage.GarageDatabase;
import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallFragment;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallUiState;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyCallHistoryUiModel;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryFragment;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryUiState;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueUiState;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel;
import com.sysazo.local.bike.presentation.mypage.MyPageTest;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopFragment;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.naviparts.view.map.widget.MapEmergencyCallView;
import java.lang.reflect.Method;
import java.util.function.Supplier;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/**
 * The emergency call settings, opened from my page (the Other menu's car information entry): basic information and
 * mail contacts stored and read back, the history of sent calls, and the transfer code issued by the stand-in and
 * used to bring the settings back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmergencyCallSettingTest {

    /**
     * The name used as valid input throughout; the basic-info screen accepts it, unlike the name
     * the invalid-input test sends first.
     */
    private static final String NAME = "ヤマダ　タロウ";

    /**
     * Runs once before any test; the server and its record of requests and calls are shared by all
     * four tests.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting background work finish, until the condition holds (or fails after 30 s). */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Delegates with an empty suffix, so the failure message only names what was awaited.
        await(what, condition, () -> "");
    }

    /** As await, naming in the failure what the screen shows instead. */
    private static void await(String what, BooleanSupplier condition, Supplier<String> instead) throws InterruptedException {
        // Up to 300 rounds with 100 ms sleeps, about 30 seconds. The looper is idled before each
        // check so posted results are handled first.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what + instead.get());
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

    /** The safety-course member rider4 starts the program and logs in. */
    private static RootActivity start() throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        // Login waits until Start.settled reports the start sequence has finished; blockingGet
        // then holds until login completes.
        await("the start", () -> Start.settled(root));
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider4@example.org", "ride-safe-4").blockingGet();
        return root;
    }

    /** Other menu, car information (my page), then its emergency call setting row. */
    private static EmergencyCallSettingFragment openSetting(RootActivity root) throws Exception {
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        await("the Other menu", () -> root.getCurrentFragment() instanceof OtherTopFragment);
        Fragment other = root.getCurrentFragment();
        ((OtherTopViewModel) viewModel(other)).onClickMenu(OtherTopItem.CarInfo.INSTANCE);
        await("my page", () -> root.getCurrentFragment() instanceof MyPageTopFragment);
        MyPageTopViewModel myPage = viewModel(root.getCurrentFragment());
        // The screen is loaded and collecting its events (as it is once a rider sees it) before the row is tapped.
        await("my page loaded", () -> !myPage.getUiState().getValue().isLoading() && MyPageTest.eventCollectors(myPage) > 0);
        // The row is tapped through my page's view model, which should navigate to the setting
        // screen.
        myPage.onClickEmergencyCallSetting();
        // On timeout the message adds the current fragment, the navigation destination and whether
        // the activity is finishing.
        await("the emergency call setting", () -> root.getCurrentFragment() instanceof EmergencyCallSettingFragment,
                () -> root.getCurrentFragment() + " at " + NavHostFragment.findNavController(root.getCurrentFragment()).getCurrentDestination()
                        + (root.isFinishing() ? ", the activity finishing" : ""));
        return (EmergencyCallSettingFragment) root.getCurrentFragment();
    }

    /** Follows one of the setting screen's rows (the navigation its row taps make). */
    private static <T extends Fragment> T open(RootActivity root, NavDirections row, Class<T> screen) throws Exception {
        // Navigates the controller of the current fragment with the given directions, as the row's
        // tap would. It then waits until the current fragment is of the requested class and casts
        // to it.
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(row);
        await(screen.getSimpleName(), () -> screen.isInstance(root.getCurrentFragment()));
        return screen.cast(root.getCurrentFragment());
    }

    /**
     * Saving, cancelling or closing a sub-screen returns to the setting screen asynchronously, so
     * each test waits here before its next step.
     */
    private static void backOnSetting(RootActivity root) throws Exception {
        await("back on the setting", () -> root.getCurrentFragment() instanceof EmergencyCallSettingFragment);
    }

    private static GarageDatabase garages(RootActivity root) {
        return KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(GarageDatabase.class), null);
    }

    /** The rider's main bike (the stand-in's garage 1) with its emergency details, on the device. */
    private static void mainBike(RootActivity root) throws Exception {
        mainBike(root, "NC42-1234567", "ネイキッド", "ガソリン");
    }

    /**
     * Inserts garage 1 as the main bike with the given VIN, body type and fuel. Passing empty
     * strings gives a bike without its emergency details. runBlocking runs the suspending insert
     * on the test thread.
     */
    private static void mainBike(RootActivity root, String vin, String bodyType, String fuel) throws Exception {
        GarageEntity main = new GarageEntity(1, 11, "相棒", "CB400", 2002, null, 0, null, null, 0L, 0, false, true,
                "400", null, vin, bodyType, fuel, 18.0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> garages(root).garageDao().insert(main, continuation));
    }

    private static EmergencyCallInfoUseCase info(RootActivity root) {
        return root.emergencyCallInfoUseCase;
    }

    @Test
    public void basicInformationAndMailContactsAreStoredAndReadBack() throws Exception {
        RootActivity root = start();
        openSetting(root);

        EmergencyCallBasicInfoSettingFragment basic = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallBasicInfoSetting(), EmergencyCallBasicInfoSettingFragment.class);
        EmergencyCallBasicInfoSettingViewModel basicModel = new ViewModelProvider(basic).get(EmergencyCallBasicInfoSettingViewModel.class);
        // Input goes through the view model's change handlers, as typing would, and only onSave
        // stores it.
        basicModel.onFullNameChange(NAME);
        basicModel.onPhoneNumberChange("090-1234-5678");
        basicModel.onSave();
        backOnSetting(root);
        // The save completes asynchronously; once the name is there, the number is read directly.
        await("the name stored", () -> NAME.equals(info(root).getFullName()));
        assertEquals("090-1234-5678", info(root).getPhoneNumber());

        EmergencyCallMailSettingFragment mail = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallMailSetting(), EmergencyCallMailSettingFragment.class);
        EmergencyCallMailSettingViewModel mailModel = new ViewModelProvider(mail).get(EmergencyCallMailSettingViewModel.class);
        // Slots 0 and 2 are filled and slot 1 is left empty. The stored list then holds the two
        // addresses in slot order with no gap: [family, "", friend] is stored as [family, friend].
        // On reopening, mail2 shows the second address and mail3 is "".
        mailModel.onMailChanged(0, "family@example.org");
        mailModel.onMailChanged(2, "friend@example.org");
        mailModel.onSave();
        backOnSetting(root);
        await("the addresses stored", () -> info(root).getMailAddresses().size() == 2);
        assertEquals(List.of("family@example.org", "friend@example.org"), info(root).getMailAddresses());

        // Opened again, both screens show what was stored.
        basic = open(root, EmergencyCallSettingFragmentDirections.toEmergencyCallBasicInfoSetting(), EmergencyCallBasicInfoSettingFragment.class);
        basicModel = new ViewModelProvider(basic).get(EmergencyCallBasicInfoSettingViewModel.class);
        assertEquals(NAME, basicModel.getUiState().getValue().getFullName());
        assertEquals("090-1234-5678", basicModel.getUiState().getValue().getPhoneNumber());
        // Leaves the basic screen without saving, returning to the setting screen.
        basicModel.onClose();
        backOnSetting(root);
        mail = open(root, EmergencyCallSettingFragmentDirections.toEmergencyCallMailSetting(), EmergencyCallMailSettingFragment.class);
        mailModel = new ViewModelProvider(mail).get(EmergencyCallMailSettingViewModel.class);
        assertEquals("family@example.org", mailModel.getUiState().getValue().getMail1());
        assertEquals("friend@example.org", mailModel.getUiState().getValue().getMail2());
        assertEquals("", mailModel.getUiState().getValue().getMail3());
    }

    @Test
    public void invalidBasicInformationAndMailAddressesAreRefusedAndNotStored() throws Exception {
        RootActivity root = start();
        openSetting(root);
        EmergencyCallBasicInfoSettingFragment basic = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallBasicInfoSetting(), EmergencyCallBasicInfoSettingFragment.class);
        EmergencyCallBasicInfoSettingViewModel basicModel = new ViewModelProvider(basic).get(EmergencyCallBasicInfoSettingViewModel.class);

        // The name must be full-width katakana, the number 8 to 15 digits.
        basicModel.onFullNameChange("山田 太郎");
        basicModel.onPhoneNumberChange("090-1234-5678");
        // This save fails on the name, so the kana error toast is shown and nothing is stored.
        basicModel.onSave();
        await("the kana error", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app().getString(R.string.emergency_basicinfo_error_invalid_kana), ShadowToast.getTextOfLatestToast());
        basicModel.onFullNameChange(NAME);
        // "123-4567" holds 7 digits, one short of the minimum of 8, so the length error follows.
        basicModel.onPhoneNumberChange("123-4567");
        basicModel.onSave();
        // A toast from the previous save is already the latest, so the wait matches the length
        // error's exact text rather than any toast.
        await("the length error", () -> app().getString(R.string.emergency_basicinfo_error_invalid_phone_length)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.getCurrentFragment() instanceof EmergencyCallBasicInfoSettingFragment);
        // Neither failed save stored anything, and both fields still read "".
        assertEquals("", info(root).getFullName());
        assertEquals("", info(root).getPhoneNumber());
        basicModel.onCancel();
        backOnSetting(root);

        EmergencyCallMailSettingFragment mail = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallMailSetting(), EmergencyCallMailSettingFragment.class);
        EmergencyCallMailSettingViewModel mailModel = new ViewModelProvider(mail).get(EmergencyCallMailSettingViewModel.class);
        mailModel.onMailChanged(0, "family@example.org");
        // One invalid slot refuses the whole save even though slot 0 is valid, so the stored list
        // stays empty.
        mailModel.onMailChanged(1, "not an address");
        mailModel.onSave();
        await("the address error", () -> app().getString(R.string.emergency_call_mail_setting_error_invalid_email)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.getCurrentFragment() instanceof EmergencyCallMailSettingFragment);
        assertEquals(List.of(), info(root).getMailAddresses());
    }

    /**
     * Depth-first search returning the first MapEmergencyCallView in child order, or null when the
     * tree has none.
     */
    private static MapEmergencyCallView sosButton(View v) {
        if (v instanceof MapEmergencyCallView) {
            return (MapEmergencyCallView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MapEmergencyCallView found = sosButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the history from the setting screen and waits for a Success state. Any other state
     * keeps the wait going until it times out.
     */
    private static List<EmergencyCallHistoryUiModel> history(RootActivity root) throws Exception {
        EmergencyHistoryFragment screen = open(root, EmergencyCallSettingFragmentDirections.toEmergencyCallHistory(),
                EmergencyHistoryFragment.class);
        EmergencyHistoryViewModel model = new ViewModelProvider(screen).get(EmergencyHistoryViewModel.class);
        await("the history", () -> model.getUiState().getValue() instanceof EmergencyHistoryUiState.Success);
        return ((EmergencyHistoryUiState.Success) model.getUiState().getValue()).getHistories();
    }

    @Test
    public void aSentCallIsListedInTheHistory() throws Exception {
        RootActivity first = start();
        // Settings are saved through the use case directly, without the setting screens, together
        // with a main bike that has emergency details.
        info(first).saveFullName(NAME);
        info(first).savePhoneNumber("09012345678");
        info(first).saveMailAddresses(List.of("family@example.org"));
        mainBike(first);
        openSetting(first);
        // No call has been sent yet, so the history is empty.
        assertEquals(List.of(), history(first));

        // The rider opens the app again and sends an SOS from the map.
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        // The new activity starts on the map, where the saved settings let the SOS button become
        // enabled.
        MapEmergencyCallView button = sosButton(root.getWindow().getDecorView());
        assertNotNull("the map has no SOS button", button);
        await("the SOS button", () -> button.getButtonState() == EmergencyCallButtonState.ENABLE);
        button.getOnClickEmergencyCall().invoke();
        await("the emergency call screen", () -> root.getCurrentFragment() instanceof EmergencyCallFragment);
        EmergencyCallViewModel call = new ViewModelProvider((EmergencyCallFragment) root.getCurrentFragment())
                .get(EmergencyCallViewModel.class);
        // The server's record is shared across the class, so the index taken before sending
        // selects exactly this call's body.
        int before = EmergencyCallApi.received().size();
        call.onCallSlide();
        await("the call sent", () -> call.getUiState().getValue() == EmergencyCallUiState.Completed.INSTANCE);
        JsonObject sent = EmergencyCallApi.received().get(before);
        // The saved mail address is sent in the body's emailAddressList.
        assertEquals("family@example.org", sent.getAsJsonArray("emailAddressList").get(0).getAsString());
        call.onCloseClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The setting screen is reached again from the new activity, and its history should now
        // hold the call.
        openSetting(root);
        List<EmergencyCallHistoryUiModel> histories = history(root);
        assertEquals(1, histories.size());
        // The one entry is the call sent by sliding, and it is not marked automatic.
        assertFalse(histories.get(0).isAuto());
        // The entry's date text is today's date in the yyyy/MM/dd pattern.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), histories.get(0).getDateText());
    }

    @Test
    public void aTransferCodeFromTheStandInBringsTheSettingsBack() throws Exception {
        RootActivity root = start();
        info(root).saveFullName(NAME);
        info(root).savePhoneNumber("09012345678");
        info(root).saveMailAddresses(List.of("family@example.org", "friend@example.org"));
        mainBike(root);
        openSetting(root);

        EmergencyCallTransferIssueFragment issue = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallTransferIssue(), EmergencyCallTransferIssueFragment.class);
        EmergencyCallTransferIssueViewModel issueModel = new ViewModelProvider(issue).get(EmergencyCallTransferIssueViewModel.class);
        // Asks the server for a code; the Success state carries the code and its expiration text.
        issueModel.issueTransferCode();
        await("the transfer code", () -> issueModel.getUiState().getValue() instanceof EmergencyCallTransferIssueUiState.Success);
        EmergencyCallTransferIssueUiState.Success issued = (EmergencyCallTransferIssueUiState.Success) issueModel.getUiState().getValue();
        // The code must be eight characters of digits or upper-case A to F, and the expiration
        // must have the shape yyyy/MM/dd HH:mm.
        assertTrue(issued.getTransferCode(), issued.getTransferCode().matches("[0-9A-F]{8}"));
        assertTrue(issued.getExpirationDate(), issued.getExpirationDate().matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
        // Issuing the code must also have sent the backup request to the server.
        assertTrue(ApiServer.requests().contains("POST serverless/emergency/backup"));
        // Pops the issue screen directly instead of through its own close control.
        NavHostFragment.findNavController(issue).popBackStack();
        backOnSetting(root);

        // On a new phone nothing is set and the bike lacks its emergency details; an unknown or empty code is refused, the
        // issued code brings the settings and the bike's details back.
        info(root).clearAll();
        // With the same id, the main bike is written again with empty VIN, body type and fuel.
        mainBike(root, "", "", "");
        EmergencyCallTransferInputFragment input = open(root,
                EmergencyCallSettingFragmentDirections.toEmergencyCallTransferInput(), EmergencyCallTransferInputFragment.class);
        EmergencyCallTransferInputViewModel inputModel = new ViewModelProvider(input).get(EmergencyCallTransferInputViewModel.class);
        // Starting with no code typed brings the empty-code error toast.
        inputModel.startTransfer();
        await("the empty code refused", () -> app().getString(R.string.transfer_input_error_empty_code)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code certain to differ from the issued one: "00000000", or "11111111" if that
        // was the issued code. Either fits the code pattern, so only the server's lookup refuses
        // it.
        inputModel.onTransferCodeChanged("00000000".equals(issued.getTransferCode()) ? "11111111" : "00000000");
        inputModel.startTransfer();
        await("the unknown code refused", () -> app().getString(R.string.transfer_input_contents_error_message)
                .equals(ShadowToast.getTextOfLatestToast()));
        // A refused code restores nothing, so the cleared name is still "".
        assertEquals("", info(root).getFullName());

        inputModel.onTransferCodeChanged(issued.getTransferCode());
        // A successful transfer returns to the setting screen and shows the success toast checked
        // next.
        inputModel.startTransfer();
        backOnSetting(root);
        assertEquals(app().getString(R.string.transfer_update_success_message), ShadowToast.getTextOfLatestToast());
        assertEquals(NAME, info(root).getFullName());
        assertEquals("09012345678", info(root).getPhoneNumber());
        assertEquals(List.of("family@example.org", "friend@example.org"), info(root).getMailAddresses());
        // The main bike is read back on the test thread; its VIN and body type come back from the
        // backup, replacing the empty ones.
        GarageEntity bike = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> garages(root).garageDao().getMainBike(continuation));
        assertEquals("NC42-1234567", bike.getVin());
        assertEquals("ネイキッド", bike.getVehicleBodyType());
    }
}

package com.sysazo.local.bike.presentation.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.QuestionnaireCheeringBinding;
import app.databinding.QuestionnaireOpinionBinding;
import app.databinding.QuestionnaireReviewBinding;
import apiserver.ApiServer;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewViewModel;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/**
 * The after-ride questionnaire on the main screen. Nothing in the build opens it yet: the app opens it when guidance
 * ends (RootActivity.showNaviFinishedQuestionnaireIfNeed, which the tree does not hold), so each test starts the app
 * and shows the dialog on RootActivity as that step would.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuestionnaireTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private QuestionnaireDialog show(QuestionnaireType type) throws Exception {
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        QuestionnaireDialog dialog = QuestionnaireDialog.Companion.newInstance(type, null);
        dialog.show(root.getSupportFragmentManager(), "questionnaire");
        idle();
        return dialog;
    }

    private static <T extends Fragment> T page(QuestionnaireDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + dialog.getChildFragmentManager().getFragments());
    }

    private static <T> T binding(Fragment page) {
        return (T) DataBindingUtil.getBinding(page.requireView());
    }

    private static boolean hasLog(String tag, String key, String value) {
        for (Map<String, List<String>> log : List.copyOf(ApiServer.data().trackingLog)) {
            if (List.of(tag).equals(log.get("tag")) && List.of(value).equals(log.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theRatingAndTheOpinionAreSentAndTheCompletedPageShows() throws Exception {
        QuestionnaireDialog dialog = show(QuestionnaireType.FINISHED_NAVIGATION);

        QuestionnaireReviewBinding review = binding(page(dialog, QuestionnaireReviewFragment.class));
        review.viewModel.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_4);
        review.viewModel.onClickSend();
        idleUntil(() -> hasLog("questionnaire", "star", "4"));
        assertTrue(hasLog("questionnaire", "type", "finished_navigation"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireOpinionFragment && f.isResumed()));

        QuestionnaireOpinionBinding opinion = binding(page(dialog, QuestionnaireOpinionFragment.class));
        assertFalse(opinion.viewModel.getEnableSendButton().get());
        opinion.viewModel.getOpinionMessage().set("案内の声が聞き取りやすかった");
        assertTrue(opinion.viewModel.getEnableSendButton().get());
        int before = ApiServer.data().opinions.size();
        opinion.viewModel.onClickSend();
        idleUntil(() -> ApiServer.data().opinions.size() > before);
        Map<String, List<String>> sent = ApiServer.data().opinions.get(before);
        assertEquals(List.of("案内の声が聞き取りやすかった"), sent.get("opinion"));
        assertEquals(List.of(app.getString(R.string.opinion_send_title_end_navigation)), sent.get("title"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireCompletedFragment && f.isResumed()));
    }

    @Test
    public void aRiderWhoLeavesPartWayIsToldAndTheCheeringReviewHasOnePage() throws Exception {
        // An unrated review is sent as star 0, and leaving on the opinion page shows the dismissed note.
        QuestionnaireDialog dialog = show(QuestionnaireType.COMMON);
        QuestionnaireReviewBinding review = binding(page(dialog, QuestionnaireReviewFragment.class));
        review.viewModel.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.NONE);
        review.viewModel.onClickSend();
        idleUntil(() -> hasLog("questionnaire", "type", "common"));
        assertTrue(hasLog("questionnaire", "star", "0"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireOpinionFragment && f.isResumed()));
        dialog.dismiss();
        idle();
        assertEquals(app.getString(R.string.questionnaire_dialog_opinion_dismissed_toast_message), ShadowToast.getTextOfLatestToast());

        // The cheering review: a "yes" is logged and asks Play for the in-app review; the dialog closes.
        QuestionnaireDialog cheering = show(QuestionnaireType.CHEERING_REVIEW);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) cheering.requireView().findViewById(R.id.questionnaire_pager)).getAdapter().getItemCount());
        QuestionnaireCheeringBinding page = binding(cheering.getChildFragmentManager().getFragments().get(0));
        page.viewModel.onClickButton(true);
        idleUntil(() -> hasLog("cheering", "cheering", "true"));
        idle();
        assertFalse(cheering.isAdded());
    }
}

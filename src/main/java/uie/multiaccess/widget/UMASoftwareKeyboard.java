/*
 * A motion-controller text entry widget: rotating or translating the controller turns a dial, the
 * dial's item at 180 degrees is shown in the center key, and a button press inserts it into the
 * EditText. A type list picks which dial is active, and a candidate list offers translation
 * choices. In kana or pinyin mode the typed run is marked with an underline span; after 500 ms
 * without input its text is queued, a TranslationWorker thread polls the queue and calls the
 * translation service, and the results are posted back to the main looper as segments whose
 * candidates fill the candidate list. The main thread and the worker share the queue, the
 * converting flag and the worker generation, while segments and spans are only touched inside
 * main-looper runnables or HID handlers. show() must run before any HID event, because it finds
 * the views and obtains the focus manager; dismissKeyboard() reverses it and reports the final
 * text.
 */
package uie.multiaccess.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import uie.multiaccess.R;
import uie.multiaccess.app.UMAApplication;
import uie.multiaccess.app.UMAPresentation;
import uie.multiaccess.input.UMASimpleHIDInputCallback;
import uie.multiaccess.service.UMAWindowManager;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;
import uie.multiaccess.widget.internal.touchkeyboard.ITranslationService;
import uie.multiaccess.widget.internal.touchkeyboard.Language;
import uie.multiaccess.widget.internal.touchkeyboard.RomajiKanaConverter;
import uie.multiaccess.widget.internal.touchkeyboard.TranslationSegment;
import uie.multiaccess.widget.internal.touchkeyboard.TranslationServiceFactory;

/**
 * UI component for entering characters with a motion controller
 */
public class UMASoftwareKeyboard extends FrameLayout {

    /**
     * The constructor sets exactly one of presentation or activity, preferring the presentation.
     * Which one is set decides where show() attaches the view and where the HID callback is
     * registered and removed.
     */
    private UMAPresentation presentation;
    private Activity activity;
    private EditText editText;
    private TextView centerKeyText;
    /**
     * The dial whose item at 180 degrees is shown and inserted. It is kept across show() calls, so
     * reopening the keyboard keeps the previously chosen dial and its rotation.
     */
    private UMADialView currentDial;
    private UMADialView lowercaseDial;
    private UMADialView uppercaseDial;
    private UMADialView kanaDial;
    private UMADialView numberDial;
    private UMADialView symbolDial;

    /**
     * Assigned in show(), from the UMA service when a presentation is set, otherwise from the
     * application. Every HID handler dereferences it, so events before show() would fail.
     */
    private UMAFocusManager focusManager;

    private UMASoftwareKeyboardListView typeList;
    private UMASoftwareKeyboardListView candidateList;
    /**
     * Animation resource IDs, resolved once in the constructor from the style or falling back to
     * the alpha window animations.
     */
    private int enterAnimation;
    private int exitAnimation;
    /**
     * Receives onStateChanged(1, null) at the end of show(), and the dismiss code with the current
     * text once the exit animation ends.
     */
    private UMASoftwareKeyboardListener listener;
    private Context context;

    private ITranslationService translationService;

    /**
     * The same two span objects are reused throughout, so setSpan on an attached span moves it
     * instead of adding another. The underline marks the whole run awaiting conversion, and the
     * background marks the segment whose candidates are listed.
     */
    private UnderlineSpan underlineSpan;
    private BackgroundColorSpan backgroundSpan;

    /**
     * Unbounded hand-off from the scheduler thread, which offers TranslationRequest objects, to
     * the TranslationWorker, which polls them. Requests stay queued while no worker is running.
     */
    private LinkedBlockingQueue requestQueue;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;
    /**
     * The most recently scheduled request task that has not yet run. A new schedule cancels and
     * replaces it, and the task clears it when it runs, but only if it is still the current one.
     */
    private FutureTask pendingTask;

    /**
     * Result of the latest translation, written only on the main thread. Null means no segment is
     * being chosen, which lets the Done candidate dismiss the keyboard.
     */
    private TranslationSegment[] segments;
    /**
     * Index into segments of the segment whose candidates are currently listed; it is reset to 0
     * for each new result.
     */
    private int segmentIndex;
    private RomajiKanaConverter romajiConverter;

    private Language language;
    /**
     * Volatile because the worker thread's loop reads it. It is set true only when the kana or
     * pinyin type is selected, and false on every type change.
     */
    private volatile boolean converting = false;
    /**
     * Each new TranslationWorker increments this and remembers the value, so any older worker sees
     * a mismatch and leaves its loop.
     */
    private volatile int workerGeneration;
    /**
     * Orientation is sampled once in the constructor and is not updated if the configuration later
     * changes.
     */
    private boolean landscape = false;


    public UMASoftwareKeyboard(Activity activity, Context context) {
        this(null, activity, context, -1);
    }

    public UMASoftwareKeyboard(Activity activity, Context context, int style) {
        this(null, activity, context, style);
    }

    public UMASoftwareKeyboard(UMAPresentation parentPresentation, Context context) {
        this(parentPresentation, null, context, -1);
    }

    public UMASoftwareKeyboard(UMAPresentation parentPresentation, Context context, int style) {
        this(parentPresentation, null, context, style);
    }

    /**
     * All other constructors delegate here, with -1 meaning no style.
     */
    public UMASoftwareKeyboard(UMAPresentation parentPresentation, Activity parentActivity, Context context, int style) {
        super(context);
        // At least one host is required because show() attaches the view through either the
        // presentation's window manager or the activity's content view.
        if (parentPresentation == null && parentActivity == null) {
            throw new InvalidParameterException("presentation or activity must not be null");
        }
        this.context = context;
        if (parentPresentation != null) {
            this.presentation = parentPresentation;

        } else {
            this.activity = parentActivity;
        }

        if (style == -1) {
            enterAnimation = R.anim.alpha_window_enter;
            exitAnimation = R.anim.alpha_window_exit;
        } else {
            // The style is passed as the default style resource, so a style lacking either
            // attribute still gets the alpha animation for it.
            TypedArray a = context.obtainStyledAttributes(null,
                    R.styleable.SoftwareKeyboardTheme, 0, style);
            enterAnimation = a.getResourceId(
                    R.styleable.SoftwareKeyboardTheme_windowEnterAnimation,
                    R.anim.alpha_window_enter);
            exitAnimation = a.getResourceId(
                    R.styleable.SoftwareKeyboardTheme_windowExitAnimation,
                    R.anim.alpha_window_exit);
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById on this can reach them.
        inflater.inflate(R.layout.skb, this, true);

        // Get screen orientation
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }

        // The translation service, the spans, the queue, both executors and the converter are
        // created once per keyboard and reused across show/dismiss cycles.
        translationService = TranslationServiceFactory.createTranslationService(context);
        underlineSpan = new UnderlineSpan();
        backgroundSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.uma_dial_keyboard_translation_background));

        requestQueue = new LinkedBlockingQueue();
        executor = Executors.newCachedThreadPool();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        romajiConverter = RomajiKanaConverter.getInstance(context.getResources());
        // The language is fixed at construction and decides both the extra type-list entry and
        // whether kana input goes through the converter.
        detectLanguage();

    } /* End of constructor */


    /**
     * Closes the keyboard with the same result code as a double click.
     */
    public void dismiss() {
        dismissKeyboard(4);
    }

    /**
     * Sets listener. When software keyboard invisible, the caller can get text by this listener.
     *
     * @param listener return text press press OK key.
     */
    public void setListener(UMASoftwareKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Shows software keyboard. If you need to execute your task after animation, you can set listener.
     * @param listener to execute your task after animation
     * you need to set null if you do not need to do anything after animation.
     */
    public void show(final Animation.AnimationListener listener) {
        // Returning early while attached prevents registering the HID callback twice and adding
        // the view to a second parent.
        if (getParent() != null) return;
        // Add HID callback listener
        if (presentation != null) {
            presentation.addHIDInputEventListener(hidCallback);
        } else {
            UMAApplication.INSTANCE.addHIDInputEventListener(hidCallback);
            UMALog.d("show() mParentPresentation = null");
        }

        // set type list
        typeList = (UMASoftwareKeyboardListView) findViewById(R.id.type_list);
        // The list is rebuilt on every show. Only Japanese adds the kana entry and only Chinese
        // adds the pinyin entry, so English and Thai get four entries.
        ArrayList<String> data = new ArrayList<String>();
        data.add(context.getString(R.string.skb_type_label_lowercase));
        data.add(context.getString(R.string.skb_type_label_uppercase));
        if (language == Language.JAPANESE) {
            data.add(context.getString(R.string.skb_type_label_kana));
        } else if (language == Language.CHINESE) {
            data.add(context.getString(R.string.skb_type_label_pinyin));
        }
        data.add(context.getString(R.string.skb_type_label_number));
        data.add(context.getString(R.string.skb_type_label_symbol));
        typeList.clearItems();
        typeList.addItems(data);

        // set candidate list for translation
        candidateList = (UMASoftwareKeyboardListView) findViewById(R.id.candidate_list);
        // Leaves only the Done entry.
        resetCandidates(true);

        centerKeyText = (TextView) findViewById(R.id.skb_text_view_center_key);

        // add text edit
        editText = (EditText) findViewById(R.id.skb_edit_text);

        // add dial
        lowercaseDial = (UMADialView) findViewById(R.id.dial_view_abc);
        uppercaseDial = (UMADialView) findViewById(R.id.dial_view_ABC);
        kanaDial = (UMADialView) findViewById(R.id.dial_view_kana);
        numberDial = (UMADialView) findViewById(R.id.dial_view_123);
        symbolDial = (UMADialView) findViewById(R.id.dial_view_SPC);

        // On a reopen the center key shows the retained dial's item; on first show the lowercase
        // dial is chosen and the center key is set to "a".
        if (currentDial != null) {
            centerKeyText.setText(currentDial.getTextByDegree(180));
        } else {
            currentDial = lowercaseDial;
            centerKeyText.setText("a");
        }

        // With a presentation the view goes to the UMA window manager; otherwise it is added
        // full-size to the activity's content.
        if (this.presentation != null) {
            UMAApplication app = UMAApplication.INSTANCE;
            UMAWindowManager windowManager = (UMAWindowManager) app.getUMAService("window-manager");
            windowManager.addView(this);
            focusManager = (UMAFocusManager) app.getUMAService("focus-manager");
        } else {
        	ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(this, lp);
            focusManager = UMAApplication.INSTANCE.getFocusManager();
        }

        // set up focus manager
        focusManager.setFocusRoot((ViewGroup) findViewById(R.id.skb_layout));
        focusManager.requestFocusForView(findViewById(R.id.skb_text_view_key_select));
        focusManager.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(context, enterAnimation);
        if (listener != null) {
            anim.setAnimationListener(listener);
        }
        // start animation
        startAnimation(anim);

        editText.setBackgroundResource(R.drawable.edit_text);
        // A synthetic down/up pair at the edit text's right edge (x equals its measured width, y
        // 10) imitates a tap, so the EditText reacts as if touched there.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN,
                editText.getMeasuredWidth(), 10, 0);
        editText.dispatchTouchEvent(down);

        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP,
                editText.getMeasuredWidth(), 10, 0);
        editText.dispatchTouchEvent(up);

        if (this.listener != null) {
            this.listener.onStateChanged(1, null);
        }
    }

    public void show() {
        this.show(null);
    }

    /**
     * Set text
     * @param text Displaying text
     */
    public void setText(String text) {
        // Looked up again so setText works even before show() has run. The cursor is placed after
        // the new text, and text must not be null.
        editText = (EditText) findViewById(R.id.skb_edit_text);
        editText.setText(text, TextView.BufferType.NORMAL);
        editText.setSelection(text.length());
    }


    /**
     * Called on the main thread from processRequest's runnable and from the press handler, yet it
     * posts again, so the list and spans change on a later loop pass.
     */
    private void showCandidates(final String text, final String[] candidates, final boolean continuation) {
        // Posted to the main looper because this touches views and the editable text.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                // A fresh result replaces the whole list, Done included. A continuation drops only
                // the last row and appends the new candidates after the rows already shown.
                if (!continuation) {
                    resetCandidates(false);
                } else {
                    candidateList.removeItem(candidateList.getChildCount() - 1);
                }

                Editable e = editText.getEditableText();
                int start = e.getSpanStart(underlineSpan);
                // The background starts at the underline and covers the segment's length. For
                // example, an underline starting at 3 and a 2-character segment give a background
                // from 3 to 5. If this range does not fit, nothing is added, and on a fresh result
                // the list is left empty.
                int end = start + text.length();
                if (start >= 0 && end <= e.length() && end > start) {
                    e.setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    candidateList.addItems(new ArrayList<String>(Arrays.asList(candidates)));
                }
            }
        });
    }

    /**
     * When createDone is set, the list holds only the Done entry, which the press handler treats
     * as dismiss while segments is null.
     */
    private void resetCandidates(boolean createDone) {
        candidateList.clearItems();
        if (createDone) {
            candidateList.addItem(context.getString(R.string.skb_done_button_label));
        }
    }

    /**
     * Acts only while the underline is attached, removing both spans and restoring the Done-only
     * list.
     */
    private void clearConversionSpans(Editable e) {
        if (e.getSpanStart(underlineSpan) >= 0) {
            e.removeSpan(underlineSpan);
            e.removeSpan(backgroundSpan);
            resetCandidates(true);
        }
    }

    /**
     * Posted because processRequest calls this from the worker thread. The underline is left in
     * place, so the run stays marked and the next press schedules it again.
     */
    private void cancelConversion() {
        // Remove the background span on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resetCandidates(true);
                segments = null;
                Editable e = editText.getEditableText();
                e.removeSpan(backgroundSpan);
            }
        });
    }

    /**
     * Matching uses only the language code. Both Chinese locales give the same code, so any
     * Chinese variant selects Chinese, and any unmatched code stays English.
     */
    private void detectLanguage() {
        language = Language.ENGLISH;
        String lang = Locale.getDefault().getLanguage();
        if (Locale.JAPANESE.getLanguage().equals(lang)) {
            language = Language.JAPANESE;
        } else if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(lang)
                || Locale.CHINESE.getLanguage().equals(lang)) {
            language = Language.CHINESE;
        } else if (lang != null && "th".equals(lang)) {
            language = Language.THAI;
        }
    }

    /**
     * Does nothing when not attached. Focus is hidden at once, but the view is removed and the
     * listener is told the result and the final text only when the exit animation ends.
     */
    private void dismissKeyboard(final int result) {
        if (getParent() != null) {
            // Remove HID listener
            if (this.presentation != null) {
                this.presentation.removeHIDInputEventListener(hidCallback);
            } else {
                UMAApplication.INSTANCE.removeHIDInputEventListener(hidCallback);
                UMALog.d("UMASoftwareKeyboard#dismiss()");
            }

            Animation anim = AnimationUtils.loadAnimation(context, exitAnimation);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation anim) {
                    ((ViewGroup) getParent()).removeView(UMASoftwareKeyboard.this);
                    if (listener != null) {
                        listener.onStateChanged(result, editText.getText().toString());
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            this.startAnimation(anim);
            focusManager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the worker thread, and the translate call blocks it. A null or empty result cancels
     * the conversion, and a null text is skipped without any callback.
     */
    private void processRequest(TranslationRequest request) {
        {
            String textToProcess = request.text;
            if (textToProcess != null) {
                // This local shadows the field. The final array is handed to the main thread,
                // where it replaces the field, resets the index and shows the first segment.
                final TranslationSegment[] segments = translationService.translate(textToProcess, language, null);
                if (segments != null && segments.length > 0) {
                    final boolean continuation = request.continuation;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            UMASoftwareKeyboard.this.segments = segments;
                            segmentIndex = 0;
                            if (segments.length > 0) {
                                TranslationSegment current = segments[0];
                                showCandidates(current.getSegmentText(), current.getCandidates(), continuation);
                            }
                        }
                    });
                } else {
                    cancelConversion();
                }
            }
        }
    }

    /**
     * Called only for the kana dial after each press. On the first insert of a run, the underline
     * starts at the insert position and runs to the end of the text: with "ab" and the cursor at
     * 2, inserting "k" underlines 2 to 3.
     */
    private void updateConversion(Editable e, int askPosition, boolean converting) {
        if (converting) {
            int start = e.getSpanStart(underlineSpan);
            // A backspace passes converting false, so it never starts a new underline but still
            // reschedules translation for the shortened run.
            if (start < 0) {
                // first character
                start = askPosition;
                int end = e.length();
                e.setSpan(underlineSpan, start, end, 290);
            }
            // In Japanese kana mode, the whole underlined run is replaced by the converter's
            // result, and the underline is set again from start to the new span end.
            if (currentDial == kanaDial && language == Language.JAPANESE) {

                int end = e.getSpanEnd(underlineSpan);
                String hiragana = e.toString().substring(start, end);

                String romaji = romajiConverter.convertHiragana(hiragana);
                e.replace(start, end, romaji);
                end = e.getSpanEnd(underlineSpan);
                e.setSpan(underlineSpan, start, end, 290);
            }
        }
        // Runs whether or not converting is set, so a deletion that empties the run clears the
        // spans through scheduleTranslation.
        scheduleTranslation(e, false);
    }

    /**
     * Debounces translation: each call cancels the previous pending task, so presses 300 ms apart
     * yield one request, 500 ms after the last one, carrying the latest text.
     */
    private void scheduleTranslation(Editable e, final boolean continuation) {
        if (pendingTask != null) {
            // cancel(false) only stops a task that has not started; one already offering its
            // request finishes.
            pendingTask.cancel(false);
        }

        int start = e.getSpanStart(underlineSpan);
        int end = e.getSpanEnd(underlineSpan);

        // With no underline or an empty one, no request is made and the Done-only list is
        // restored.
        if (start < 0 || end <= start) {
            clearConversionSpans(e);
            return;
        }

        // The text is copied now, on the calling thread, so the scheduled task never reads the
        // Editable.
        final char[] cs = new char[end - start];
        e.getChars(start, end, cs, 0);

        // One-element holder so the runnable can compare itself with pendingTask, which it cannot
        // name inside its own initializer.
        final FutureTask[] task = new FutureTask[1];
        task[0] = new FutureTask<Runnable>(new Runnable() {

            @Override
            public void run() {
                TranslationRequest request = new TranslationRequest();
                request.continuation = continuation;
                request.text = new String(cs);
                requestQueue.offer(request);
                // Clears pendingTask only if no newer task has replaced it meanwhile; the
                // assignment below uses the same lock.
                synchronized (UMASoftwareKeyboard.this) {
                    if (pendingTask == task[0]) {
                        pendingTask = null;
                    }
                }
            }

        }, null);
        synchronized (this) {
            pendingTask = task[0];
        }

        // The single-thread scheduler runs the delayed offers in order.
        scheduler.schedule(pendingTask, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Started on the executor by the type handlers whenever kana or pinyin is chosen. Its
     * generation is taken at construction, so creating a newer worker retires this one.
     */
    private class TranslationWorker implements Runnable {
        private final int generation = ++workerGeneration;

        @Override
        public void run() {
            // The worker runs until a type change clears converting or starts a newer worker. The
            // 600 ms poll timeout bounds how long it takes to notice that. An interrupt only ends
            // the current wait.
            while (converting && generation == workerGeneration) {
                TranslationRequest request = null;
                try {
                    // The timeout lets the loop recheck converting and the generation at least
                    // every 600 ms even when no request arrives.
                    request = (TranslationRequest) requestQueue.poll(600, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }

                if (request != null) {
                    processRequest(request);
                }
            }
        }
    }

    /**
     * One queued translation job: a snapshot of the underlined text, and whether its candidates
     * extend the current list or replace it.
     */
    private class TranslationRequest {
        String text;
        boolean continuation;

        TranslationRequest() {
        }
    }

    /**
     * Private callback class for Motion-Controller. This receives event of Button Press or Motion, and updates the keyboard.
     */
    private UMASimpleHIDInputCallback hidCallback = new UMASimpleHIDInputCallback() {
        // dy == 1 turns clockwise and any other value turns anticlockwise. The lowercase and
        // uppercase dials always turn together, so switching case keeps the same position. The
        // loop skips empty slots, so each dial needs at least one non-empty item.
        @Override
        public boolean onRotate(int dx, int dy) {
            UMALog.i("onRotate(%d)(%d)", dx, dy);
            int selectedViewID = focusManager.getCurrentFocus().getId();
            if (selectedViewID == R.id.skb_text_view_key_select) {
                do {
                    UMADialView dial = currentDial;
                    if (dy == 1) {
                        dial.rotateClockWise();
                        if (currentDial == lowercaseDial) {
                            uppercaseDial.rotateClockWise();
                        }
                        if (currentDial == uppercaseDial) {
                            lowercaseDial.rotateClockWise();
                        }
                    } else {
                        dial.rotateAntiClockWise();
                        if (currentDial == lowercaseDial) {
                            uppercaseDial.rotateAntiClockWise();
                        }
                        if (currentDial == uppercaseDial) {
                            lowercaseDial.rotateAntiClockWise();
                        }
                    }
                } while (currentDial.getTextByDegree(180).equals(""));
            } else if (selectedViewID == R.id.skb_text_view_type_select) {
                UMASoftwareKeyboardListView list = typeList;
                if (dy == 1) {
                    // Reaching the end of the list returns without changing the dial or the
                    // conversion.
                    if (!list.moveUp()) {
                        return true;
                    }
                } else {
                    if (!list.moveDown()) {
                        return true;
                    }
                }
                // Any type change drops the pending conversion and stops the current worker.
                // Selecting kana or pinyin then sets converting again and starts a new worker,
                // which retires the old one through the generation check. Pinyin shows the kana
                // dial.
                clearConversionSpans(editText.getText());
                converting = false;
                segments = null;
                if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_lowercase))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = lowercaseDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_uppercase))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = uppercaseDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_kana))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = kanaDial;
                    currentDial.setVisibility(View.VISIBLE);
                    converting = true;
                    executor.execute(new TranslationWorker());
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_pinyin))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = kanaDial;
                    currentDial.setVisibility(View.VISIBLE);
                    converting = true;
                    executor.execute(new TranslationWorker());
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_number))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = numberDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_symbol))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = symbolDial;
                    currentDial.setVisibility(View.VISIBLE);
                }
            } else if (selectedViewID == R.id.skb_text_view_candidate_select) {
                // Only the highlight moves; a candidate is applied only when the button is
                // pressed.
                UMASoftwareKeyboardListView list = candidateList;
                if (dy == 1) {
                    if (!list.moveUp()) {
                        return true;
                    }
                } else {
                    if (!list.moveDown()) {
                        return true;
                    }
                }
            }
            // "BS" and " " items show dedicated center-key views instead of text; any other item
            // is shown as text.
            String newText = currentDial.getTextByDegree(180);
            if (newText.equals("BS")) {
                centerKeyText.setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.VISIBLE);
            } else if (newText.equals(" ")) {
                centerKeyText.setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.VISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.INVISIBLE);
            } else {
                centerKeyText.setVisibility(View.VISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.INVISIBLE);
                centerKeyText.setText(newText);
            }
            return true;
        }

        @Override
        public boolean onTranslate(int dx, int dy) {
            UMALog.i("onTranslate(%d)(%d)", dx, dy);

            // Swap dx and dy on Landscape, to use UMAFocusManager
            if (landscape) {
                // In landscape the axes are swapped before use, so the same physical motion still
                // turns the dial and moves focus.
                int buf = dy;
                dy = dx;
                dx = buf;
            }

            int selectedViewID = focusManager.getCurrentFocus().getId();

            if (selectedViewID == R.id.skb_text_view_key_select) {
                do {
                    if (dx > 0) {
                        currentDial.rotateClockWise();
                        if (currentDial == lowercaseDial) {
                            uppercaseDial.rotateClockWise();
                        }
                        if (currentDial == uppercaseDial) {
                            lowercaseDial.rotateClockWise();
                        }
                    } else if (dx < 0) {
                        currentDial.rotateAntiClockWise();
                        if (currentDial == lowercaseDial) {
                            uppercaseDial.rotateAntiClockWise();
                        }
                        if (currentDial == uppercaseDial) {
                            lowercaseDial.rotateAntiClockWise();
                        }
                    }
                } while (currentDial.getTextByDegree(180).equals(""));
            } else if (selectedViewID == R.id.skb_text_view_type_select && dx != 0) {
                // With dx == 0 this branch is skipped, so the conversion and the selected type
                // are kept.
                if (dx > 0) {

                    if (!typeList.moveUp()) return true;
                } else if (dx < 0) {
                    if (!typeList.moveDown()) return true;
                }
                clearConversionSpans(editText.getText());
                converting = false;
                segments = null;
                if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_lowercase))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = lowercaseDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_uppercase))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = uppercaseDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_kana))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = kanaDial;
                    currentDial.setVisibility(View.VISIBLE);
                    converting = true;
                    executor.execute(new TranslationWorker());
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_pinyin))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = kanaDial;
                    currentDial.setVisibility(View.VISIBLE);
                    converting = true;
                    executor.execute(new TranslationWorker());
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_number))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = numberDial;
                    currentDial.setVisibility(View.VISIBLE);
                } else if (typeList.getSelectedText().equals(context.getString(R.string.skb_type_label_symbol))) {
                    currentDial.setVisibility(View.INVISIBLE);
                    currentDial = symbolDial;
                    currentDial.setVisibility(View.VISIBLE);
                }
            } else if (selectedViewID == R.id.skb_text_view_candidate_select) {
                if (dx > 0) {
                    if (!candidateList.moveUp()) return true;
                } else if (dx < 0) {
                    if (!candidateList.moveDown()) return true;
                }
            }

            String newText = currentDial.getTextByDegree(180);
            if (newText.equals("BS")) {
                centerKeyText.setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.VISIBLE);
            } else if (newText.equals(" ")) {
                centerKeyText.setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.VISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.INVISIBLE);
            } else {
                centerKeyText.setVisibility(View.VISIBLE);
                findViewById(R.id.skb_center_key_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.skb_center_key_backspace).setVisibility(View.INVISIBLE);
                centerKeyText.setText(newText);
            }
            // Move focus by the vertical component
            if (dy < 0) {
                focusManager.moveFocus(1, 1);
            } else if (dy > 0) {
                focusManager.moveFocus(1, 2);
            }
            return true;
        }

        @Override
        public void onDoubleClickButton(int input) {
            dismissKeyboard(4);
        }

        @Override
        public boolean onPressUpButton(int input) {
            int selectedViewID = focusManager.getCurrentFocus().getId();

            if (selectedViewID == R.id.skb_text_view_type_select) {
                focusManager.moveFocus(1, 2);

            } else if (selectedViewID == R.id.skb_text_view_key_select) {
                String newText = currentDial.getTextByDegree(180);
                String text = editText.getText().toString();
                Editable e = editText.getText();
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                boolean triggerConversion = true;
                // Backspace deletes the selection if there is one, otherwise the character before
                // the cursor, and does nothing at position 0. For example, "abc" with the cursor
                // at 3 becomes "ab".
                if (newText.equals("BS")) {
                    if (e.length() > 0) {
                        if (end > start) {
                            e.delete(start, end);
                        } else if (start > 0) {
                            e.delete(start - 1, start);
                        }
                    }
                    triggerConversion = false;

                } else {
                    // Other items are inserted at the selection start, ahead of any selected text.
                    e.insert(start, newText);
                }
                if (currentDial == kanaDial) {
                    updateConversion(e, start, triggerConversion);
                }

            } else if (selectedViewID == R.id.skb_text_view_candidate_select) {
                // Done dismisses only while no segments are pending; otherwise its label goes to
                // the candidate branch below.
                if (candidateList.getSelectedText().equals(context.getString(R.string.skb_done_button_label))
                        && segments == null) {
                    dismissKeyboard(3);
                } else {
                    String text = candidateList.getSelectedText();
                    Editable e = editText.getEditableText();
                    // The continuation entry resends the whole underlined run, with its candidates
                    // appended to the list.
                    if (text.equals(context.getString(R.string.translation_continuation_text))) {
                        scheduleTranslation(e, true);
                    } else {
                        // The chosen candidate replaces the background-marked segment; if no
                        // background span is attached, the press does nothing.
                        int replaceStart = e.getSpanStart(backgroundSpan);
                        if (replaceStart >= 0) {
                            int replaceEnd = e.getSpanEnd(backgroundSpan);
                            e.replace(replaceStart, replaceEnd, text);
                            resetCandidates(true);
                            if (segmentIndex < segments.length - 1) {
                                // Move span to next segment
                                int start = e.getSpanStart(underlineSpan) + text.length();
                                int end = e.getSpanEnd(underlineSpan);
                                e.setSpan(underlineSpan, start, end, 290);
                                segmentIndex++;
                                TranslationSegment current = segments[segmentIndex];
                                showCandidates(current.getSegmentText(), current.getCandidates(), false);
                            } else {
                                // After the last segment the run is finished: both spans are
                                // removed, segments becomes null so Done dismisses again, and
                                // focus returns to the dial.
                                e.removeSpan(underlineSpan);
                                e.removeSpan(backgroundSpan);
                                segments = null;
                                // Move focus
                                focusManager.requestFocusForView(findViewById(R.id.skb_text_view_key_select));
                            }
                        }
                    }
                }
            }
            return false;
        }
    };

}

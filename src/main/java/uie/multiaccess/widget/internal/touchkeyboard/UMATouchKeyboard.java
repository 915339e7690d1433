package uie.multiaccess.widget.internal.touchkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

import uie.multiaccess.AppResources;
import uie.multiaccess.app.UMAPresentation;
import uie.multiaccess.input.UMAHIDInputEventListener;
import uie.multiaccess.input.UMASimpleHIDInputCallback;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;
import uie.multiaccess.widget.internal.touchkeyboard.UMAKeyboardView.KeyView;

/**
 * The _UMATouchKeyboard_ provides a software touch keyboard and manages the input of
 * alphanumerical text in entry fields.
 */
public final class UMATouchKeyboard implements KeyboardView.OnKeyboardActionListener, View.OnClickListener,
        ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Matches '\n'. The keyboard layouts send this code for Enter.
     */
    public static final int KEY_CODE_ENTER = 10;
    /**
     * Mode-switch codes are consecutive and handled in onKey before the default branch, so they
     * are never inserted as characters.
     */
    public static final int KEY_CODE_LOWER = 62000;
    public static final int KEY_CODE_UPPER = KEY_CODE_LOWER + 1;
    public static final int KEY_CODE_ALT = KEY_CODE_UPPER + 1;
    public static final int KEY_CODE_SYMBOL = KEY_CODE_ALT + 1;

    public enum EntryMode {
        PAN,
        FULL_SCREEN;
    }

    /** Tag key marking the 'continuation' suggestion item */
    private static final int translationTagKey = AppResources.dimen.key_height;

    /**
     * Null until checkFocusRoot runs, which show() does before posting focus work. Every reader
     * unboxes it, so it must be set first.
     */
    private Boolean useFocusManager;

    /**
     * Translation result for the current conversion. Only segment segmentIndex is shown at a time.
     */
    private TranslationSegment[] segments;
    private int segmentIndex;

    /** Current UI language */
    private Language language;
    private UMAKeyboard lowerKeyboard;
    private UMAKeyboard upperKeyboard;
    private UMAKeyboard symbolKeyboard;
    private UMAKeyboard altKeyboard;
    private BackgroundColorSpan highlightSpan;
    private UnderlineSpan underlineSpan;
    private EntryMode entryMode = EntryMode.FULL_SCREEN;
    private View keyboardLayout;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;
    private FutureTask pendingTask;
    private EditText editor;
    private EditText targetField;
    private Handler handler;
    private HorizontalScrollView suggestionBox;
    private ITranslationService translationService;
    private LinearLayout suggestionContainer;
    private LinearLayout suggestionRow;
    /**
     * True only while altKeyboard is active. Typed characters then go into the underlined
     * conversion span instead of being inserted directly.
     */
    private boolean convertingKana = false;
    /**
     * Filled on the scheduler thread after the debounce delay and drained by RequestWorker.
     */
    private LinkedBlockingQueue requestQueue;
    private RomajiKanaConverter romajiConverter;
    private UMAKeyboardView keyboardView;
    private UMAPresentation presentation;
    private UMAHIDInputEventListener hidInputListener;
    /**
     * Loop flag for RequestWorker. It is cleared when leaving the alt keyboard or in stop(). The
     * worker notices within one 600 ms poll.
     */
    private volatile boolean workerRunning = false;
    /** The worker started last. Earlier workers end when they see they are no longer active. */
    private volatile RequestWorker activeWorker;
    /**
     * When true, TargetFieldListener.onFocusChange returns at once. It is set around programmatic
     * focus moves so they don't trigger show()/hide() again.
     */
    private boolean ignoreFocusChanges = false;
    private final Logger logger = UMALog.getLogger("UMA/Keyboard");
    private final String continuationText;
    private ViewTreeObserver viewTreeObserver;

    /**
     * Creates a touch keyboard for the passed presentation.
     *
     * @param presentation the presentation under which this touch keyboard will receive and
     *         process keyboard events
     */
    public UMATouchKeyboard(UMAPresentation presentation) {
        this(presentation, null);
    }

    /**
     * Creates a touch keyboard for the passed presentation and translation service.
     *
     * @param presentation the presentation under which this touch keyboard will receive and
     *         process keyboard events
     */
    public UMATouchKeyboard(UMAPresentation presentation, ITranslationService translationService) {
        this.presentation = presentation;
        this.handler = new Handler(Looper.getMainLooper());

        // A default service is created only when a presentation is given.
        if (translationService == null) {
            if (this.presentation != null) {
                translationService = new DefaultTranslationService();
                this.translationService = translationService;
            }
        } else {
            this.translationService = translationService;
        }

        // global focus changes are only used for displaying debug information
        View v = presentation.findViewById(android.R.id.content);

        if (v != null) {
            v = v.getRootView();

            if (v != null) {
                viewTreeObserver = v.getViewTreeObserver();

                // The listener is only for debug logging. stop() removes it again.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalFocusChangeListener(this);
                }
            }
        }

        Context context = this.presentation.getContext();
        lowerKeyboard = new UMAKeyboard(context, AppResources.xml.qwerty_lower);
        upperKeyboard = new UMAKeyboard(context, AppResources.xml.qwerty_upper);
        symbolKeyboard = new UMAKeyboard(context, AppResources.xml.symbol);
        altKeyboard = new UMAKeyboard(context, AppResources.xml.qwerty_alt);

        LayoutInflater inflater = this.presentation.getLayoutInflater();
        // Inflated without a parent. show() attaches it to the presentation and hide() detaches
        // it.
        keyboardLayout =  inflater.inflate(AppResources.layout.keyboard_layout, null);
        editor = (EditText)keyboardLayout.findViewById(AppResources.ViewIds.uma_keyboard_editor);

        // disable context menu for selection events
        editor.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        editor.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // returning 'true' consumes the event (thereby disabling the behavior)
                return true;
            }
        });

        View keyboardview = keyboardLayout.findViewById(AppResources.ViewIds.keyboardview);
        suggestionContainer = (LinearLayout)keyboardLayout.findViewById(AppResources.ViewIds.suggestion_container);
        detectLanguage();

        // All keyboard, suggestion and executor fields are set up only inside this block. Other
        // methods use them unchecked.
        if (keyboardview != null) {
            keyboardView = (UMAKeyboardView)keyboardview;
            // The translation key is offered only for languages with a conversion.
            keyboardView.setTranslationKeyEnabled(language != Language.ENGLISH);
            // Sets the lower-case layout as the initial keyboard and marks its mode key.
            setActiveKeyboard(lowerKeyboard,KEY_CODE_LOWER);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setPresentation(this.presentation);

            suggestionBox = (HorizontalScrollView)keyboardLayout.findViewById(AppResources.ViewIds.keyboard_suggestion_box);
            setSuggestionsFocusable(false);

            // Height is in raw pixels, the same 69 used for suggestion items.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 69);
            suggestionRow = new LinearLayout(context);
            suggestionRow.setOrientation(LinearLayout.HORIZONTAL);
            suggestionRow.setFocusable(false);
            suggestionRow.setFocusableInTouchMode(false);
            // The tag makes isKeyboardTarget treat this view as part of the keyboard, so moving
            // focus to it does not hide the keyboard.
            suggestionRow.setTag("keyboard_view");

            suggestionBox.addView(suggestionRow, params);
            highlightSpan = new BackgroundColorSpan(context.getResources().getColor(AppResources.color.uma_keyboard_translation_background));
            underlineSpan = new UnderlineSpan();

            requestQueue = new LinkedBlockingQueue<TranslationRequest>();
            // The cached pool runs a RequestWorker each time the alt keyboard is selected. The
            // single scheduler delays translation requests.
            executor = Executors.newCachedThreadPool();
            scheduler = Executors.newSingleThreadScheduledExecutor();

            // The four mode keys form one segmented control: left, middle, middle, right.
            keyboardView.setSpecialKeyBackground(KEY_CODE_LOWER, context.getResources().getDrawable(AppResources.drawable.segmented_button_left));
            keyboardView.setSpecialKeyBackground(KEY_CODE_UPPER, context.getResources().getDrawable(AppResources.drawable.segmented_button_middle));
            keyboardView.setSpecialKeyBackground(KEY_CODE_ALT, context.getResources().getDrawable(AppResources.drawable.segmented_button_middle));
            keyboardView.setSpecialKeyBackground(KEY_CODE_SYMBOL, context.getResources().getDrawable(AppResources.drawable.segmented_button_right));
            romajiConverter = RomajiKanaConverter.getInstance(context.getResources());
        }

        // keep the system soft input hidden, this keyboard provides its own UI
        this.presentation.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // basic HID input callback, attached while the keyboard is showing
        hidInputListener = new HidInputCallback(this.presentation.getFocusManager());
        continuationText = context.getString(AppResources.string.translation_continuation_text);
    }

    /**
     * Deletes the current selection.
     *
     * @param field the field where the delete operation takes place
     * @param edit the editable client object where the delete operation is applied to
     */
    private void deleteSelection(EditText field, Editable edit) {
        int start = field.getSelectionStart();
        int end = field.getSelectionEnd();

        // Deletes a selection if there is one, otherwise the character before the caret. For
        // example, "abc" with the caret at 2 becomes "ac". With the caret at 0 nothing happens.
        if (end > start) {
            edit.delete(start, end);
        } else if (start > 0) {
            edit.delete(start - 1, start);
        }
    }

    /**
     * Determines the current device's language based on the current system locale.
     */
    private void detectLanguage() {
        String en = Locale.US.getLanguage();
        String lang = Locale.getDefault().getLanguage();

        // Only language codes are compared, so any "zh" locale maps to CHINESE and any other
        // unlisted language maps to ENGLISH.
        if (Locale.JAPANESE.getLanguage().equals(lang)) {
            language = Language.JAPANESE;
        } else if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(lang) || Locale.CHINESE.getLanguage().equals(lang)) {
            language = Language.CHINESE;
        } else if (lang != null && "th".equals(lang)) {
            language = Language.THAI;
        } else {
            // use English for any other language
            language = Language.ENGLISH;
        }
    }

    /**
     * Checks whether to use a FocusManager for restoring focus.
     */
    private void checkFocusRoot(UMAFocusManager focusManager) {
        // The result is computed once and cached for later shows.
        if (useFocusManager == null) { // no check performed yet
            boolean checkResult = false;

            if (focusManager != null) {

                View focusRoot = focusManager.getFocusRoot();
                View contentView = presentation.findViewById(android.R.id.content);

                if (focusRoot != null) {
                    View rootView = focusRoot.getRootView();

                    // The focus manager is used only if its focus root sits in a visible window
                    // that is the same window as the content view.
                    checkResult = (rootView.getVisibility() == View.VISIBLE)
                                   && rootView.equals(contentView.getRootView());
                } else {
                    checkResult = false;
                }
            }

            this.useFocusManager = checkResult;
        }
    }

    /**
     * Processes a translation request taken by the worker thread.
     */
    private void onTranslationRequest(TranslationRequest request) {
        // Runs on the worker thread. Only the first segment is shown here, and later segments are
        // shown from onClick. An empty result clears the suggestions.
        String query = request.text;

        if (query != null) {
            TranslationSegment[] segments = translationService.translate(query, language, null);

            if (segments != null && segments.length > 0) {
                final TranslationSegment[] result = segments;
                final boolean append = request.fromUserInput;

                // The fields are read by onClick, so they are set on the UI thread.
                presentation.getOwnerActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        UMATouchKeyboard.this.segments = result;
                        segmentIndex = 0;
                        TranslationSegment segment = result[0];
                        showCandidates(segment.getSegmentText(), segment.getCandidates(), append);
                    }
                });
            } else {
                resetSuggestions();
            }
        }
    }

    /**
     * Performs the current action associated with an enter key.
     */
    private void performEnterAction(EditText source) {
        boolean dispatched = true;
        // Only the action bits of the IME options are used.
        int action = targetField.getImeOptions() & EditorInfo.IME_MASK_ACTION;

        switch (action) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
                syncTextToTarget();
                targetField.onEditorAction(action);
                break;
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_PREVIOUS:
                dispatched = false;
                View focus = targetField;
                boolean forward = action == EditorInfo.IME_ACTION_NEXT;

                // Searches down for NEXT or up for PREVIOUS, skipping views that aren't EditText,
                // until an EditText is found or the search returns null. If nothing is found, a
                // plain Enter key is sent.
                while (focus != null) {
                    focus = focus.focusSearch(forward ? View.FOCUS_DOWN : View.FOCUS_UP);

                    if (focus instanceof EditText) {
                        syncTextToTarget();
                        boolean ignoreState = ignoreFocusChanges;
                        // Focus changes are let through so the new field's listener calls show()
                        // and becomes the target.
                        ignoreFocusChanges = false;
                        focus.requestFocus();
                        ignoreFocusChanges = ignoreState;
                        dispatched = true;
                        focus = null;
                    }
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                syncTextToTarget();
                hide();
                break;
            default:
                dispatched = false;
                break;
        }

        if (!dispatched) {
            sendEnterKey(source);
        }
    }

    /**
     * Returns 'true' if the passed view is a target of keyboard events.
     */
    private boolean isKeyboardTarget(View view) {
        // The internal editor counts as part of the keyboard only in FULL_SCREEN mode, where it is
        // visible.
        boolean result = (view == editor && entryMode == EntryMode.FULL_SCREEN) ||
                          (view instanceof UMAKeyboardView.KeyView);

        if (!result && view != null) {
            result = hasKeyboardTag(view);
        }

        return result;
    }

    /**
     * Returns 'true' if the passed view has a tag that marks it as part of the touch keyboard.
     */
    private boolean hasKeyboardTag(View view) {
        Object tag = view.getTag();
        return tag != null && "keyboard_view".equals(tag);
    }

    /**
     * Restores focus after keyboard related events.
     */
    private void restoreFocus() {
        // The focus root moves to the keyboard layout. Focus returns to the last focused view if
        // it is still shown, otherwise to the editor or the keyboard keys.
        if (useFocusManager) {
            UMAFocusManager focusManager = presentation.getFocusManager();
            View current = focusManager.getCurrentFocus();

            // set keyboard as active focus root
            focusManager.setFocusRoot((ViewGroup)keyboardLayout);

            if (current.isShown()) {
                // use the focus manager and restore focus to the last focused
                // view
                focusManager.requestFocusForView(current);
            } else if (entryMode == EntryMode.FULL_SCREEN) {
                focusManager.requestFocusForView(editor);
            } else {
                // focus the keyboard view
                keyboardView.setFocus(focusManager);
            }
        } else if (entryMode == EntryMode.FULL_SCREEN) {
            editor.requestFocus();
        } else if (targetField != null) {
            // reset the focus to the currently showing field if no FocusManager
            // is available
            targetField.requestFocus();
        }
    }

    /**
     * Sends an 'enter' key-down / key-up event to the passed target view.
     */
    private void sendEnterKey(EditText target) {
        // send a new 'enter' key-down event
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_ENTER));

        // key-up event
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Helper method to disable suggestions (if 'false') and enable them again
     * (if 'true').
     */
    private void setSuggestionsFocusable(boolean focusable) {
        suggestionBox.setFocusable(focusable);
        suggestionBox.setFocusableInTouchMode(focusable);
    }

    /**
     * Returns the text that holds the conversion span: the target field in 'PAN' mode, otherwise
     * the internal editor.
     */
    private Editable conversionText() {
        if (entryMode == EntryMode.PAN && targetField != null) {
            return targetField.getEditableText();
        }
        return editor.getEditableText();
    }

    /**
     * Syncs the latest text from the internal editor field to the currently active target field
     * (does nothing in 'PAN' mode).
     */
    private void syncTextToTarget() {
        if (entryMode == EntryMode.FULL_SCREEN && targetField != null) {
            targetField.setText(editor.getText());
            // The caret is placed at the end of the copied text.
            targetField.setSelection(targetField.getEditableText().length());
        }
    }

    /**
     * Inserts the character into the underlined conversion span (converting romaji to hiragana
     * for Japanese) and schedules a translation request; a delete key only reschedules.
     */
    private void insertCharacter(Editable all, int position, int code) {
        // A negative span start means no conversion is in progress.
        int translationPos = all.getSpanStart(underlineSpan);
        // A delete only re-schedules the conversion of the remaining span text.
        boolean ignore = code == Keyboard.KEYCODE_DELETE;

        if (!ignore) {
            boolean insertNew = translationPos < 0;

            // The new character starts a conversion span. SPAN_EXCLUSIVE_INCLUSIVE makes text
            // inserted at the span end extend the span. For example, 'k' inserted at 3 gives
            // [3,4), and the next character gives [3,5).
            if (insertNew) {
                all.insert(position, Character.toString((char)code));
                all.setSpan(underlineSpan, position, position + 1, Spanned.SPAN_COMPOSING | Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // With a span in progress, characters always go to the span end, whatever the
                // caret position.
                all.insert(all.getSpanEnd(underlineSpan), Character.toString((char)code));
                position = translationPos;
            }

            if (language == Language.JAPANESE) {
                // The converted text may differ in length, so the span end is read again and the
                // span reset over the result.
                int end = all.getSpanEnd(underlineSpan);
                String str = all.toString().substring(position, end);
                str = romajiConverter.convertHiragana(str);
                all.replace(position, end, str);
                end = all.getSpanEnd(underlineSpan);
                all.setSpan(underlineSpan, position, end, Spanned.SPAN_COMPOSING | Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        scheduleConversion(all, false);
    }

    /**
     * Helper method to set the new keyboard and update the active key selection.
     */
    private void setActiveKeyboard(Keyboard keyboard, int key) {
        // The work is skipped when the keyboard is unchanged, but the mode key is still selected
        // at the end.
        if (keyboardView.getKeyboard() != keyboard) {
            String alt = "\u3041\u3043\u3045";
            List<Keyboard.Key> list = keyboard.getKeys();

            for (Keyboard.Key k : list) {
                if (k.codes.length > 0) {
                    boolean show = false;

                    // Labels are set on the shared Keyboard key objects and persist. THAI keeps
                    // the label from the layout.
                    if (k.codes[0] == KEY_CODE_ALT) {
                        if (language == Language.ENGLISH) {
                            alt = "\u3000";
                            show = true;
                        } else if (language == Language.JAPANESE) {
                            alt = "\u3041\u3043\u3045";
                            show = true;
                        } else if (language == Language.CHINESE) {
                            alt = "\u62fc\u97f3";
                            show = true;
                        }
                    }

                    if (show) {
                        k.label =  alt;
                    }
                }
            }

            keyboardView.setKeyboard(keyboard);

            // Entering the alt keyboard shows the suggestion bar and starts a worker. Leaving it
            // stops the worker and drops any unfinished conversion.
            if (keyboard == altKeyboard) {
                // clear last suggestions
                suggestionRow.removeAllViews();
                setSuggestionsFocusable(false);
                suggestionContainer.setVisibility(View.VISIBLE);
                convertingKana = true;
                workerRunning = true;
                activeWorker = new RequestWorker();
                executor.execute(activeWorker);
            } else {
                suggestionContainer.setVisibility(View.INVISIBLE);
                convertingKana = false;
                workerRunning = false;
                clearSuggestions(conversionText());
            }

            // Switching layouts replaces the key views, so focus is placed again.
            if (isShowing() && useFocusManager) {
                // restore focus in FocusManager
                UMAFocusManager focusManager = presentation.getFocusManager();
                focusManager.setFocusRoot((ViewGroup)keyboardLayout);

                if (entryMode == EntryMode.FULL_SCREEN) {
                    focusManager.requestFocusForView(editor);
                } else {
                    keyboardView.setFocus(focusManager);
                }
            }
        }

        keyboardView.selectSpecialKey(key);
    }

    /**
     * Schedules a translation request for the text in the conversion span, or clears the
     * suggestions if there is no such text.
     */
    private void scheduleConversion(Editable all, final boolean fromUserInput) {
        // cancel last pending request
        if (pendingTask != null) {
            pendingTask.cancel(false);
        }

        int start = all.getSpanStart(underlineSpan);
        int end = all.getSpanEnd(underlineSpan);

        if (start >= 0 && end > start) {
            // The span text is copied now, so later edits do not change what the delayed request
            // translates.
            final char[] chars = new char[end - start];
            all.getChars(start, end, chars, 0);

            final FutureTask[] self = new FutureTask[1];
            final Runnable r = new Runnable() {
                public void run() {
                    TranslationRequest request = new TranslationRequest();
                    request.fromUserInput = fromUserInput;
                    request.text = new String(chars);
                    requestQueue.offer(request);
                    // Runs on the scheduler thread. A newer task stored meanwhile is kept.
                    synchronized (UMATouchKeyboard.this) {
                        if (pendingTask == self[0]) {
                            pendingTask = null;
                        }
                    }
                }
            };

            // The task is wrapped in a FutureTask so it can be cancelled by the next call or by
            // stop().
            FutureTask<Object> task = new FutureTask<Object>(r, null);
            self[0] = task;
            synchronized (this) {
                pendingTask = task;
            }
            scheduler.schedule(task, 500, TimeUnit.MILLISECONDS);
        } else {
            clearSuggestions(all);
        }
    }

    /**
     * Adds the passed suggested word as TextView field to the suggestion row. This operation
     * needs to be called on the UI thread.
     */
    private void addSuggestion(String word, Context context) {
        // The suggestion item is focusable so HID navigation through the focus manager can reach
        // it. A divider follows each item.
        SuggestionView tvItem = new SuggestionView(context);
        tvItem.setBackgroundResource(AppResources.drawable.uma_keyboard_suggestion_background);
        tvItem.setMinimumHeight(69);
        tvItem.setClickable(true);
        tvItem.setLongClickable(true);
        tvItem.setFocusable(true);
        tvItem.setFocusableInTouchMode(true);

        tvItem.setPaddingRelative(15, 0, 15, 0);
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setTag("keyboard_view");

        if (continuationText.equals(word)) {
            tvItem.setTag(translationTagKey, "42");
        }

        LinearLayout.LayoutParams params;
        params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 69);
        params.gravity = Gravity.CENTER_VERTICAL;

        tvItem.setText(word);
        tvItem.setOnClickListener(this);
        suggestionRow.addView(tvItem, params);
        addDivider(suggestionRow, context);
    }

    /**
     * Displays the passed translation segment and its associated candidates in the
     * suggestion bar.
     */
    private void showCandidates(final String segmentText, final String[] candidates, final boolean append) {
        // Candidates arrive on the worker thread. View changes must run on the UI thread.
        presentation.getOwnerActivity().runOnUiThread(new Runnable() {
            public void run() {
                Context context = presentation.getContext();

                if (!append) {
                    suggestionRow.removeAllViews();
                    suggestionRow.setScrollX(0);
                    addDivider(suggestionRow, context);
                } else {
                    int count = suggestionRow.getChildCount();
                    // remove the last two views (the 'continuation' item and its divider)
                    suggestionRow.removeViews(count - 2, 2);
                }

                Editable all = conversionText();
                int start = all.getSpanStart(underlineSpan);
                // The highlight covers the segment's length from the underline start. For example,
                // an underline starting at 4 and a segment of length 3 give a highlight of [4,7).
                // Candidates are added only if that range fits in the text.
                int end = segmentText.length() + start;

                if (start >= 0) {
                    if (end <= all.length() && end > start) {
                        all.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        for (String candidate : candidates) {
                            addSuggestion(candidate, context);
                        }
                    }
                }

                // After new suggestions are shown, the suggestion box becomes focusable and focus
                // is restored.
                setSuggestionsFocusable(true);
                restoreFocus();
            }
        });
    }

    /**
     * Helper method to add a divider line to the suggestion bar. This method should be called
     * on the UI thread.
     */
    private void addDivider(LinearLayout parent, Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(AppResources.color.uma_keyboard_divider));
        divider.setTag("keyboard_view");
        // 2 dp converted to pixels for this display.
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(divider, params);
    }

    /**
     * May be called to remove any attached suggestion bars or unfinished conversions.
     */
    private void clearSuggestions(Editable source) {
        // Nothing happens unless a conversion span exists, even if the suggestion row has items.
        int pos = source.getSpanStart(underlineSpan);

        // check if text is marked for conversion
        if (pos >= 0) {
            source.removeSpan(underlineSpan);
            source.removeSpan(highlightSpan);
            suggestionRow.removeAllViews();
            setSuggestionsFocusable(false);
            restoreFocus();
        }
    }

    /**
     * This method should be called when the translation service reports that the current
     * translation is no longer valid. The method clears the current suggestion row and the
     * list of retrieved suggestions.
     */
    private void resetSuggestions() {
        // Cleared on the UI thread together with the views.
        // call on UI thread
        presentation.getOwnerActivity().runOnUiThread(new Runnable() {
            public void run() {
                segments = null;
                segmentIndex = 0;
                suggestionRow.removeAllViews();
                setSuggestionsFocusable(false);
                restoreFocus();
            }
        });
    }

    /**
     * Returns the current entry mode of this touch keyboard (pan, full screen..).
     */
    public EntryMode getEntryMode() {
        return this.entryMode;
    }

    /**
     * Returns the keyboard view object of this touch keyboard instance.
     */
    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Hides the touch keyboard and restores focus to the last focused view.
     *
     * @see #show(EditText)
     * @see #stop()
     */
    public synchronized void hide() {
        // synchronized together with show(). Detaching the HID listener and the layout before
        // hiding the view keeps isShowing() true until this point.
        if (!isShowing()) {
            return;
        }

        presentation.removeHIDInputEventListener(hidInputListener);
        ViewGroup contentParent = (ViewGroup)keyboardLayout.getParent();

        if (contentParent != null) {
            contentParent.removeView(keyboardLayout);
        }

        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);

        // popState() pairs with the pushState() in show(). Focus changes it causes are ignored so
        // they don't call show() or hide().
        if (useFocusManager) {
            boolean currentState = ignoreFocusChanges;
            ignoreFocusChanges = true;

            // restore original focus
            presentation.getFocusManager().popState();
            ignoreFocusChanges = currentState;
        }

        if (entryMode == EntryMode.FULL_SCREEN) {
            // Stays ignored while the text is synced back and the target regains focus. The flag
            // is reset below for every mode.
            ignoreFocusChanges = true;
            editor.setVisibility(View.INVISIBLE);
            if (targetField != null) {
                syncTextToTarget();
                // return focus to the target field
                if (!useFocusManager) {
                    targetField.requestFocus();
                }
            }
        }

        ignoreFocusChanges = false;
        targetField = null;
    }

    /**
     * Returns 'true' if the touch keyboard is currently showing.
     *
     * @see #show(EditText)
     * @see #hide()
     */
    public boolean isShowing() {
        // Visibility of the keyboard view is the only showing state. show() and hide() toggle it.
        return keyboardView.getVisibility() == View.VISIBLE ? true : false;
    }

    public void onClick(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView)view).getText();

            // Only the continuation item carries this tag. The translation is re-run with
            // fromUserInput=true, which makes showCandidates append to the row instead of clearing
            // it.
            if (view.getTag(translationTagKey) != null) {
                // show further suggestions
                View focus = presentation.getCurrentFocus();
                Editable all = null;

                if (focus instanceof EditText) {
                    // for EditText fields, we don't use the internal editor
                    all = ((EditText)focus).getText();
                } else {
                    all = conversionText();
                }

                scheduleConversion(all, true);
              return;
            }

            // user clicked on suggestion text
            Editable all = conversionText();
            // A chosen candidate replaces the highlighted range, which is the current segment. For
            // example, with the underline at [4,10) and the highlight at [4,7), a 2-char candidate
            // gives the underline [4,9). The underline is then moved to [6,9) for the next
            // segment.
            int start = all.getSpanStart(highlightSpan);

            if (start >= 0) {
                all.replace(start, all.getSpanEnd(highlightSpan), text);
                suggestionRow.removeAllViews();
                // segments and segmentIndex are written and read on the UI thread.
                boolean lastSegment = segmentIndex >= (segments.length - 1);

                // expand translation segment for remaining text?
                if (!lastSegment) {
                    start = all.getSpanStart(underlineSpan) + text.length();
                    int end = all.getSpanEnd(underlineSpan);
                    all.setSpan(underlineSpan, start, end, Spanned.SPAN_COMPOSING | Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    TranslationSegment ts = segments[++segmentIndex];
                    showCandidates(ts.getSegmentText(), ts.getCandidates(), false);
                    return;
                } else {
                    all.removeSpan(underlineSpan);
                    all.removeSpan(highlightSpan);
                    setSuggestionsFocusable(false);
                    restoreFocus();
                }
            }
        }
    }

    /**
     * Logging only. Show and hide are driven by TargetFieldListener.
     */
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // for keyboard related focus logic, see 'TargetFieldListener'
        if (logger.isDebugEnabled()) {
            logger.debug("old focus: {} {}",
                oldFocus == null ?  "null" : oldFocus.getClass().getName(),
                oldFocus == null ? "" : oldFocus.hashCode());
            logger.debug("new focus: {} {}",
                newFocus != null ? newFocus.getClass().getName() : "null",
                newFocus != null ? newFocus.hashCode() : "");
        }
    }

    public void onKey(int key, int[] arg1) {
        View focus = presentation.getCurrentFocus();
        // Keys go to the focused EditText, or to the internal editor in FULL_SCREEN mode.
        // Otherwise edit stays null and editing keys do nothing.
        EditText textView = null;
        Editable edit = null;
        int pos = 0;

        if (focus instanceof EditText) {
            textView = (EditText)focus;
            edit = textView.getText();
            pos = textView.getSelectionStart();
        } else if (entryMode == EntryMode.FULL_SCREEN) {
            textView = editor;
            edit = textView.getText();
            pos = textView.getSelectionStart();
        }

        if (logger.isDebugEnabled()) {
            if (key > 32 && key < 256) {
                logger.debug("onKey({} [{}])", key, Character.toString((char)key));
            } else {
                logger.debug("onKey({})", key);
            }
        }

        switch (key) {
            case Keyboard.KEYCODE_DELETE:
                if (edit != null) {
                    deleteSelection(textView, edit);

                    // Deletion happens first, then the shortened conversion span is re-translated.
                    if (convertingKana) {
                        insertCharacter(edit, pos, key);
                    }
                }
                break;
            case KEY_CODE_LOWER:
                setActiveKeyboard(lowerKeyboard, key);
                break;
            case KEY_CODE_UPPER:
                setActiveKeyboard(upperKeyboard, key);
                break;
            case KEY_CODE_SYMBOL:
                setActiveKeyboard(symbolKeyboard, key);
                break;
            case KEY_CODE_ALT:
                Keyboard active = keyboardView.getKeyboard();

                // ENGLISH has no alternate layout. The mode key of the active keyboard is selected
                // again so the highlight doesn't move to the alt key.
                if (language != Language.ENGLISH) {
                    setActiveKeyboard(altKeyboard, key);
                } else {
                    // keep the selection of the currently active keyboard
                    if (active == upperKeyboard) {
                        keyboardView.selectSpecialKey(KEY_CODE_UPPER);
                    } else if (active == symbolKeyboard) {
                        keyboardView.selectSpecialKey(KEY_CODE_SYMBOL);
                    } else {
                        keyboardView.selectSpecialKey(KEY_CODE_LOWER);
                    }
                }
                break;
            case KEY_CODE_ENTER:
                // check and direct the source of this key event
                if (targetField != null) {
                    if (edit == null) {
                        // a keyboard view has focus, so the target field receives the Enter
                        textView = targetField;
                        edit = targetField.getText();
                    }
                    // The span start is read before clearSuggestions removes it. An Enter that
                    // commits a pending conversion therefore does not also insert a newline or run
                    // the IME action.
                    int start = edit.getSpanStart(underlineSpan);

                    // Enter key pressed: clear the suggestion bar
                    // and commit the current input (Hiragana) string
                    if (convertingKana) {
                        clearSuggestions(edit);
                    }

                    if (start < 0) { // convertion finished?
                        // A multi-line target gets a raw Enter key. Any other target gets the
                        // action from its IME options.
                        if (textView != null && ((targetField.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0)) {
                            sendEnterKey(textView);
                        } else {
                            performEnterAction(textView);
                        }
                    }
                }
                break;
            default:
                if (edit != null) {
                    // The key code is taken as a single UTF-16 char.
                    String c = Character.toString ((char)key);

                    if (convertingKana) {
                        insertCharacter(edit, pos, key);
                    } else {
                        // insert value into input text
                        edit.insert(pos, c);
                    }
                }
                break;
        }
    }

    public void onPress(int arg0) {}

    public void onRelease(int arg0) {}

    public void onText(CharSequence arg0) {}

    /**
     * Registers an edit field so that this touch keyboard is shown for it instead of the
     * system soft keyboard.
     */
    public void registerEditTextForKeyboard(EditText view) {
        // simply create a new listener for this field (it will register
        // itself as focus and click listener)
        new TargetFieldListener(view);
    }

    /**
     * Sets the entry mode of this keyboard. The entry mode defines where the input text is inserted.
     * <ul>
     * <li><b>PAN</b>: pan the screen to make the entry field visible</li>
     * <li><b>FULL_SCREEN</b>: transfer the text to a full screen editor</li>
     * </ul>
     *
     * @param mode the new entry mode
     */
    public void setEntryMode(EntryMode mode) {
        this.entryMode = mode;
    }

    /**
     * Shows the touch keyboard for the passed field. This method can also be used to
     * switch to a different target field.
     *
     * @see #hide()
     */
    public synchronized void show(EditText field) {
        // Read before the target switch below. If the keyboard was already showing, only the
        // target changes.
        boolean showKeyboard = !isShowing();

        if (targetField != null && entryMode == EntryMode.FULL_SCREEN) {
            // is keyboard still active for current field?
            if (field != null && !targetField.equals(field)) {
                // The old target receives the editor text before the editor is loaded with the new
                // field's text.
                syncTextToTarget();
                targetField = field;

                if (isShowing()) {
                    editor.setText(targetField.getText());
                    editor.setSelection(editor.getEditableText().length());
                    boolean ignoreState = ignoreFocusChanges;
                    ignoreFocusChanges = true;
                    editor.requestFocus();
                    ignoreFocusChanges = ignoreState;
                }
            }
        } else {
            // save new target field of this keyboard
            targetField = field;
        }

        // stop here if keyboard is still displayed
        if (!showKeyboard) {
            return;
        }

        // In FULL_SCREEN mode this flag stays true for as long as the keyboard shows, so
        // TargetFieldListener ignores every focus change until hide() clears it.
        // performEnterAction lowers it briefly so that focusing the next field switches the
        // target.
        ignoreFocusChanges = entryMode == EntryMode.FULL_SCREEN;

        // add the keyboard layout to the presentation if it is not attached yet
        if (keyboardLayout.getParent() == null) {
            // hide() removes the layout, so it is attached again on each show.
            presentation.addContentView(keyboardLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        keyboardLayout.bringToFront();

        // add the HIDInputEvent listener
        presentation.addHIDInputEventListener(hidInputListener);

        // enable keyboard
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        final UMAFocusManager focusManager = presentation.getFocusManager();

        // must be performed on UI thread -> use delayed handler to make
        // sure that the keyboard layout has been fully added to
        // presentation
        checkFocusRoot(focusManager);
        // A 10 ms delay lets the newly added layout be attached before focus is moved into it.
        // Showing state is checked again in case hide() ran first.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isShowing()) {
                    if (entryMode == EntryMode.FULL_SCREEN) {
                        editor.setVisibility(View.VISIBLE);

                        if (useFocusManager) {
                            // set focus
                            focusManager.pushState();
                            focusManager.setFocusRoot((ViewGroup)keyboardLayout);
                            focusManager.requestFocusForView(editor);
                        }  else {
                            editor.requestFocus();
                        }

                        if (targetField != null) {
                            editor.setText(targetField.getText());
                            editor.setSelection(editor.getEditableText().length());
                        } else {
                            editor.setText("");
                        }
                    } else if (useFocusManager) {
                      focusManager.pushState();
                      focusManager.setFocusRoot((ViewGroup)keyboardLayout);
                      keyboardView.setFocus(focusManager);
                    }
                }
            }
        }, 10);

        // hide soft keyboard
        if (field != null) {
            // Closes any system IME the field may already have opened.
            InputMethodManager imm = (InputMethodManager)presentation.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    /**
     * Stops all operations associated with the keyboard (such as background threads).
     * The touch keyboard instance should not be used after calling this method.
     *
     * @see #hide()
     */
    public void stop() {
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(this);
        }

        // The worker loop ends on this flag. shutdownNow() interrupts its poll.
        workerRunning = false;
        executor.shutdownNow();

        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }

        scheduler.shutdownNow();
    }

    public void swipeDown() {}

    public void swipeLeft() {}

    public void swipeRight() {}

    public void swipeUp() {}

    /**
     * Background worker to perform translation requests
     */
    private class RequestWorker implements Runnable {
        public void run() {
            // InterruptedException is swallowed. Only workerRunning or a newer worker ends the
            // loop, checked at least every 600 ms.
            while (workerRunning && activeWorker == this) {
                TranslationRequest request = null;

                try {
                    // periodically check if 'workerRunning' has changed
                    request = (TranslationRequest)requestQueue.poll(600, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {}

                if (request != null) {
                    if (activeWorker == this) {
                        onTranslationRequest(request);
                    } else {
                        requestQueue.offer(request);
                    }
                }
            }
        }
    }

    private class TranslationRequest {
        String text;
        boolean fromUserInput;
    }

    private class SuggestionView extends TextView {
        private SuggestionView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A view that is focusable in touch mode spends its first tap on taking focus instead
            // of clicking. Taking focus on DOWN lets the same tap deliver the click on UP.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isFocused()) {
                requestFocus();
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * A minimum HID input callback implementation to allow basic keyboard operation using the
     * HID device.
     */
    private class HidInputCallback extends UMASimpleHIDInputCallback {
        private long downTime;
        private View pressedView;
        private UMAFocusManager focusManager;

        public HidInputCallback(UMAFocusManager focusManager) {
            super();
            this.focusManager = focusManager;
        }

        /**
         * Simply sends a 'touch up' event to the passed view (for keys and suggestion items).
         */
        private void sendTouchUp(View view) {
            if (view instanceof KeyView || view instanceof SuggestionView) {
                // The event targets the view's centre in its parent's coordinates. For example,
                // getX 100 and width 61 give x = 130, because width/2 uses integer division.
                float x = view.getX() + view.getWidth() / 2;
                float y = view.getY() + view.getHeight() / 2;
                MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);

                // for keys, send event to containing view
                if (view instanceof KeyView) {
                    // Key views get the event through the keyboard view, which handles key hit
                    // testing.
                    keyboardView.onTouchEvent(event);
                } else {
                    view.onTouchEvent(event);
                }

                // Obtained events are recycled once they have been dispatched.
                event.recycle();
                event = null;
                downTime = 0;
                pressedView = null;
            }
        }

        /**
         * Helper method to send a 'touch down' event to the passed view, releasing a previously
         * pressed view first. This method supports keys and suggestion items of this touch
         * keyboard.
         */
        private boolean sendTouchDown(View view) {
            // downTime 0 means no press is pending. A previous press is released before a new one
            // starts.
            if (pressedView != null && downTime != 0) {
                // send ACTION_UP for last event
                sendTouchUp(pressedView);
            }

            if (view instanceof KeyView || view instanceof SuggestionView) {
                float x = view.getX() + view.getWidth() / 2;
                float y = view.getY() + view.getHeight() / 2;

                downTime = SystemClock.uptimeMillis();
                MotionEvent event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);

                // for keys, send event to containing view
                if (view instanceof KeyView) {
                    keyboardView.onTouchEvent(event);
                } else {
                    view.onTouchEvent(event);
                }

                event.recycle();
                event = null;
                pressedView = view;
                return true;
            } else {
                pressedView = null;
                downTime = 0;
            }

            return false;
        }

        /**
         * Sends a 'touch up' event to the passed view (pressing it first if needed) or
         * releases the last pressed view if the passed view is no keyboard item.
         */
        private boolean releaseView(View view) {
            View last = pressedView;
            boolean result = false;

            if (view instanceof KeyView || view instanceof SuggestionView) {
                if (view != pressedView) {
                    // at least send down event for new view
                    sendTouchDown(view);
                }

                // send 'up' event for new pressed view
                float x = view.getX() + view.getWidth() / 2;
                float y = view.getY() + view.getHeight() / 2;
                MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, x, y, 0);

                if (view instanceof KeyView) {
                    keyboardView.onTouchEvent(event);
                } else {
                    view.onTouchEvent(event);
                }

                event.recycle();
                event = null;
                result = true;
            } else {
                // user moved to an invalid view -> just send a final UP event
                if (last != null && downTime > 0) {
                    sendTouchUp(last);
                }
            }

            pressedView = null;
            downTime = 0;
            return result;
        }

        @Override
        public void onDoubleClickButton(int button) {
            logger.debug("got HID event DOUBLE_CLICK for button {}", button);
            super.onDoubleClickButton(button);
        }

        @Override
        public void onLongPressButton(int button) {
            logger.debug("got HID event LONG_PRESS for button {}", button);
            super.onLongPressButton(button);
        }

        @Override
        public boolean onPressDownButton(int button) {
            boolean result = false;
            logger.debug("got HID event DOWN for button {}", button);

            if (useFocusManager) {
                View current = focusManager.getCurrentFocus();

                // Only button 1 acts as a touch, and only while a focus manager is in use.
                switch (button) {
                    case 1:
                        result = sendTouchDown(current);
                        break;
                }
            }

            return result;
        }

        @Override
        public boolean onPressUpButton(int button) {
            logger.debug("got HID event UP for button {}", button);

            if (useFocusManager) {
                switch (button) {
                    case 1:
                        return releaseView(focusManager.getCurrentFocus());
                }
            }

            return false;
        }

        @Override
        public boolean onTranslate(int x, int y) {
            logger.debug("got HID event TRANSLATE at ({}, {})", x, y);
            return super.onTranslate(x, y);
        }
    }

    /**
     * Listener that shows and hides the touch keyboard for a registered entry field.
     */
    private class TargetFieldListener implements View.OnClickListener,
            View.OnFocusChangeListener, View.OnTouchListener {
        private EditText field;

        public TargetFieldListener(EditText field) {
            this.field = field;
            field.setOnFocusChangeListener(this);
            field.setOnClickListener(this);
            field.setOnTouchListener(this);
            // disable suggestions of the system keyboard
            int type = field.getInputType();
            // NO_SUGGESTIONS is kept in the field type. onTouch restores this type after each
            // touch.
            type |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            field.setInputType(type);
        }

        public void onClick(View view) {
            logger.debug("onClick()");

            if (view.equals(field)) {
                logger.debug("    showing keyboard for field {}", view.hashCode());
                show((EditText)view);
            }
        }

        public void onFocusChange(View view, boolean hasFocus) {
            if (logger.isDebugEnabled()) {
                if (view != null) {
                    logger.debug("onFocusChanged({} [{}], {}) ignoring = {}",
                        view.getClass().getSimpleName(), view.hashCode(), hasFocus, ignoreFocusChanges);
                } else {
                    logger.debug("onFocusChanged(null, {}) ignoring = {}", hasFocus, ignoreFocusChanges);
                }
            }

            if (ignoreFocusChanges) {
                return;
            }

            // Shows for a field that gains focus and isn't the current target. On focus loss,
            // hides unless focus moved into the keyboard itself.
            if (hasFocus && view != targetField && !isKeyboardTarget(view)) {
                logger.debug("    showing keyboard for field {}", view != null ? view.hashCode() : "null");
                show((EditText)view);
            } else {
                if (!hasFocus) {
                    if (!isKeyboardTarget(presentation.getCurrentFocus())) {
                        logger.debug("    hiding keyboard for field {}", view != null ? view.hashCode() : "null");
                        hide();
                    }
                }
            }
        }

        public boolean onTouch(View view, MotionEvent event) {
            // handle the touch with a cleared input type so the
            // system keyboard doesn't pop up
            logger.debug("onTouch()");
            boolean result = false;

            if (view.equals(field)) {
                int type = field.getInputType();
                // The field handles the touch (caret placement) with TYPE_NULL so the system soft
                // keyboard is not opened. The original type is restored right after. Returning
                // true keeps the field from handling the event a second time.
                field.setInputType(InputType.TYPE_NULL);
                field.onTouchEvent(event);
                field.setInputType(type);

                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (!isShowing()) {
                        logger.debug("    showing keyboard for field {}", view.hashCode());
                        show(field);
                    }
                }

                result = true;
            }

            return result;
        }
    }
}

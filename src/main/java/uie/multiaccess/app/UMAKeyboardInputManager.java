package uie.multiaccess.app;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import uie.multiaccess.widget.UMASoftwareKeyboard;
import uie.multiaccess.widget.UMASoftwareKeyboardListener;
import uie.multiaccess.widget.internal.touchkeyboard.Language;

/**
 * A UMAKeyboardInputManager is used to manage keyboard input for a text
 * field through the presentation. The type of keyboard that will be shown
 * is set when calling
 * {@link #initialize(TextView, UMAPresentation.KeyboardType)}. When the
 * input ends the method
 * {@link UMAKeyboardInputManagerListener#inputFinished(TextView, String)}
 * is called in the listener.
 */
public class UMAKeyboardInputManager {

    /**
     * Listener interface that will receive notifications when the input is
     * finished.
     */
    public interface UMAKeyboardInputManagerListener {
        /**
         * Called when input for a specific TextView is finished
         *
         * @param textView
         *            The TextView input is finished for
         * @param text
         *            The new value of the text field
         */
        void inputFinished(TextView textView, String text);

        /**
         * Called if an error occurred during input session
         *
         * @param textView
         *            The TextView input is finished for
         * @param errorCode
         *            The error code (integer error value) for the failure
         * @param errorText
         *            A text with more details about the error
         */
        void inputError(TextView textView, int errorCode, String errorText);
    }

    /**
     * Enumeration of all available languages
     */
    public enum UMAInputLanguage {

        /**
         * English
         */
        English,

        /**
         * Chinese
         */
        Chinese,

        /**
         * Japanese
         */
        Japanese,

        /**
         * Thai
         */
        Thai
    }

	private UMAPresentation.KeyboardType keyboardType = null;
    private TextView inputField = null;
    private Language language;
    private UMAKeyboardInputManagerListener listener;
    private EditText editText;
	private String title = null;
    private Integer dialKeyboardTheme = null;
    private UMASoftwareKeyboard softwareKeyboard = null;
    private WeakReference contextRef;
    private WeakReference presentationRef;
    private WeakReference projectorServiceRef;

    /**
     * The static singleton keeps the context, projector service and presentation only through weak
     * references, so it never holds them in memory on its own.
     */
    private static UMAKeyboardInputManager instance = null;

    private UMAKeyboardInputManager (Context context, UMAProjectorService projectorService) {
        projectorServiceRef = new WeakReference(projectorService);
        contextRef = new WeakReference(context);
        updateLanguage();
    }

    /**
     * A second call does not create a new manager. It wipes all state set on the shared instance,
     * including the listener, type, title and theme, so callers must configure it again after
     * every call.
     */
    static UMAKeyboardInputManager getInstance (Context c, UMAProjectorService projectorService) {
        if (instance == null) {
            instance = new UMAKeyboardInputManager(c, projectorService);
        }
        else {
            instance.reset(c, projectorService);
        }
        return instance;
    }

    private void reset (Context context, UMAProjectorService projectorService) {
        keyboardType = null;
        title = null;
        editText = null;
        inputField = null;
        language = null;
        listener = null;
        dialKeyboardTheme = null;
        // Detach any rotary keyboard still on screen before its reference is dropped. Otherwise it
        // would remain attached to its parent with no way to remove it.
        if (softwareKeyboard != null) {
            removeSoftwareKeyboard();
        }
        softwareKeyboard = null;
        presentationRef = null;
        projectorServiceRef = new WeakReference(projectorService);
        contextRef = new WeakReference(context);
        updateLanguage();
    }

    /**
     * Locale.equals needs an exact match. For example, ja and ja_JP give Japanese, and zh, zh_CN
     * and zh_TW give Chinese. Any other variant, such as zh_HK, falls back to English. Thai is
     * never chosen here, only through setLanguage.
     */
    private void updateLanguage () {
        Locale locale = Locale.getDefault();
        if (Locale.JAPAN.equals(locale) || Locale.JAPANESE.equals(locale)) {
            this.language = Language.JAPANESE;
        }
        else if (Locale.CHINA.equals(locale) || Locale.CHINESE.equals(locale) || Locale.SIMPLIFIED_CHINESE.equals(locale) || Locale.TRADITIONAL_CHINESE.equals(locale)) {
            this.language = Language.CHINESE;
        }
        else {
            this.language = Language.ENGLISH;
        }
    }

    private void removeSoftwareKeyboard() {
        if (softwareKeyboard != null) {
            ViewGroup parent = (ViewGroup) softwareKeyboard.getParent();
            if (parent != null) {
                parent.removeView(softwareKeyboard);
            }
            softwareKeyboard = null;
        }
    }

    /**
     * This needs initialize to have set inputField. If the context or presentation has been
     * collected, nothing is shown and softwareKeyboard keeps its previous value.
     */
    private void showSoftwareKeyboard() {
        Context context = (Context)contextRef.get();
        UMAPresentation presentation = getPresentation();
        if (context != null && presentation != null) {
            removeSoftwareKeyboard();
            softwareKeyboard = (dialKeyboardTheme == null)
                ? new UMASoftwareKeyboard(presentation, context)
                : new UMASoftwareKeyboard(presentation, context, dialKeyboardTheme);
            // Seed the keyboard with the field's current text so editing continues from it.
            softwareKeyboard.setText(inputField.getText().toString());
            softwareKeyboard.setListener(new KeyboardStateListener());
            softwareKeyboard.show();
        }
    }

    /**
     * The presentation is taken from the service lazily, only when none is held or the held one
     * was collected. A presentation given to setPresentation therefore stays in use while it is
     * alive. This returns null if both the presentation and the service are gone.
     */
    private UMAPresentation getPresentation() {
        UMAProjectorService projectorService = (UMAProjectorService)projectorServiceRef.get();
        if (projectorService != null && (presentationRef == null || presentationRef.get() == null)) {
            presentationRef = new WeakReference(projectorService.getPresentation());
        }
        return (presentationRef != null) ? (UMAPresentation)presentationRef.get() : null;
    }

    /**
     * Hides the keyboard
     */
    public void hideKeyboard() {
        // This requires initialize to have run first. Switching on a null keyboardType throws
        // NullPointerException.
        switch (keyboardType) {
            case TOUCH_KEYBOARD: {
                    UMAPresentation presentation = getPresentation();
                    if (presentation != null) {
                        presentation.hideKeyboard();
                    }
                }
                break;
            case ROTARY_KEYBOARD:
                removeSoftwareKeyboard();
                break;
        }
    }

    /**
     * Initialize the input manager with the TextView that will serve as input
     * field for the newly instantiated keyboard.
     *
     * @param textView
     *            The TextView that will be main text field for the keyboard
     * @param keyboardType
     *            The keyboard type that will be shown on the display
     */
    public void initialize(TextView textView, UMAPresentation.KeyboardType keyboardType) {
        // Only an EditText with the touch keyboard is wired to the presentation. Any other
        // combination clears editText, so showKeyboard shows nothing for the touch type.
        if (keyboardType == UMAPresentation.KeyboardType.TOUCH_KEYBOARD && textView instanceof EditText) {
            EditText editText = (EditText)textView;
            UMAPresentation presentation = getPresentation();
            if (presentation != null) {
                // The consuming long-click listener, the disabled long click and the refusing
                // action-mode callback together keep the local selection menu from appearing.
                editText.setOnLongClickListener(new LongClickListener());
                editText.setLongClickable(false);
                editText.setCustomSelectionActionModeCallback(new ActionModeCallback());
                presentation.registerEditFieldForKeyboard(editText);
            }
            // The stored EditText is the one most recently registered.
            this.editText = editText;
        }
        else {
            this.editText = null;
        }
        this.inputField = textView;
        this.keyboardType = keyboardType;
    }

    /**
     * Set the keyboard theme for the dial keyboard. This will only
     * have effect if a keyboard type of type ROTARY_KEYBOARD is used.
     *
     * @param dialKeyboardTheme
     *            The theme to set
     */
    public void setDialKeyboardTheme(int dialKeyboardTheme) {
        this.dialKeyboardTheme = Integer.valueOf(dialKeyboardTheme);
    }

    /**
     * Set the language on the keyboard.
     *
     * @param language
     *            The input language
     */
    public void setLanguage(UMAInputLanguage language) {
        Language lang;
        switch (language) {
            case Chinese:
                lang = Language.CHINESE;
                break;
            case Japanese:
                lang = Language.JAPANESE;
                break;
            case Thai:
                lang = Language.THAI;
                break;
            default:
                lang = Language.ENGLISH;
                break;
        }
        this.language = lang;
    }

    /**
     * Sets the presentation that will be used for showing the keyboard
     */
    public void setPresentation(UMAPresentation presentation) {
        presentationRef = new WeakReference(presentation);
    }

    /**
     * Set the title.
     *
     * @param title
     *            The title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set the listener to use for the input manager
     *
     * @param listener
     *            The listener to set
     */
    public void setUMAKeyboardInputManagerListener(UMAKeyboardInputManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Show the keyboard on the external display. The keyboard must have been
     * initialized first.
     */
    public void showKeyboard() {
        UMAPresentation presentation = getPresentation();
        if (presentation != null) {
            // The language code is written to the owner activity's intent before the keyboard
            // opens. The language is never null here, because construction and reset always set
            // it.
            presentation.getOwnerActivity().getIntent().putExtra("selectedLanguage", language.getLanguageCode());
            switch (keyboardType) {
                case TOUCH_KEYBOARD: {
                    if (editText != null) {
                        presentation.showKeyboard(editText);
                    }
                }
                break;
                case ROTARY_KEYBOARD: {
                    showSoftwareKeyboard();
                }
                break;
            }
        }
    }

    private class LongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press so no default handling follows.
            return true;
        }
    }

    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false aborts the action mode before any menu is shown.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {}

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    private class KeyboardStateListener implements UMASoftwareKeyboardListener {

        @Override
        public void onStateChanged(int currentState, Object data) {
            // Without a listener, state changes are dropped. States other than 3 and 4 are
            // ignored.
            if (listener != null) {
                switch (currentState) {
                    // state 3 delivers the result in data
                    case 3:
                        // A null result is reported as an empty string, never as null.
                        listener.inputFinished(inputField, (data != null) ? data.toString() : "");
                        break;

                    // state 4 reports the field's current text
                    case 4:
                        listener.inputFinished(inputField, inputField.getText().toString());
                        break;
                }
            }
        }
    }
}

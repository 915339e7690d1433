package com.bosch.myspin.keyboardlib.uielements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.bosch.myspin.keyboardlib.resource.KeyboardResources;
import com.bosch.myspin.keyboardlib.uielements.keyboardfocuscontroller.KeyboardFocusControllerFactory;
import com.bosch.myspin.keyboardlib.uielements.keyboardfocuscontroller.KeyboardFocusProvider;
import com.bosch.myspin.keyboardlib.utils.KbLogger;
import com.bosch.myspin.serversdk.uielements.keyboardinterface.KeyboardRegister;

import java.util.ArrayList;

/**
 * Abstract Custom View for the internal prediction keyboard.
 */
public abstract class FenvaDexKeyboardPredictionBaseView extends FenvaDexKeyboardBaseView {
    /**
     * Enum for the prediction state.
     */

    public enum PredictionState {
        ADD,
        UPDATE,
        DISMISS
    }

    /**
     * Position of the first prediction.
     */
    protected static final int ABS_PREDICTIONS_START_POSITION = 105;

    /**
     * Number of buttons per line.
     */
    protected static final int PREDICTION_BUTTONS_PER_LINE = 5;

    /**
     * Number of lines.
     */
    protected static final int PREDICTION_LINES = 5;

    /**
     * Width of the expand button in dp.
     */
    protected static final float ABS_EXPAND_BUTTON_WIDTH_DP = 60.0f;

    /**
     * Vertical padding for prediction bar.
     */
    protected static final float REL_PREDICTION_FLYIN_PADDING_TOP = 0.020864382f;

    /**
     * Horizontal padding for prediction bar.
     */
    protected static final float REL_PREDICTION_FLYIN_PADDING_LEFT = 0.016393442f;

    /**
     * Button padding for prediction bar.
     */
    protected static final int ABS_FLYIN_BUTTON_PADDING = 50;

    /**
     * Space between the two flyin control buttons and the predicted words.
     */
    protected static final float REL_SPACE_BETWEEN_FLYIN_BUTTONS = 0.05f;

    /**
     * Width per character of a flyin button in dp.
     */
    protected static final int ABS_FLYIN_CHAR_WIDTH = 26;

    /**
     * Width of the keyboard-hide button using a percentile schema.
     */
    protected static final float REL_HIDE_KEYBOARD_BUTTON_WIDTH = 0.2f;

    /**
     * Height of every prediction button using a percentile schema.
     */
    protected static final float REL_PREDICTION_BUTTON_HEIGHT = 0.16509435f;

    /**
     * Width of every prediction button using a percentile schema.
     */
    protected static final float REL_PREDICTION_BUTTON_WIDTH = 0.1728763f;

    /**
     * Start position of the prediction buttons in the prediction list.
     */
    protected final ArrayList<Integer> mPredictionsPos = new ArrayList<Integer>();

    /**
     * The button height of the prediction buttons.
     */
    protected int mPredictionButtonHeight;

    /**
     * The button width of the prediction buttons.
     */
    protected int mPredictionButtonWidth;

    /**
     * Background drawn while the prediction list is shown.
     */
    protected final Drawable mPredictionBackground;

    /**
     * Flag for the current state of enabled/disabled prediction.
     */
    private static boolean predictionEnabled = true;

    /**
     * Layout used when prediction is enabled.
     */
    protected String[] mLayout;

    /**
     * Layout used when prediction is disabled.
     */
    protected String[] mLayoutEn;

    /**
     * Digit layout used when prediction is enabled.
     */
    protected String[] mLayoutDigit;

    /**
     * Digit layout used when prediction is disabled.
     */
    protected String[] mLayoutEnDigit;

    /**
     * Alternative digit layout used when prediction is enabled.
     */
    protected String[] mLayoutDigitAlt;

    /**
     * Alternative digit layout used when prediction is disabled.
     */
    protected String[] mLayoutEnDigitAlt;

    /**
     * Shifted layout used when prediction is disabled.
     */
    protected String[] mLayoutEnShift;

    /**
     * This ArrayList contains all prediction buttons and the prediction control buttons.
     */
    protected final ArrayList<FenvaDexKeyboardButton> mAllPredictionButtons = new ArrayList<FenvaDexKeyboardButton>();

    /**
     * Button to expand the predictions.
     */
    protected FenvaDexKeyboardButton mButtonExpand;

    /**
     * Button to close (dismiss) the prediction list.
     */
    protected FenvaDexKeyboardButton mButtonClose;

    /**
     * English prediction button; its label is fitted before drawing.
     */
    protected FenvaDexKeyboardButton mButtonPredictionEn;

    /**
     * Button to switch the prediction list one page up.
     */
    protected FenvaDexKeyboardButton mButtonUpArrow;

    /**
     * Button to switch the prediction list one page down.
     */
    protected FenvaDexKeyboardButton mButtonDownArrow;

    /**
     * ArrayList with buttons.
     * Used to 'save' the original buttons when replacing the button-list with additional buttons.
     */
    protected ArrayList<FenvaDexKeyboardButton> mButtonsCache;

    /**
     * Background color of the prediction buttons.
     */
    protected final int mButtonBackground;

    /**
     * Offset for the candidates which are currently displayed.
     */
    protected int mFlyInCandidateOffset;

    /**
     * Margin around each prediction button.
     */
    protected final int mPredictionButtonMargin;

    public FenvaDexKeyboardPredictionBaseView(Context context,
                                            int type, int language, Integer shift, DisplayMetrics displayMetrics) {
        super(context, type, language, shift, displayMetrics);

        // get background for the prediction list
        mPredictionBackground = new BitmapDrawable(getResources(),
                KeyboardResources.loadBitmap(displayMetrics, 33));
        // prediction button background color
        mButtonBackground = Color.parseColor("#4C5256");

        // calculate the margin
        mPredictionButtonMargin =  (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DefaultTranslationService.calculateMarginDp(getRowCount(), 2), displayMetrics));
        initFocusController();
    }

    /**
     * Gets the flag for the current state of enabled/disabled prediction.
     * @return true if prediction is enabled, false otherwise
     */
    protected static boolean isPrediction() {
        // predictionEnabled is static, so every instance of this class and its subclasses shares
        // one value.
        return predictionEnabled;
    }

    /**
     * Handles a press on a flyin button or a prediction control button.
     */
    @Override
    protected void handleButtonEventFlyin(FenvaDexKeyboardButton button) {
        if (button == null || button.getText() == null) {
            return;
        }
        final String text = button.getText();

        // The selection is read before the button lists are swapped or any list is shown or
        // dismissed.
        int selectionStart = inputWriter.getSelectionStart();
        int selectionEnd = inputWriter.getSelectionEnd();

        // This runs inside onTouchEvent while mButtons may still point at mAllPredictionButtons.
        // Restoring the keyboard's own list first lets the handlers below, such as
        // clearFlyinButtons, change the real button list. Clearing the cache makes the restore in
        // onTouchEvent skip.
        if (mButtonsCache != null) {
            mButtons = mButtonsCache;
            mButtonsCache = null;
        }

        switch (text) {
        case "*down":
            handleButtonEventFlyinTagDown();
            break;

        case "*up":
            // already at top, do nothing
            if (mPredictionsPage != 0) {
                mPredictionsPage--;
                processPredictionList(PredictionState.UPDATE);
            }
            break;

        case "*expand":
            processPredictionList(PredictionState.ADD);
            break;

        case "*close":
            processPredictionList(PredictionState.DISMISS);
            break;

        default:
            handleButtonEventFlyinDefault (text, selectionStart, selectionEnd);
            break;
        }
    }

    @Override
    protected abstract void addFlyin();

    protected abstract void chooseCandidate(String candidateWord, int selectionStart, int selectionEnd);

    protected abstract void checkLengthOfPredictionButtons(int[] predictionPerRow, ArrayList<String> candidates,
                                                           int currentCandidate);

    protected abstract void addPredictionButtons();

    @Override
    public void onDismiss() {
        mKeyboardFocusController.reset();
    }

    @Override
    protected void initFocusController() {
        mKeyboardFocusController = KeyboardFocusControllerFactory.create(KeyboardFocusProvider.getCapability(),
                true, this);
    }

    /**
     * Clear flyin Buttons and stop being selected.
     */
    protected void clearFlyinButtons() {
        mFlyinButtons.clear();
        mButtonExpand.setButtonSelected(false);
        ArrayList<FenvaDexKeyboardButton> flyinButtons = new ArrayList<FenvaDexKeyboardButton>();
        // Matches are collected first and removed afterwards; removing from mButtons while
        // iterating it would throw ConcurrentModificationException.
        for (FenvaDexKeyboardButton button : mButtons) {
            if (button.isFlyinButton()) {
                button.setButtonSelected(false);
                flyinButtons.add(button);
            }
        }
        mButtons.removeAll(flyinButtons);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // swap in prediction background and buttons while the prediction list is shown
        Drawable background = mBackground;
        // The swap lasts only for this draw. Touch handling and layout keep seeing the keyboard's
        // own background and buttons.
        ArrayList<FenvaDexKeyboardButton> buttons = mButtons;
        if (mPredictionListShown) {
            mBackground = mPredictionBackground;
            mButtons = mAllPredictionButtons;
        }
        super.onDraw(canvas);
        mBackground = background;
        mButtons = buttons;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // stretch the prediction background over the whole view
        mPredictionBackground.setBounds(0, 0, getWidth(), getHeight());
    }

    /**
     * Fits the label of the English prediction button.
     */
    @Override
    protected void prepareDrawing() {
        // mButtonPredictionEn is created in loadSpecialLabels, which must have run before drawing.
        mButtonPredictionEn.fitLabel();
    }

    /**
     * Adds the given words as flyin buttons.
     * @param candidates List of the predicted candidates.
     */
    protected void addFlyin(ArrayList<String> candidates) {
        // Old flyin buttons are removed even when the new list is empty. An empty list only hides
        // the flyin and notifies the focus controller of nothing.
        clearFlyinButtons();
        if (candidates.isEmpty()) {
            mShowFlyin = false;
            return;
        }

        // width reserved for the hide-keyboard button
        final int hideWidth = (int) (mScreenWidth * REL_HIDE_KEYBOARD_BUTTON_WIDTH);

        // padding, width per character and spacing of the flyin buttons
        final int paddingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ABS_FLYIN_BUTTON_PADDING, displayMetrics);
        final int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ABS_FLYIN_CHAR_WIDTH,
                displayMetrics);
        final int deltaWidth = (int) (paddingWidth * REL_SPACE_BETWEEN_FLYIN_BUTTONS);

        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ABS_PREDICTIONS_START_POSITION,
                displayMetrics);

        // Width left for candidates after the hide button and the start offset. Example at 1 px
        // per dp on an 800 px screen: hide 160, offset 105, so maxWidth is 535. paddingWidth is
        // 50, the per-character width is 26 and the gap is (int)(50 * 0.05) = 2. "hello" needs 50
        // + 5 * 26 = 180, leaving 355.
        int maxWidth = (mScreenWidth - hideWidth - offset);

        // add candidates as buttons as long as they fit
        final int size = candidates.size();
        int i = 0;
        // Starts at mFlyInCandidateOffset and stops at the first candidate that does not fit.
        // Shorter candidates after it are not tried.
        for (; i < size - mFlyInCandidateOffset; i++) {
            final String candidate = candidates.get(i + mFlyInCandidateOffset);
            final int candidateWidth = paddingWidth + candidate.length() * buttonWidth;
            // Check if there is enough space for the next button, if not maximum space is used
            if (candidateWidth > maxWidth) {
                break;
            }
            maxWidth = maxWidth - paddingWidth - candidate.length() * buttonWidth;

            mButtonFlyin = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);
            // give each flyin button its own copy of the flyin backgrounds
            final Drawable.ConstantState flyinBackStateNormal = mBtnBackgroundFlyin.getConstantState();
            // Each button gets its own Drawable instance, because a single Drawable has only one
            // set of bounds and state.
            mButtonFlyin.setBackground(flyinBackStateNormal != null ? flyinBackStateNormal.newDrawable() : null);
            final Drawable.ConstantState flyinBackStatePressed = mBtnBackgroundFlyinPressed.getConstantState();
            mButtonFlyin.setBackgroundPressed(flyinBackStatePressed != null ? flyinBackStatePressed.newDrawable() : null);
            mButtonFlyin.setBackgroundSelectedPressed(flyinBackStatePressed != null ? flyinBackStatePressed.newDrawable() : null);
            mButtonFlyin.setText(candidate);
            mButtonFlyin.setFlyinButton(true);
            highlightPreviewedCandidate(mButtonFlyin, candidate);

            // set the position of the button
            mButtonFlyin.setPosition(offset + deltaWidth, mRowsRect[0].bottom, mRowsRect[0].height(),
                    candidateWidth, true);
            mFlyinButtons.add(mButtonFlyin);

            // The next candidate starts at this button's right edge plus deltaWidth.
            offset = mButtonFlyin.getPosition().right;
        }

        // add expand button if existing candidates are hidden
        if (i < size) {
            // The expand button goes first whenever some candidates stay hidden. With a non-zero
            // mFlyInCandidateOffset, i never reaches size, so it is always added.
            mFlyinButtons.add(0, mButtonExpand);
        }
        mButtons.addAll(mFlyinButtons);
        // apply the text size to the new buttons
        setButtonTextSize();
        // notify the focus controller whether the flyin was updated or added
        if (mShowFlyin) {
            mKeyboardFocusController.onFlyinUpdated();
        } else {
            mShowFlyin = true;
            mKeyboardFocusController.onFlyinAdded();
        }
    }

    /**
     * Lays out the candidates of the current prediction page as prediction buttons.
     * @param candidates List of the predicted candidates.
     */
    protected void addPredictionButtons(ArrayList<String> candidates) {
        mPredictionButtons.clear();
        mPredictionControlButtons.clear();
        mAllPredictionButtons.clear();
        for (int row = 0; row < mPredictionColumnPerRow.length; row++) {
            mPredictionColumnPerRow[row] = 0;
        }

        final int paddingLeft = (int) (mScreenWidth * REL_PREDICTION_FLYIN_PADDING_LEFT);
        final int paddingTop = (int) (mScreenWidth * REL_PREDICTION_FLYIN_PADDING_TOP) + mPredictionButtonHeight;

        // mPredictionsPos must already hold an entry for the current page; initPredictionPage
        // seeds it with 0.
        int currentCandidate = mPredictionsPos.get(mPredictionsPage);
        for (int row = 0; row < PREDICTION_LINES && currentCandidate < candidates.size(); row++) {
            // number of columns each button of this row spans
            int[] predictionPerRow = {1, 1, 1, 1, 1};
            // Subclasses may raise an entry to make that button span several columns. column then
            // advances by the span, while buttonIndex advances by one.
            checkLengthOfPredictionButtons(predictionPerRow, candidates, currentCandidate);
            int column = 0;
            int buttonIndex = 0;
            while (column < PREDICTION_BUTTONS_PER_LINE && currentCandidate < candidates.size()) {
                final String candidate = candidates.get(currentCandidate);
                // remember the start of the next page
                if (row == PREDICTION_LINES - 1 && column == 0 && mPredictionsPos.size() == mPredictionsPage + 1) {
                    // The next page starts at the first candidate of this page's fifth row, so
                    // that row is shown again at the top of the next page. The size check records
                    // each page start once, even when the same page is laid out again. With
                    // single-column buttons, page 0 shows candidates 0 to 24 and yields page
                    // starts [0, 20]. A second page is only known once at least 21 candidates
                    // exist.
                    mPredictionsPos.add(currentCandidate);
                }
                final FenvaDexKeyboardButton button = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(),
                        displayMetrics);
                button.setBackground(mButtonBackground);
                button.setBackgroundPressed(new ColorDrawable(0xFF191919));
                button.setBackgroundSelectedPressed(new ColorDrawable(0xFF191919));
                button.setText(candidate);
                button.setPredictionButton(true);
                button.setSpecialKey(true);
                button.setTextSize(mTextSizePx);
                button.setRightPadding(mButtonPaddingPx);
                final int margin = mPredictionButtonMargin * 2;
                // x follows the column, so a wide button pushes later buttons right. The margin is
                // taken twice, once per side, from both height and width.
                button.setPosition(paddingLeft + column * mPredictionButtonWidth,
                        paddingTop + mPredictionButtonHeight * row, mPredictionButtonHeight - margin,
                        mPredictionButtonWidth * predictionPerRow[buttonIndex] - margin, true);
                mAllPredictionButtons.add(button);
                column += predictionPerRow[buttonIndex];
                buttonIndex++;
                currentCandidate++;
                // Counts buttons in the row, not the columns they span.
                mPredictionColumnPerRow[row]++;
            }
        }
        updatePredictionButtons();
        // Equals the number of page starts known so far, not the number of candidates.
        mPredictionSize = mPredictionsPos.size();
    }

    /**
     * Show/Hide the predicted candidates.
     * Update prediction buttons if prediction page changed.
     * @param state the new state of the prediction list.
     */
    protected void processPredictionList(PredictionState state) {
        // ADD and UPDATE both show the list and hide the flyin; DISMISS does the opposite.
        mPredictionListShown = (state == PredictionState.ADD) || (state == PredictionState.UPDATE);
        mShowFlyin = !mPredictionListShown;

        switch (state) {
            case ADD:
                initPredictionPage();
                mKeyboardFocusController.onPredictionsAdded();
                break;
            case UPDATE:
                initPredictionPage();
                mKeyboardFocusController.onPredictionsUpdated();
                break;
            case DISMISS:
                // Forgetting the page starts makes the next ADD begin again at page 0.
                mPredictionsPos.clear();
                mKeyboardFocusController.onPredictionsDismissed();
                break;
            default:
                KbLogger.logWarning("processPredictionList: Unpredictable state");
        }
    }

    /**
     * Initializes the paging on first show and adds the prediction buttons.
     */
    private void initPredictionPage() {
        // Paging is set up only on first show. UPDATE keeps the recorded page starts and the
        // current page.
        if (mPredictionsPos.isEmpty()) {
            mPredictionsPos.add(0);
            mPredictionsPage = 0;
            mPredictionSize = 0;
            mButtonClose.setButtonPressed(false);
        }
        addPredictionButtons();
    }

    /**
     * Resets the flyin candidates list and hides the flyin.
     */
    protected void reset() {
        mPredictionListShown = false;
        mBarPos = 0;
        mPredictionsPos.clear();
        mPredictionSize = 0;
        mFlyInCandidateOffset = 0;
        removeFlyin();
        inputWriter.reset();
    }

    @Override
    protected int getResourceId(String tag) {
        if ("*flyinpushed".equals(tag)) {

        }
        return 0;
    }

    /**
     * Get all buttons to draw the keyboard in different layouts.
     * @param src - keyboard type
     * @return the buttons of the keyboard in the selected layout
     */
    @Override
    protected String[] getLayout(int src) {
        switch (src) {
            case 1002:
            case 1003:
                // With prediction enabled, types 1002 and 1003 use the same layout as the default.
                return predictionEnabled ? mLayout : mLayoutEnShift;
            case 1004:
                return predictionEnabled ? mLayoutDigit : mLayoutEnDigit;
            case 1005:
                return predictionEnabled ? mLayoutDigitAlt : mLayoutEnDigitAlt;
            default:
                return predictionEnabled ? mLayout : mLayoutEn;
        }
    }

    /**
     * Sets the prediction button sizes that addPredictionButtons reads, so those sizes are 0 until
     * this has run. For example, if getRelatedKeyboardHeight returns 0.76 on a 480 px tall screen,
     * the height is (int)(0.16509435 * 480) = 79.
     */
    @Override
    protected void placeArrowKeys() {
        // extra left padding of the control buttons
        final int buttonpadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        final int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ABS_EXPAND_BUTTON_WIDTH_DP, displayMetrics);

        // width of the prediction button
        mPredictionButtonWidth = (int) (mScreenWidth * REL_PREDICTION_BUTTON_WIDTH);

        // height of the prediction buttons relative to the keyboard height
        mPredictionButtonHeight = (int) (getRelatedKeyboardHeight() / 0.76f * (double) REL_PREDICTION_BUTTON_HEIGHT
                * mScreenHeight);

        // padding for the control buttons:
        final int paddingTop = (int) (mScreenWidth * REL_PREDICTION_FLYIN_PADDING_TOP);
        final int paddingLeft = (int) (mScreenWidth * REL_PREDICTION_FLYIN_PADDING_LEFT) + buttonpadding;
        final int position1 = paddingLeft + mPredictionButtonWidth * PREDICTION_BUTTONS_PER_LINE;
        final int position2 = mScreenWidth - mKeyboardPaddingPx;
        final int position3 =
                (paddingTop + mPredictionButtonHeight + mKeyboardHeightPx) / 2;

        // place the "expand" button
        mButtonExpand.setPosition(paddingLeft, mRowsRect[0].bottom, paddingTop, buttonWidth, false);
        // place the close button
        mButtonClose.setPosition(position1, paddingTop + mPredictionButtonHeight, paddingTop, position2, false);
        // place up arrow button
        mButtonUpArrow.setPosition(position1, position3, (position3 - mPredictionButtonHeight), position2, false);
        // place down arrow button
        mButtonDownArrow.setPosition(position1, position3 + mPredictionButtonHeight, position3, position2, false);
    }

    /**
     * Configures the flyin and prediction control buttons.
     */
    @Override
    protected void setButtonResources () {
        super.setButtonResources();
        configureButton(mButtonExpand, "*expand", true, true, 0);
        configureButton(mButtonClose, "*close", true, true, 0);
        configureButton(mButtonUpArrow, "*up", true, true, 1);
        configureButton(mButtonDownArrow, "*down", true, true, 1);
    }

    @Override
    protected void languageButtonPressed() {
        // remove flyin and reset Prediction state
        removeFlyin();
        // Turns prediction on again for every keyboard instance, not only this one.
        setPrediction(true);
        mKeyboardFocusController.switchKeyboard(mButtonLanguage);
        KeyboardRegister.getInstance().onLanguageButtonClick();
    }

    /**
     * Sets the flag for the current state of enabled/disabled prediction.
     * @param predictionEnabledFlag - "true" if prediction is enabled, anything else otherwise
     */
    protected static void setPrediction(boolean predictionEnabledFlag) {
        predictionEnabled = predictionEnabledFlag;
    }

    @Override
    protected void setButtonIcon(FenvaDexKeyboardButton button, int state) {
        // The base icon is set first; the tags below then override it, and any other tag only logs
        // a warning.
        super.setButtonIcon(button, state);

        final String text = button.getText();
        switch (text) {
            case "*close":
                button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 31));
                break;
            case "*expand":
                button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 32));
                break;
            case "*down":
                if (state == 1) {
                    button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 28));
                } else {
                    button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 27));
                }
                break;
            case "*up":
                if (state == 1) {
                    button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 30));
                } else {
                    button.setIcon(KeyboardResources.loadBitmap(displayMetrics, 29));
                }
                break;
            default:
                KbLogger.logWarning("setButtonIcon: Unpredictable tag");
        }
    }

    /**
     * Choose which list of buttons to display and draw the keyboard.
     */
    @Override
    protected void loadLayouts() {
        generateKeyboardLayout();
        invalidate();
    }

    /**
     * Creates the flyin and prediction control buttons.
     */
    @Override
    protected void loadSpecialLabels() {
        // create a button to expand the flyin
        mButtonExpand = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);
        mButtonExpand.setFlyinButton(true);

        // create a button for closing prediction
        mButtonClose = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);

        // create a button for taking the upper prediction page
        mButtonUpArrow = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);

        // create a button for taking the lower prediction page
        mButtonDownArrow = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);

        // create the English prediction button
        mButtonPredictionEn = new FenvaDexKeyboardButton(mKeyboardTypeface, getFocusColor(), displayMetrics);
    }

    /**
     * To update buttons which are used to display predictions.
     */
    protected void updatePredictionButtons() {
        // Page 0 gets the inactive up icon; this matches setButtonIcon, where state 1 picks the
        // active one.
        if (mPredictionsPage > 0) {
            mButtonUpArrow.setIcon(KeyboardResources.loadBitmap(displayMetrics, 30));
        } else {
            mButtonUpArrow.setIcon(KeyboardResources.loadBitmap(displayMetrics, 29));
        }

        // The down arrow is active only if a start position for the next page has been recorded.
        if (mPredictionsPos.size() > mPredictionsPage + 1) {
            mButtonDownArrow.setIcon(KeyboardResources.loadBitmap(displayMetrics, 28));
        } else {
            mButtonDownArrow.setIcon(KeyboardResources.loadBitmap(displayMetrics, 27));
        }

        // Only candidate buttons go into mPredictionButtons. The control buttons are appended to
        // mAllPredictionButtons afterwards, so they always come after the candidates.
        mPredictionButtons.addAll(mAllPredictionButtons);

        // add the buttons to mPredictionControlButtons, to differentiate them from the buttons
        // which are shown into the prediction list
        mPredictionControlButtons.add(mButtonClose);
        mPredictionControlButtons.add(mButtonUpArrow);
        mPredictionControlButtons.add(mButtonDownArrow);

        // add the buttons which are always shown in prediction
        mAllPredictionButtons.addAll(mPredictionControlButtons);
    }

    @Override
    public void hide() {
        // The prediction and flyin state is cleared before the view itself is hidden.
        reset();
        resetEventStates();
        super.hide();
    }

    protected void handleButtonEventFlyinDefault(String buttonText, int selectionStart, int selectionEnd) {
        // The list is closed before the text is written.
        if (mPredictionListShown) {
            // close candidate bar
            processPredictionList(PredictionState.DISMISS);
        }
        // Punctuation flyins in types 1001 to 1003 are written directly; all other candidates go
        // to chooseCandidate.
        if (!":;,?!".contains(buttonText) || (mType != 1001
                && mType != 1002
                && mType != 1003)) {
            chooseCandidate(buttonText, selectionStart, selectionEnd);
        } else {
            String write = buttonText.substring(0, 1) + " ";
            // The two characters before the selection start are replaced by the mark and a space.
            // With an empty selection the text length stays the same, so the old selectionEnd
            // lands right after the inserted space.
            inputWriter.writeText(write, selectionStart - 2, selectionEnd);
            inputWriter.setSelection(selectionEnd);
        }
    }

    /**
     * Method which is called when flyin down key is clicked.
     */
    protected void handleButtonEventFlyinTagDown() {
        // if the next page of prediction exists
        if (mPredictionsPos.size() - 1 > mPredictionsPage) {
            mPredictionsPage++;
            processPredictionList(PredictionState.UPDATE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mKeyboardFocusController.onTouchEvent(event);
        // Remember the keyboard's own buttons so they can be put back after dispatch. While the
        // prediction list is shown, touches are matched against the prediction and control buttons
        // instead. A flyin handler may restore mButtons and null this cache itself before dispatch
        // returns.
        mButtonsCache = mButtons;
        if (mPredictionListShown) {
            mButtons = mAllPredictionButtons;
        }

        final boolean handled = super.onTouchEvent(event);

        // Skipped when a flyin handler already restored mButtons during dispatch.
        if (mButtonsCache != null) {
            mButtons = mButtonsCache;
            mButtonsCache = null;
        }

        return handled;
    }

    @Override
    public boolean doRemovePrediction() {
        // dismiss the prediction list
        processPredictionList(PredictionState.DISMISS);
        return true;
    }

    @Override
    public boolean doRemoveFlyin() {
        // the flyin is not removed here
        return false;
    }

    @Override
    public ArrayList<FenvaDexKeyboardButton> getMainButtons() {
        // During touch dispatch mButtonsCache holds the keyboard's own buttons, while mButtons
        // holds the prediction list.
        if (isShowingPrediction() && mButtonsCache != null) {
            return mButtonsCache;
        }
        return mButtons;
    }

    protected void highlightPreviewedCandidate(FenvaDexKeyboardButton button, String word) {
        // Implement by child class for custom case
    }

}

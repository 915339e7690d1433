/*
 * Wraps each typed character that is not right-to-left, not an Arabic-Indic digit and not one of a
 * few listed signs in bidi control marks, and deletes or overwrites such a wrapped character as
 * one unit. onTextInsert widens the replaced range over the plain character or five-character
 * wrapped run before the insertion point, then hands the first character to onCharInput, which
 * decides whether to write it wrapped by BIDI_FORMATTER. onBackspace finds where the cursor sits
 * inside a wrapped run and removes up to five characters from the run's start through deleteRange.
 * Every edit goes through the EditTextInputWriter held in applicationInformationUseCase, and its
 * changed flag decides whether the cursor is moved afterwards.
 */
package app.hangul.input;

import android.content.Context;
import android.text.BidiFormatter;
import android.util.DisplayMetrics;
import android.widget.TextView;
import logging.DebugLog;

public final class BidiInputHandler extends BaseInputHandler {
    // formatter for a right-to-left context
    public static final BidiFormatter BIDI_FORMATTER = BidiFormatter
            .getInstance(true);
    // LRE, LRO, RLE, RLO, PDF, LRM, RLM
    public static final String BIDI_CONTROL_CHARS = String.valueOf(new char[]{
            '\u202a', '\u202d', '\u202b',
            '\u202e', '\u202c', '\u200e',
            '\u200f'});

    /**
     * Removes up to five characters starting at pos, the size of one wrapped run, then puts the
     * cursor at pos. A negative pos is raised to 0, and the end is capped at the text length, so a
     * run at the end of the text is cut short instead of overrunning.
     */
    public final void deleteRange(int pos) {
        pos = Math.max(pos, 0);
        TextView editText = ((EditTextInputWriter) applicationInformationUseCase).editText;
        int length;
        if (editText != null) {
            length = editText.length();
        } else {
            DebugLog.warn("EditTextInputWriter/getTextLength, editText = null");
            length = -1;
        }
        // The second argument of replaceText is an end index, not a count, so with empty text the
        // span pos..to is deleted.
        int to = Math.min(pos + 5, length);
        ((EditTextInputWriter) applicationInformationUseCase).replaceText(pos, to, "");
        ((EditTextInputWriter) applicationInformationUseCase).setCursor(pos);
    }

    /**
     * Handles backspace only when the character before a collapsed cursor, or at the selection
     * start, belongs to a wrapped run; otherwise it returns false so the caller deletes normally.
     * Example with RLM LRE x PDF RLM at indexes 0 to 4: cursor 5 gives an RLM after a PDF, len-4 =
     * 0; cursor 4 gives the PDF, len-3 = 0; cursor 3 gives x after LRE, len-2 = 0; cursor 2 gives
     * the LRE, len-1 = 0; each case deletes indexes 0 to 4.
     */
    @Override
    public final boolean onBackspace(int sdiff, int ediff) {
        int end = ((EditTextInputWriter) applicationInformationUseCase).getSelectionEnd();
        // len is the index just before a collapsed cursor, or the selection start when a range is
        // selected.
        int len = ((EditTextInputWriter) applicationInformationUseCase).getSelectionStart() == end
                ? end - 1
                : ((EditTextInputWriter) applicationInformationUseCase)
                .getSelectionStart();
        // len must be above 0 because the checks below also read the character at len-1.
        if (len > 0 && end > 0) {
            int condSet = len - 1;
            int selSet = len + 1;
            String cur = ((EditTextInputWriter) applicationInformationUseCase).getText();
            char lastPivot = cur.charAt(len);

            if (condSet >= 0 || '\u200f' == lastPivot) {


                // a plain character right after an LRE
                if (!BIDI_CONTROL_CHARS.contains(String.valueOf(lastPivot))
                        && '\u202a' == cur.charAt(condSet)) {
                    len -= 2;
                    deleteRange(len);
                    return true;
                } else {
                    // delete a control character together with the characters it wraps
                    if (BIDI_CONTROL_CHARS.contains(String.valueOf(lastPivot))) {
                        switch (lastPivot) {
                            // RLM, with or without a PDF before it
                            case '\u200f':
                                if (selSet <= cur.length()) {
                                    if ('\u202c' == cur.charAt(condSet)) {
                                        len -= 4;
                                        deleteRange(len);
                                    } else {
                                        // An RLM without a PDF before it is removed from its own
                                        // index onward, up to five characters.
                                        deleteRange(len);
                                    }
                                    return true;
                                }
                                // Reaching here leaves the backspace to the caller through the
                                // final return false.
                                break;
                            // PDF
                            case '\u202c':
                                len -= 3;
                                deleteRange(len);
                                return true;
                            // LRE
                            case '\u202a':
                                deleteRange(condSet);
                                return true;
                            default:
                                // other control characters are not handled here
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the first character of compound is examined. A Latin letter, for instance, is replaced
     * by its wrapped form over sdiff..ediff, and the cursor goes after the whole wrapped string.
     * The result is true exactly when this wrapped write happened, which tells onTextInsert not to
     * write the plain character as well.
     */
    @Override
    public final boolean onCharInput(int sdiff, int ediff, String compound) {
        compound = compound.substring(0, 1);
        boolean discard = !BIDI_FORMATTER.isRtl(compound)
                && !"٠١٢٣٤٥٦٧٨٩".contains(compound)
                && !".×÷٪،".contains(compound);

        if (discard) {
            String wrapped = !compound.isEmpty() ? BIDI_FORMATTER.unicodeWrap(compound) : "";
            ((EditTextInputWriter) applicationInformationUseCase).replaceText(sdiff, ediff,
                    wrapped);
            // The cursor is moved only when replaceText kept the new text; when it restored the
            // old text it has already set the selection.
            if (!((EditTextInputWriter) applicationInformationUseCase).changed) {
                ((EditTextInputWriter) applicationInformationUseCase).setCursor(
                        sdiff
                        + BIDI_FORMATTER.unicodeWrap(compound).length());
            }
        }
        return discard;
    }

    /**
     * changeDIR is how many characters before sdiff are overwritten along with sdiff..ediff: 1
     * after a plain character, 5 after a wrapped run in either direction (RLM LRE x PDF RLM or LRM
     * RLE x PDF LRM), and 0 at the start of the text or after any other control character.
     * Example: sdiff 5 right after RLM LRE x PDF RLM gives start 0, so the new character replaces
     * the whole run.
     */
    @Override
    public final void onTextInsert(int sdiff, int ediff, String text) {
        int changeDIR = 1;
        // how many characters before the cursor the insertion starts
        if (sdiff >= 1
                && !BIDI_CONTROL_CHARS.contains(String.valueOf(((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 1)))) {
            // one character back
        } else if (sdiff >= 5
                && '\u200f' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 1)
                && '\u202c' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 2)
                && !BIDI_CONTROL_CHARS.contains(String.valueOf(((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 3)))
                && '\u202a' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 4)
                && '\u200f' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 5)
                || (sdiff >= 5
                && '\u200e' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 1)
                && '\u202c' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 2)
                && !BIDI_CONTROL_CHARS.contains(String.valueOf(((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 3)))
                && '\u202b' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 4)
                && '\u200e' == ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 5))) {
            // a wrapped character before the cursor
            changeDIR = 5;
        } else {
            changeDIR = 0;
        }

        // As in onCharInput, only the first character of text is used.
        text = text.substring(0, 1);
        int start = sdiff - changeDIR;
        // When onCharInput did not write a wrapped form, the character is written unchanged over
        // start..ediff.
        if (!onCharInput(start, ediff, text)) {
            ((EditTextInputWriter) applicationInformationUseCase).replaceText(start, ediff, text);
            if (!((EditTextInputWriter) applicationInformationUseCase).changed) {
                ((EditTextInputWriter) applicationInformationUseCase).setCursor(start + text.length());
            }
        }
    }

    public BidiInputHandler(Context context, int idx,
                            int keyboardIdx, int objId, Integer layoutsId,
                            DisplayMetrics displayMetrics) {
        super(context, idx, keyboardIdx, objId, layoutsId, displayMetrics);
    }
}

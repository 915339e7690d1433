/*
 * Applies edits to a bound EditText by rebuilding its whole content, and places the selection
 * relative to the last length reported by TextLengthWatcher. editText is a public field and must
 * be set before any call has an effect; while it is null each method logs a warning and returns
 * -1, null or nothing. replaceText records in changed whether the new content was kept, and the
 * input handlers read that flag to decide whether to move the cursor themselves.
 */
package app.hangul.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import logging.DebugLog;

public final class EditTextInputWriter implements InputWriter {
    public EditText editText;
    /**
     * Last length seen by TextLengthWatcher; nothing else in this class assigns it.
     */
    public int textLength;
    public final TextLengthWatcher watcher = new TextLengthWatcher();
    /**
     * Set by replaceText: true when the edit was undone, false when it stayed; left as it was
     * while editText is null.
     */
    public boolean changed;

    public EditTextInputWriter() {
        DebugLog.info("EditTextInputWriter/EditTextInputWriter()");
    }

    /**
     * Shifts start and end by the gap between the current length and textLength, clamps both to
     * 0..textLength and selects that span. Example: length 10 and textLength 8 give a shift of 2,
     * so start 3 becomes 5, while start 9 becomes 11 and is capped at 8. Empty text selects
     * nothing; an IndexOutOfBoundsException from setSelection is logged, not rethrown.
     */
    public final void setSelectionRange(int start, int end) {
        int tlen;
        if (null != editText) {
            tlen = editText.length();
        } else {
            DebugLog.warn("EditTextInputWriter/getTextLength, editText = null");
            tlen = -1;
        }
        if(tlen > 0) {
            int diff = tlen - textLength;
            try {
                int from = Math.max(start + diff, 0);
                int to = Math.max(end + diff, 0);
                editText.setSelection(Math.min(textLength, from),
                        Math.min(textLength, to));
            } catch (IndexOutOfBoundsException e) {
                DebugLog.logger.error("EditTextInputWriter/setSelectionRange: START=" + start
                        + ", END=" + end, e);
            }
        }
    }

    @Override
     public final int getSelectionEnd() {
        if (null != editText) {
            return editText.getSelectionEnd();
        } else {
            DebugLog.warn("EditTextInputWriter/getSelectionEnd, editText = null");
            return -1;
        }
    }

    @Override
     public final int getSelectionStart() {
        if (null != editText) {
            return editText.getSelectionStart();
        } else {
            DebugLog.warn("EditTextInputWriter/getSelectionStart, editText = null");
            return -1;
        }
    }

    @Override
     public final String getText() {
        if (null != editText) {
            return editText.getText().toString();
        } else {
            DebugLog.warn("EditTextInputWriter/getText, editText = null");
            return null;
        }
    }

    @Override
     public final void setCursor(int pos) {
        if (null != editText) {
            setSelectionRange(pos, pos);
        } else {
            DebugLog.warn("EditTextInputWriter/setSelection, editText = null");
        }
    }

    @Override
     public final void setSelection(int start, int end) {
        if (null != editText) {
            setSelectionRange(start, end);
        } else {
            DebugLog.warn("EditTextInputWriter/setSelection, editText = null");
        }
    }

    /**
     * len is an end index: start..len is replaced by text, or deleted when text is empty, and the
     * result becomes the whole content. If textLength afterwards differs from the built string's
     * length, the previous content is put back, start..len is selected and changed becomes true.
     */
    @Override
     public final void replaceText(int start, int len, String text) {
        if (null != editText) {
         StringBuilder tmp = new StringBuilder(editText.getText().toString());
            if (text.length() > 0) {
                tmp.replace(start, len, text);
            } else {
                tmp.delete(start, len);
            }
            tmp.trimToSize();
            text = tmp.toString();
            if (null != text) {
                String currentText = editText.getText().toString();
                editText.setText(text);
                // textLength changes only through TextLengthWatcher, so this comparison relies on
                // that watcher having seen the setText call.
                if (text.length() != textLength) {
                    // the new text was not taken over, restore the previous one
                    if (null != editText) {
                        editText.setText(currentText);
                    } else {
                        DebugLog.warn("EditTextInputWriter/writeText, editText = null");
                    }
                    setSelection(start, len);
                    changed = true;
                } else {
                    changed = false;
                }
            }
        } else {
            DebugLog.warn("EditTextInputWriter/writeText, editText = null");
        }
    }

    /**
     * Each callback copies the current length into textLength, so after an edit it holds the new
     * length; beforeTextChanged briefly sets it to the old one.
     */
    final class TextLengthWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {
            textLength = s.length();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
            textLength = s.length();
        }

        @Override
        public final void onTextChanged(CharSequence s, int start,
                int before, int count) {
            textLength = s.length();
        }
    }
}

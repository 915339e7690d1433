/*
 * Declares a callback for a finished or canceled edit, the kinds of keyboard, and keyboard flags;
 * each flag value is a distinct single bit, so several flags can be OR-ed into one int.
 */
package uie.multiaccess.app.util;

public final class HUKeyboardUtil {
    public interface EditResponseListener {
        public void editingComplete(String result);

        public void editingCanceled(int buttonType, String result, String message);
    }

    public static enum KeyboardType {TEXT, NUMERIC, PHONE}

    public enum KeyboardFlag {
        DO_NOT_SUGGEST(0x0001),
        EMAIL(0x0002),
        PASSWORD(0x0004);

        private int flagValue;

        private KeyboardFlag(int flagValue) {
            this.flagValue = flagValue;
        }

        public int value() {
            return flagValue;
        }
    }
}

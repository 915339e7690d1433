/*
 * Extends the platform Keyboard so a focus can move between keys with directional commands. While
 * the superclass parses the layout XML, the row and key creation hooks record each row in order
 * and the keys of each row in parse order. The find methods then look up a key's row and step
 * through these lists, skipping keys that have neither an icon nor a visible label. Up and down
 * pick the key in the adjacent row whose horizontal centre is closest, right stays within the row,
 * and left falls back to the first key of the next row.
 */
package uie.multiaccess.widget.internal.touchkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMAKeyboard extends Keyboard {

    public static final String TAG = "UMA/Keyboard";

    /**
     * Rows in layout order; positions in this list define up and down.
     */
    private List rows;

    /**
     * Keys of each row in the order they were parsed; positions in each list define left and
     * right.
     */
    private Map keysByRow;

    public UMAKeyboard(final Context context, final int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public UMAKeyboard(final Context context, final int xmlLayoutResId, final int modeId) {
        super(context, xmlLayoutResId, modeId);
    }

    public UMAKeyboard(final Context context, final int xmlLayoutResId, final int modeId, final int width,
            final int height) {
        super(context, xmlLayoutResId, modeId, width, height);
    }

    public UMAKeyboard(final Context context, final int layoutTemplateResId,
            final CharSequence characters, final int columns, final int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    /**
     * Linear search over all rows; returns null when the key was not created by this keyboard's
     * parser.
     */
    private Keyboard.Row findRowOfKey(final Keyboard.Key key) {
        Keyboard.Row rowOfKey = null;
        final Set selEntry = this.keysByRow.entrySet();
        for (final Iterator iter = selEntry.iterator(); iter.hasNext();) {
            final Map.Entry mapEntry = (Map.Entry) iter.next();
            if (((List) mapEntry.getValue()).contains(key)) {
                rowOfKey = (Row) mapEntry.getKey();
                break;
            }
        }
        return rowOfKey;
    }

    /**
     * Compares the reference key's centre with each candidate's centre: a reference at x = 80, width 40
     * and a candidate at x = 90, width 20 give distance 0. Empty keys are skipped, ties keep the earlier
     * key, and null is returned when no key qualifies.
     */
    private Keyboard.Key findClosestKey(final Keyboard.Key referenceKey, final List keys) {
        Keyboard.Key closestKey = null;
        final int midpointReference = referenceKey.x + referenceKey.width / 2;
        int minimalDistanceFromReference = Integer.MAX_VALUE;
        for (final Iterator iter = keys.iterator(); iter.hasNext();) {
            final Keyboard.Key candidate = (Keyboard.Key) iter.next();
            if (this.isEmptyKey(candidate)) {
                continue;
            }
            final int midpointTestee = candidate.x + candidate.width / 2;
            final int distanceFromReference = Math.abs(midpointReference - midpointTestee);
            if (distanceFromReference < minimalDistanceFromReference) {
                minimalDistanceFromReference = distanceFromReference;
                closestKey = candidate;
            }
        }
        return closestKey;
    }

    /**
     * A key from no known row gives index -1 + 1 = 0, so the first row is used; from the last row,
     * the index wraps to 0. Returns null when every key in the target row is empty.
     */
    private Keyboard.Key findFirstKeyOfNextRow(final Keyboard.Key a) {
        Keyboard.Key rc = null;

        Keyboard.Row rowOfKey = null;
        final Set selEntry = this.keysByRow.entrySet();
        for (final Iterator iter = selEntry.iterator(); iter.hasNext();) {
            final Map.Entry mapEntry = (Map.Entry) iter.next();
            if (((List) mapEntry.getValue()).contains(a)) {
                rowOfKey = (Row) mapEntry.getKey();
                break;
            }
        }

        int rowIndx = this.rows.indexOf(rowOfKey) + 1;
        if (rowIndx == this.rows.size()) {
            rowIndx = 0;
        }
        final List keysInNextRow = (List) this.keysByRow.get(this.rows.get(rowIndx));
        for (int i = 0; i < keysInNextRow.size() && rc == null; i++) {
            final Keyboard.Key candidate = (Keyboard.Key) keysInNextRow.get(i);
            if (!this.isEmptyKey(candidate)) {
                rc = candidate;
            }
        }
        return rc;
    }

    /**
     * Relies on the superclass creating a row through createRowFromXml before the keys inside it,
     * so the row's list already exists here.
     */
    @Override
    protected Keyboard.Key createKeyFromXml(final Resources res, final Row parent, final int x, final int y,
            final XmlResourceParser parser) {
        final List keysInRow = (List) this.keysByRow.get(parent);
        final Keyboard.Key key = super.createKeyFromXml(res, parent, x, y, parser);
        keysInRow.add(key);
        return key;
    }

    @Override
    protected Row createRowFromXml(final Resources res, final XmlResourceParser parser) {
        // Created lazily because this hook runs from the superclass constructor, before this
        // class's own initialisation; the fields have no initialisers, so the lists filled here
        // are not reset afterwards.
        if (this.rows == null) {
            this.rows = new ArrayList();
        }
        if (this.keysByRow == null) {
            this.keysByRow = new HashMap();
        }
        final Keyboard.Row row = super.createRowFromXml(res, parser);
        this.rows.add(row);
        final List keysInRow = new ArrayList();
        this.keysByRow.put(row, keysInRow);
        return row;
    }

    /**
     * Returns null for the bottom row or an unknown key; unlike the left move, it does not wrap.
     */
    public Keyboard.Key findNextDownKey(final Keyboard.Key key) {
        Keyboard.Key rKey = null;
        final Row row = this.findRowOfKey(key);
        if (row != null) {
            int indexOf = this.rows.indexOf(row);
            if (indexOf < this.rows.size() - 1) {
                indexOf++;
                final Row targetRow = (Row) this.rows.get(indexOf);
                final List targetRowKeys = (List) this.keysByRow.get(targetRow);
                rKey = this.findClosestKey(key, targetRowKeys);
            }
        }
        return rKey;
    }

    /**
     * Scans leftward from the key's position for the nearest non-empty key; from the leftmost
     * usable key it moves to the first non-empty key of the following row, wrapping from the
     * bottom row to the top.
     */
    public Keyboard.Key findNextLeftKey(final Keyboard.Key gignoreEmpty) {
        Keyboard.Key leftKey = null;

        final Keyboard.Row bugfixRow = this.findRowOfKey(gignoreEmpty);
        if (bugfixRow != null) {
            final List bugfixKeys = (List) this.keysByRow.get(bugfixRow);

            int bugfixIndx = bugfixKeys.indexOf(gignoreEmpty);
            while (--bugfixIndx >= 0 && leftKey == null) {
                final Keyboard.Key problem = (Keyboard.Key) bugfixKeys.get(bugfixIndx);
                if (!this.isEmptyKey(problem)) {
                    leftKey = problem;
                }
            }
        }

        if (leftKey == null) {
            leftKey = this.findFirstKeyOfNextRow(gignoreEmpty);
        }

        return leftKey;
    }

    /**
     * Returns null when no non-empty key lies to the right, so the move stops at the row's end.
     */
    public Keyboard.Key findNextRightKey(final Keyboard.Key key) {
        Keyboard.Key rKey = null;
        final Row row = this.findRowOfKey(key);
        if (row != null) {
            final List keysInRow = (List) this.keysByRow.get(row);
            int indexOf = keysInRow.indexOf(key);
            final int maxIndex = keysInRow.size() - 1;
            while (++indexOf <= maxIndex && rKey == null) {
                final Keyboard.Key k = (Keyboard.Key) keysInRow.get(indexOf);
                if (!this.isEmptyKey(k)) {
                    rKey = k;
                }
            }
        }
        return rKey;
    }

    /**
     * Returns null on the top row; otherwise picks the closest non-empty key in the row above.
     */
    public Keyboard.Key findNextUpKey(final Keyboard.Key key) {
        Keyboard.Key rKey = null;
        final Row row = this.findRowOfKey(key);
        if (row != null) {
            int indexOf = this.rows.indexOf(row);
            if (indexOf > 0) {
                indexOf--;
                final Row targetRow = (Row) this.rows.get(indexOf);
                final List targetRowKeys = (List) this.keysByRow.get(targetRow);
                rKey = this.findClosestKey(key, targetRowKeys);
            }
        }
        return rKey;
    }

    /**
     * A key counts as empty when it is null, or when it has no icon and a label that is null or
     * only whitespace, such as " ".
     */
    public boolean isEmptyKey(final Keyboard.Key key) {
        return key == null || key.icon == null && (key.label == null || key.label.toString().trim().length() == 0);
    }

}

/*
 * Composes Korean text in place as compatibility jamo are typed, merging each with the character
 * before the cursor, and takes a syllable apart one jamo at a time on backspace. Syllable
 * arithmetic and the jamo and compound tables come from the HangulJamo instance in jamoTable. Both
 * handlers edit through the EditTextInputWriter in applicationInformationUseCase, replacing from
 * the character before sdiff up to ediff, and move the cursor only when its changed flag is false.
 * After such an edit, a logUseCase of 1002 is set back to 1001 through the base setType.
 */
package app.hangul.input;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Hangul input method
 */
public final class HangulInputHandler extends BaseInputHandler {
    /**
     * mapCode tells its tables apart by reference, so callers must pass this instance's own
     * arrays.
     */
    public final HangulJamo jamoTable = new HangulJamo();

    public HangulInputHandler(Context context, int idx, int keyboardIdx,
                              int objId, Integer layoutsId,
                              DisplayMetrics displayMetrics) {
        super(context, idx, keyboardIdx, objId, layoutsId, displayMetrics);
    }

    /**
     * Sets type 1001 through this class's setType, which also clears the composition, before the
     * base reset runs.
     */
    @Override
    public final void reset() {
        setType(1001);
        super.reset();
    }

    /**
     * Runs only for a collapsed cursor after at least one character; otherwise false lets the
     * caller delete normally. A precomposed syllable loses its last jamo: a compound final keeps
     * its first part, a simple final is dropped, a compound medial keeps its first part, and a
     * syllable with a simple medial becomes its initial consonant. Examples: 닭 becomes 달, 각
     * becomes 가, 과 becomes 고, 가 becomes ㄱ. Any other character is replaced by an empty string,
     * i.e. deleted.
     */
    @Override
    public final boolean onBackspace( int sdiff, int ediff) {
        if ((ediff-sdiff == 0) && ediff > 0) {
            final String text = ((EditTextInputWriter) applicationInformationUseCase).getText();
            final char sylTarget = text.charAt(sdiff - 1);
            String erased = "";
            // a syllable loses its last jamo, anything else is erased
            if (!HangulJamo.isCompatJamo(sylTarget)
                    && (sylTarget >= 0xac00 && sylTarget <= 0xd7a3)) {
                int[] syl_erd = jamoTable.decomposeSyllable(sylTarget);
                // final jamo of the shortened syllable
                char celo = 0;
                // medial jamo of the shortened syllable
                char pivotB = 0;
                if (syl_erd[2] != 0) {
                    // keep the medial and the first part of a compound final
                    pivotB = ((char) syl_erd[1]);
                    char[] plat_level = jamoTable.decomposeCompound((char) syl_erd[2]);
                    if (plat_level[1] != 0) {
                        celo = jamoTable
                                .mapCode((char) plat_level[0], jamoTable.finalCompat);
                    }
                } else {
                    // keep the first part of a compound medial
                    char[] plat_level = jamoTable.decomposeCompound((char) syl_erd[1]);
                    if (plat_level[1] != 0) {
                        pivotB = jamoTable.mapCode((char) plat_level[0], jamoTable.medialCompat);
                    }
                }
                // without a medial this yields the initial as a compatibility jamo
                erased = Character
                        .toString((char) jamoTable.composeSyllable((char) syl_erd[0], pivotB, celo));
            }
            ((EditTextInputWriter) applicationInformationUseCase).replaceText(sdiff - 1, ediff, erased);
            if (!((EditTextInputWriter) applicationInformationUseCase).changed) {
                // Deleting steps the cursor back one; a shortened syllable leaves it at ediff.
                int ret_cursor = erased.isEmpty() ? ediff - 1 : ediff;
                // default Korean input type is 1001
                if (logUseCase == 1002) {
                    super.setType(1001);
                }
                ((EditTextInputWriter) applicationInformationUseCase).setCursor(ret_cursor);
            }
            // True even when replaceText undid the edit, so the caller never deletes a second
            // time.
            return true;
        }
        return false;
    }

    /**
     * Only a typed compatibility jamo is handled, and only when the selection end is above 0; a
     * typed precomposed syllable or any other character returns false. The character before sdiff
     * and the typed jamo become one or two characters that replace the range from sdiff-1 to
     * ediff.
     */
    @Override
    public final boolean onHangulInsert( int sdiff, int ediff, String hangul) {

        final char taping[] = hangul.toCharArray();
        // compound medial made of the previous medial and the typed vowel
        char m2 = 0;
        if (!HangulJamo.isCompatJamo(taping[0])
                && (taping[0] < '\uAC00' || taping[0] > '\uD7A3')) {
            return false;
        }

        // a typed jamo is combined with the character before the cursor
        if (HangulJamo.isCompatJamo(taping[0])) {

            int cursor = ((EditTextInputWriter) applicationInformationUseCase).getSelectionEnd();
            if (cursor>0) {


                final char otherTarget = ((EditTextInputWriter) applicationInformationUseCase).getText().charAt(sdiff - 1);

                char initial = taping[0];
                final int[] initialCompat = jamoTable.initialCompat;
                final char finalCompounds[][][] = jamoTable.finalCompounds;
                final int[] finalCompat = jamoTable.finalCompat;
                final int[] medialCompat = jamoTable.medialCompat;

                // stays null when nothing can be combined
                String compound = null;
                if ((HangulJamo.isCompatJamo(otherTarget)
                        || (otherTarget >= '\uAC00' && otherTarget <= '\uD7A3'))
                        && HangulJamo.isCompatJamo(initial)) {
                    if (otherTarget >= 0xac00 && otherTarget <= 0xd7a3) {
                        int[] who2 = jamoTable.decomposeSyllable(otherTarget);
                        // mapCode returns ' ' for a jamo missing from medialCompat, and jamoTypeOf
                        // rates that -1, so only a typed vowel passes this test.
                        if (HangulJamo.jamoTypeOf(jamoTable.mapCode(initial, medialCompat)) == 0x1161) {
                            // The final, or the second part of a compound final, moves to a new
                            // syllable. Examples: 각 + ㅏ gives 가가 and 닭 + ㅏ gives 달가; for a simple
                            // final findCompound returns zeros, so mapCode gives ' ', first gets
                            // no final and the whole final moves.
                            if (who2[2] != 0) {
                                // the final, or the second part of a compound final,
                                // becomes the initial of a new syllable with the vowel
                                char[] level = HangulJamo.findCompound(
                                        jamoTable.toCompatJamo((char) who2[2]), finalCompounds);
                                int first = jamoTable.composeSyllable((char) who2[0],
                                        (char) who2[1], jamoTable
                                                .mapCode(level[0], finalCompat));
                                int second = jamoTable.composeSyllable(jamoTable
                                                .mapCode(
                                                        level[0] != 0 ? level[1] : jamoTable
                                                                .toCompatJamo((char) who2[2]),
                                                        initialCompat),
                                        jamoTable.mapCode(initial, medialCompat), ' ');
                                compound = Character.toString((char) first)
                                        + Character.toString((char) second);
                            } else {
                                // merge the medial and the vowel into a compound medial
                                char medial = jamoTable.toCompatJamo((char) who2[1]);
                                // Example: 고 + ㅏ matches the row pairing ㅗ and ㅏ, giving ㅘ and so
                                // 과; with no matching row compound stays null and the vowel is
                                // appended.
                                for (final char[][] row : jamoTable.medialCompounds) {
                                    if (row[1][0] == medial && row[1][1] == initial) {
                                        m2 = row[0][0];
                                        break;
                                    }
                                }
                                if (m2 != 0) {
                                    compound = Character.toString((char) jamoTable
                                            .composeSyllable((char) who2[0],
                                                    jamoTable.mapCode(m2, medialCompat), ' '));
                                }
                            }
                        } else if (HangulJamo.jamoTypeOf(jamoTable.mapCode(
                                initial, finalCompat)) == 0x11A8) {
                            if (who2[2] != 0) {
                                // merge the final and the consonant into a compound final
                                char finalCompatJamo = jamoTable.toCompatJamo((char) who2[2]);

                                char c2 = 0;
                                // Example: 달 + ㄱ matches the row pairing ㄹ and ㄱ, giving ㄺ and so
                                // 닭.
                                for (char[][] row : finalCompounds) {
                                    if (row[1][0] == finalCompatJamo && row[1][1] == initial) {
                                        c2 = row[0][0];
                                        break;
                                    }
                                }

                                if (c2 != 0) {
                                    compound = Character.toString((char) jamoTable
                                            .composeSyllable((char) who2[0],
                                                    (char) who2[1], jamoTable.mapCode(c2, finalCompat)));
                                }

                            } else {
                                // the consonant becomes the final
                                int index = HangulJamo.indexOfCode(
                                        initial, finalCompat);
                                // Example: 가 + ㄱ gives 각. index cannot be -1 here, because the
                                // mapCode test above already found the consonant in finalCompat.
                                if (index != -1) {
                                    char after = (char) jamoTable.finalJamo[index];
                                    compound = Character.toString((char) jamoTable
                                            .composeSyllable((char) who2[0],
                                                    (char) who2[1], after));
                                }

                            }
                        }

                    } else {
                        // an initial followed by a vowel
                        final char c2 = jamoTable.mapCode(
                                otherTarget, initialCompat);
                        char i4e = jamoTable.mapCode(
                                initial, medialCompat);
                        // Example: ㄱ + ㅏ gives 가; the previous jamo must map to an initial and the
                        // typed one to a medial, or nothing is composed.
                        if (HangulJamo.jamoTypeOf(c2) == 0x1100
                                && HangulJamo.jamoTypeOf(i4e) == 0x1161) {
                            compound = Character.toString((char) jamoTable
                                    .composeSyllable(c2, i4e, ' '));
                        }
                    }

                }
                // Nothing combined: the previous character stays and the typed jamo follows it.
                if (compound == null) {
                    compound = String.valueOf(otherTarget) + initial;
                }

                ((EditTextInputWriter) applicationInformationUseCase).replaceText(sdiff - 1, ediff, compound);
                if (!((EditTextInputWriter) applicationInformationUseCase).changed) {
                    // A two-character result moves the cursor one further; a single character
                    // keeps it at the old selection end.
                    cursor = compound.length() > 1 ? cursor + 1 : cursor;
                    ((EditTextInputWriter) applicationInformationUseCase).setCursor(cursor);

                    if (logUseCase == 1002) {
                        // default Korean input type is 1001
                        super.setType(1001);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A request for 1003 while another type is active becomes 1001 through the base setType,
     * without clearing the composition; 1003 passes through only when it is already the current
     * type. Every request for 1001 clears the composition first.
     */
    @Override
    public void setType(int type) {
        if(logUseCase!= type && type == 1003){
            super.setType(1001);
            return;
        }
        if (type == 1001) {
            clearComposition();
        }
        super.setType(type);
    }


}

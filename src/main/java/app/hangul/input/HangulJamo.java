/*
 * Converts between Unicode Hangul compatibility jamo, conjoining jamo and precomposed syllables.
 * The six code tables form three index-aligned pairs, so mapCode and toCompatJamo translate a
 * letter by finding its index in one table and reading the same index in the other, while the two
 * compound tables list each compound jamo with its two parts as compatibility jamo.
 * composeSyllable and decomposeSyllable apply the standard syllable arithmetic to those indexes. A
 * space character is the "not found" result throughout, and any final missing from finalJamo, such
 * as a space or 0, means no final.
 */
package app.hangul.input;

public final class HangulJamo {
    /**
     * The 19 initial consonants as compatibility jamo, in the same order as initialJamo.
     */
    public final int[] initialCompat = {
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142,
            0x3143,
            0x3145, 0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c,
            0x314d, 0x314e};
    // initial jamo code point
    public final int[] initialJamo = {0x1100, 0x1101, 0x1102, 0x1103, 0x1104,
            0x1105, 0x1106, 0x1107, 0x1108, 0x1109, 0x110A, 0x110B, 0x110C,
            0x110D, 0x110E, 0x110F, 0x1110, 0x1111, 0x1112};
    public final int[] medialCompat = {0x314f, 0x3150, 0x3151, 0x3152, 0x3153,
            0x3154, 0x3155, 0x3156, 0x3157, 0x3158, 0x3159, 0x315a, 0x315b,
            0x315c, 0x315d, 0x315e, 0x315f, 0x3160, 0x3161, 0x3162, 0x3163};
    // medial jamo code point
    public final int[] medialJamo = {0x1161, 0x1162, 0x1163, 0x1164, 0x1165,
            0x1166, 0x1167, 0x1168, 0x1169, 0x116A, 0x116B, 0x116C, 0x116D,
            0x116E, 0x116F, 0x1170, 0x1171, 0x1172, 0x1173, 0x1174, 0x1175};

    /**
     * The 27 finals as compatibility jamo, in the order of finalJamo; ㄸ, ㅃ and ㅉ are absent
     * because no syllable ends with them.
     */
    public final int[] finalCompat = {0x3131, 0x3132, 0x3133, 0x3134, 0x3135,
            0x3136, 0x3137, 0x3139, 0x313a, 0x313b, 0x313c, 0x313d, 0x313e,
            0x313f, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147,
            0x3148, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e};

    // final jamo code point
    public final int[] finalJamo = {0x11A8, 0x11A9, 0x11AA, 0x11AB, 0x11AC,
            0x11AD, 0x11AE, 0x11AF, 0x11B0, 0x11B1, 0x11B2, 0x11B3, 0x11B4,
            0x11B5, 0x11B6, 0x11B7, 0x11B8, 0x11B9, 0x11BA, 0x11BB, 0x11BC,
            0x11BD, 0x11BE, 0x11BF, 0x11C0, 0x11C1, 0x11C2};
    // compositional medial jamos for compatibility jamos
    public final char medialCompounds[][][] = {
            {{0x3158}, {0x3157, 0x314F}}, {{0x3159}, {0x3157, 0x3150}},
            {{0x315A}, {0x3157, 0x3163}}, {{0x315D}, {0x315C, 0x3153}},
            {{0x315E}, {0x315C, 0x3154}}, {{0x315F}, {0x315C, 0x3163}},
            {{0x3162}, {0x3161, 0x3163}}};

    // compositional final jamos for compatibility jamos
    public final char finalCompounds[][][] = {{{0x3133}, {0x3131, 0x3145}},
            {{0x3135}, {0x3134, 0x3148}}, {{0x3136}, {0x3134, 0x314E}},
            {{0x313A}, {0x3139, 0x3131}}, {{0x313B}, {0x3139, 0x3141}},
            {{0x313C}, {0x3139, 0x3142}}, {{0x313D}, {0x3139, 0x3145}},
            {{0x313E}, {0x3139, 0x314C}}, {{0x313F}, {0x3139, 0x314D}},
            {{0x3140}, {0x3139, 0x314E}}, {{0x3144}, {0x3142, 0x3145}}};

    /**
     * Jamo helper
     */

    public static char charAtIndex(int idx, int[] jamos) {
        // A failed lookup (-1) or an index past the end yields ' ', which is how misses reach
        // callers.
        return idx == -1 || idx >= jamos.length ? ' ' : (char) jamos[idx];
    }

    // merge components into one syllable
    public final int composeSyllable(final char cho, final char jung,
                                final char jong) {
        // ch, ji and jo are indexes into the conjoining tables, jo shifted by one so 0 means no
        // final. Example for ㄷ, ㅏ and ㄹ (0x11AF, index 7): 44032 + 3*588 + 0*28 + 8 = 45804, which
        // is 달.
        final int ch = indexOfCode(cho, initialJamo), ji = indexOfCode(jung,
                medialJamo), jo = indexOfCode(jong, finalJamo) + 1;
        // A medial missing from medialJamo, such as 0 or a space, yields the initial alone as a
        // compatibility jamo.
        if (ji + 1 == 0) {
            return toCompatJamo(cho);
        }

        return 44032 + ch * 21 * 28 + ji * 28 + jo;
    }

    /**
     * Returns the two parts in a fresh array, or two zeros when jamo is not the compound of any
     * row.
     */
    public static char[] findCompound(final char jamo, char compounds[][][]) {
        final char[] decompose = new char[2];
        for (final char[][] row : compounds) {
            if (jamo == row[0][0]) {
                decompose[0] = row[1][0];
                decompose[1] = row[1][1];
                return decompose;
            }
        }

        return decompose;
    }

    // return index number for pattern char code, -1 if not found
    public static int indexOfCode(final int code, int[] jamos) {
        for (int i = 0, len = jamos.length; i < len; i++) {
            if (jamos[i] == code) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isCompatJamo(final char code) {
        // The range is the whole Hangul Compatibility Jamo block, including archaic letters that
        // no table here lists.
        return code >= 0x3130 && code <= 0x318F;
    }

    // returns iso10646 value for CV slot for compatibility char
    public final char mapCode(char code, int[] vowelSlots) {
        // The target table is chosen by reference identity, so only this object's own
        // initialCompat, medialCompat or finalCompat work; any other array, even with equal
        // contents, yields ' '. Example: 0x3139 in finalCompat sits at index 7, so the result is
        // finalJamo[7], 0x11AF.
        final int idx = indexOfCode((char) code, vowelSlots);
        if (idx != -1) {
            if (vowelSlots == initialCompat) {
                return charAtIndex(idx, initialJamo);
            } else if (vowelSlots == medialCompat) {
                return charAtIndex(idx, medialJamo);
            } else if (vowelSlots == finalCompat) {
                return charAtIndex(idx, finalJamo);
            }
        }
        return ' ';
    }

    // returns the jamo block (initial, medial, final) of a code point, -1 below it
    public static int jamoTypeOf(char code) {
        // Returns the first code point of the initial, medial or final conjoining block; every
        // code from 0x11A8 upward counts as final, including ones beyond the jamo blocks.
        if (code < 0x1100) {
            return -1;
        } else if (code < 0x1161) {
            return 0x1100;
        } else if (code < 0x11A8) {
            return 0x1161;
        }
        return 0x11A8;
    }

    public final char toCompatJamo(final char jamo) {
        int code;
        final int type = jamoTypeOf(jamo);

        // A code of type -1 or beyond the final block is searched in finalJamo and comes back as '
        // '.
        if (type == 0x1100) {
            code = charAtIndex(
                    indexOfCode(jamo, initialJamo),
                    initialCompat);
        } else if (type == 0x1161) {
            code = charAtIndex(
                    indexOfCode(jamo, medialJamo),
                    medialCompat);
        } else {
            code = charAtIndex(indexOfCode(jamo, finalJamo), finalCompat);
        }

        return (char) code;
    }

    /**
     * Parts come back as compatibility jamo; a non-compound medial or final, and any initial,
     * comes back as {code, 0} with code unchanged, so callers test element 1 to see whether a
     * split happened.
     */
    public final char[] decomposeCompound(final char code) {
        final int type = jamoTypeOf(code);
        // convert code point to compatibility CV type
        final char jamo = toCompatJamo(code);

        // look up the compound decomposition
        char[] decompose = new char[2];
        if (type == 0x1161) {
            decompose = findCompound(jamo, medialCompounds);
        } else if (type == 0x11A8) {
            decompose = findCompound(jamo, finalCompounds);
        }
        if (decompose[0] == 0 && decompose[1] == 0) {
            decompose[0] = code;
        }
        return decompose;
    }

    /**
     * Hangul helper
     */

    public final int[] decomposeSyllable(final char hangul) {
        int ji = 0;
        final int[] jamos = new int[3];
        // Returns {initial, medial, final} as conjoining jamo, final 0 when absent, and all zeros
        // outside the syllable range. Example 닭 (0xB2ED): offset 1773 gives jo 9, then 63 gives ji
        // 0 and initial index 3, so ㄷ, ㅏ and finalJamo[8], ㄺ.
        if (hangul < 0xac00 || hangul > 0xd7a3) {
            return jamos;
        }
        int base = hangul - 0xac00;
        final int jo = base % 28;
        base = (base - jo) / 28;

        ji = base % 21;
        base = (base - ji) / 21;
        jamos[0] = initialJamo[base];
        jamos[1] = medialJamo[ji];
        jamos[2] = jo > 0 ? finalJamo[jo - 1] : 0;

        return jamos;
    }
}

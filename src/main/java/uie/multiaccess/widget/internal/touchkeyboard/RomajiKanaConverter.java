/*
 * Converts romaji typed on the keyboard into hiragana by greedy table lookup. One shared instance
 * is built on first request from string-array resources: a set of characters that take part in
 * conversion, plus one-, two- and three-letter tables. Each pass of convertHiragana tries keys of
 * one, then two, then three letters. Between the two- and three-letter tests it handles a syllabic
 * n and a doubled consonant. Characters outside the set, and letter runs that no table matches,
 * pass through unchanged.
 */
package uie.multiaccess.widget.internal.touchkeyboard;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.TreeSet;

import uie.multiaccess.AppResources;

/**
 * Converts romaji input to hiragana using conversion tables loaded from string
 * array resources.
 */
public final class RomajiKanaConverter {

    /** Characters that take part in conversion; all others are copied unchanged */
    private final TreeSet acceptableCharacters;
    /** One-letter romaji to hiragana conversions */
    private final HashMap oneLetterConversions;
    /** Two-letter romaji to hiragana conversions */
    private final HashMap twoLetterConversions;
    /** Three-letter romaji to hiragana conversions */
    private final HashMap threeLetterConversions;
    /** Consonants used to detect a syllabic n and doubled consonants */
    private final TreeSet consonants;
    /**
     * Shared instance created by getInstance; the Resources of the first call decide all tables.
     */
    private static RomajiKanaConverter instance;

    private RomajiKanaConverter(final Resources r) {
        this.acceptableCharacters = RomajiKanaConverter.loadAcceptableCharacters(r);
        this.oneLetterConversions = RomajiKanaConverter.loadConversions(r,
                AppResources.array.hiragana_one_letter_conversions);
        this.twoLetterConversions = RomajiKanaConverter.loadConversions(r,
                AppResources.array.hiragana_two_letter_conversions);
        this.threeLetterConversions = RomajiKanaConverter.loadConversions(r,
                AppResources.array.hiragana_three_letter_conversions);
        this.consonants = new TreeSet();
        for (final char c : "bcdfghjklmnpqrstvwxyz".toCharArray()) {
            this.consonants.add(new Character(c));
        }
    }

    /**
     * Keeps only the first character of each entry, so longer entries contribute just their first
     * letter.
     */
    private static TreeSet loadAcceptableCharacters(final Resources r) {
        final String[] acceptableCharactersArray = r.getStringArray(AppResources.array.hiragana_acceptable_characters);
        final TreeSet acceptableCharacters = new TreeSet();
        for (final String acceptable : acceptableCharactersArray) {
            acceptableCharacters.add(acceptable.charAt(0));
        }
        return acceptableCharacters;
    }

    /**
     * The array alternates key and value, as in key0, value0, key1, value1; an odd length leaves
     * the map empty, and a repeated key keeps its last value.
     */
    private static HashMap loadConversions(final Resources res, final int arrayId) {
        final HashMap conversionMap = new HashMap();
        final String[] conversionsArray = res.getStringArray(arrayId);
        if (conversionsArray.length % 2 == 0) {
            for (int i = 0; i < conversionsArray.length; i += 2) {
                conversionMap.put(conversionsArray[i], conversionsArray[i + 1]);
            }
        }
        return conversionMap;
    }

    /**
     * Builds the instance on the first call only; later calls ignore their Resources argument.
     */
    public static RomajiKanaConverter getInstance(final Resources r) {
        if (RomajiKanaConverter.instance == null) {
            RomajiKanaConverter.instance = new RomajiKanaConverter(r);
        }
        return RomajiKanaConverter.instance;
    }

    /**
     * Returns null for null or empty input. The index i moves past each character read, and a
     * branch that steps it back with i-- leaves the second letter to start the next syllable.
     */
    public String convertHiragana(final String sHiragana) {
        if (sHiragana == null || sHiragana.length() <= 0) {
            return null;
        }
        final StringBuilder outputBuffer = new StringBuilder();
        final int length = sHiragana.length();
        for (int i = 0; i < length;) {
            final char cHiragana = sHiragana.charAt(i++);
            if (!this.acceptableCharacters.contains(cHiragana)) {
                outputBuffer.append(cHiragana);
            } else {
                // test one char key
                final StringBuilder sHiraganaBuilder = new StringBuilder();
                sHiraganaBuilder.append(cHiragana);
                String sHiraganaString = sHiraganaBuilder.toString();
                // Stays false only when no table or special rule matched, so the collected letters
                // are copied raw.
                boolean bConvertible = false;
                if (this.oneLetterConversions.containsKey(sHiraganaString)) {
                    outputBuffer.append(this.oneLetterConversions.get(sHiraganaString));
                    bConvertible = true;
                } else if (i < length) {
                    // test two chars key
                    sHiraganaBuilder.append(sHiragana.charAt(i++));
                    sHiraganaString = sHiraganaBuilder.toString();
                    if (this.twoLetterConversions.containsKey(sHiraganaString)) {
                        outputBuffer.append(this.twoLetterConversions.get(sHiraganaString));
                        bConvertible = true;
                    } else {
                        // test for post n
                        if (sHiraganaBuilder.charAt(0) == 'n'
                                && this.consonants.contains(sHiraganaBuilder.charAt(1))
                                && sHiraganaBuilder.charAt(1) != 'y') {
                            /*
                             * post n: add ん if 'n' is followed by a consonant
                             * other than 'y'; the consonant is converted on the
                             * next pass
                             */
                            outputBuffer.append(this.twoLetterConversions.get("nn"));
                            // For "nka", with no one-letter entry for 'n' and no two-letter entry
                            // for "nk", the n-sound is emitted and i is rewound so 'k' begins the
                            // next syllable. This test comes before the doubled-consonant one, so
                            // a doubled 'n' is handled here.
                            i--;
                            bConvertible = true;
                        } else if (sHiraganaBuilder.charAt(0) == sHiraganaBuilder.charAt(1)
                                && this.consonants.contains(sHiraganaBuilder.charAt(0))) {
                            // doubled consonant: the second one starts the next syllable
                            outputBuffer.append(this.threeLetterConversions.get("xtu"));
                            // For "tta" with no two-letter entry for "tt", the three-letter entry
                            // keyed "xtu" is emitted and i is rewound so the second 't' starts
                            // "ta".
                            i--;
                            bConvertible = true;
                        } else if (i < length) {
                            // test three chars key
                            sHiraganaBuilder.append(sHiragana.charAt(i++));
                            sHiraganaString = sHiraganaBuilder.toString();
                            // A three-letter miss consumes all three letters without rewinding, so
                            // they are copied raw rather than retried from the second letter.
                            if (this.threeLetterConversions.containsKey(sHiraganaString)) {
                                outputBuffer.append(this.threeLetterConversions.get(sHiraganaString));
                                bConvertible = true;
                            }
                        }
                    }
                }
                // key not found
                if (!bConvertible) {
                    // Holds one, two or three letters depending on how far the lookup got; at the
                    // end of input a lone unmatched letter is copied alone.
                    outputBuffer.append(sHiraganaString);
                }
            }
        }
        return outputBuffer.toString();
    }
}

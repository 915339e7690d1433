package phrase;

/**
 * The destination phrases of guidance, by destination phrase type (NTPlayMediaGuide
 * destinationPhraseType). Type 1 is the standard phrase the guidance engine speaks.
 */
public final class DestinationPhrase {

    /** The standard destination phrase: "目的地付近です。". */
    public static final String STANDARD = "\u76ee\u7684\u5730\u4ed8\u8fd1\u3067\u3059\u3002";

    private DestinationPhrase() {
    }

    /**
     * The phrase of the type, or null for a type whose phrase the app does not hold (only the
     * standard type 1 is known), which then matches no phrase.
     */
    public static String toPhrase(int type) {
        return type == 1 ? STANDARD : null;
    }
}

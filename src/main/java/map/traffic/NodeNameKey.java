package map.traffic;

/**
 * Language of a node (station) name, with the language code the map data uses for it.
 */
public enum NodeNameKey {
    JA("ja"),
    EN("en");

    private final String mLanguageCode;

    NodeNameKey(String languageCode) {
        mLanguageCode = languageCode;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }
}

package app.guidepoint;

public final class IntersectionName {

    /**
     * 表記
     */
    public final String name;

    /**
     * 読み
     */
    public final String kana;

    /**
     * The loader passes empty strings, not null, for name and kana.
     */
    public IntersectionName(String name, String kana, String numbering) {
        this.name = name;
        this.kana = kana;
    }
}

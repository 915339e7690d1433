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
     * 番号 (the intersection's numbering text, e.g. an interchange's exit number)
     */
    public final String numbering;

    /**
     * The loader passes empty strings, not null, for name, kana and numbering.
     */
    public IntersectionName(String name, String kana, String numbering) {
        this.name = name;
        this.kana = kana;
        this.numbering = numbering;
    }
}

/*
 * Holds a guide point's district name. DistrictNameLoader passes an empty string instead of null.
 */
package app.guidepoint;

public final class DistrictName {

    public final String value;

    public DistrictName(String value) {
        this.value = value;
    }
}

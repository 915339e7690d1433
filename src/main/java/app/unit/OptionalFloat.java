/*
 * Immutable holder for a single float, fixed when constructed.
 */
package app.unit;

public final class OptionalFloat {

    public final float value;

    /**
     * Defaults to -1.
     */
    public OptionalFloat() {
        this.value = -1;
    }

    public OptionalFloat(float value) {
        this.value = value;
    }
}

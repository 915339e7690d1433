package userlocation;

/**
 * Colours of the accuracy circle drawn around the rider's own-location icon: the fill inside the
 * circle, its stroke and the border outside the stroke.
 */
public final class AccuracyCircleData {

    private final int fillColor;
    private final int strokeColor;
    private final int borderColor;

    private AccuracyCircleData(Builder builder) {
        this.fillColor = builder.fillColor;
        this.strokeColor = builder.strokeColor;
        this.borderColor = builder.borderColor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public static final class Builder {
        private int fillColor;
        private int strokeColor;
        private int borderColor;

        public Builder fillColor(int color) {
            this.fillColor = color;
            return this;
        }

        public Builder strokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public AccuracyCircleData build() {
            return new AccuracyCircleData(this);
        }
    }
}

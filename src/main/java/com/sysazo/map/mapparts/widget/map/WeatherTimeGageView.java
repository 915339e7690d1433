/*
 * Draws a horizontal weather time slider and turns touches on it into time selections. Eighteen
 * fixed slots, from one hour before now to six hours after, are built once in the constructor.
 * Their x positions are assigned in onLayout, and onDraw paints the markers, labels, the layered
 * range bar and a thumb image from those positions. Touch input maps an x coordinate to a slot,
 * updates selectedIndex and reports the slot's offset and forecast label to the listener. When
 * LicenseManager reports no license, slots after index 12 cannot be selected and are shaded
 * differently.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import forecast.ForecastLabels.ForecastLabel;
import license.LicenseManager;

public class WeatherTimeGageView extends View {

    /**
     * Equals the number of slots createSlots fills, so every array element is non-null after
     * construction.
     */
    private static final int MAX_TIME_SLOT_SIZE = 18;
    /**
     * Only touch handling reads this; while it is null, touches do not change the selection.
     */
    private OnWeatherTimeGageChangeListener listener;

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap thumbBitmap;

    private String labelOneHourBefore;
    private String labelCurrent;
    private String labelOneHour;
    private String labelTwoHour;
    private String labelThreeHour;
    private String labelFourHour;
    private String labelFiveHour;
    private String labelSixHour;
    
    private int sidePaddingStart;
    private int sidePaddingEnd;

    private int labelGap;
    private int barTop;
    private int barHeight;

    private int lineLength;
    private int pointOffset;
    private int pointRadius;

    private int textSize;

    /**
     * Slot order matters: slotIndexAt assumes positions rise with the index, which layoutSlots
     * guarantees once it has run.
     */
    private TimeSlot[] slots = new TimeSlot[MAX_TIME_SLOT_SIZE];

    /**
     * Starts at the CURRENT_TIME slot (index 6) via findCurrentSlot, and is drawn as the right end
     * of the filled range and the thumb centre.
     */
    private int selectedIndex;
    /**
     * Width available between the two side paddings; it stays 0 until the first onLayout.
     */
    private int contentWidth;

    /**
     * LINE slots get a vertical tick (and sometimes a label); POINT slots get a small dot.
     */
    private enum MarkerType {
        LINE,
        POINT
    }

    public interface OnWeatherTimeGageChangeListener {
        /**
         * In the shown code, animated is always passed as false.
         */
        void onTimeSelected(TimeOffset pos, ForecastLabel label, boolean animated);
        /**
         * Fired instead of onTimeSelected when an unlicensed user touches a slot past index 12.
         */
        void onOutOfRange();
    }

    public WeatherTimeGageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weather_timelineobj);
        }
        textSize = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_test_size);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.map_widget_weather_slider_thumb_length));

        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_title_down));

        lineLength = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_line_length);
        pointOffset = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_point_offset);
        pointRadius = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_point_radius);

        labelOneHourBefore = getResources().getString(R.string.map_widget_weather_one_hour_before);
        labelCurrent = getResources().getString(R.string.map_widget_weather_current);
        labelOneHour = getResources().getString(R.string.map_widget_weather_one_hour);
        labelTwoHour = getResources().getString(R.string.map_widget_weather_two_hour);
        labelThreeHour = getResources().getString(R.string.map_widget_weather_three_hour);
        labelFourHour = getResources().getString(R.string.map_widget_weather_four_hour);
        labelFiveHour = getResources().getString(R.string.map_widget_weather_five_hour);
        labelSixHour = getResources().getString(R.string.map_widget_weather_six_hour);

        sidePaddingStart = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_side_padding_start);
        sidePaddingEnd = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_side_padding_end);
        labelGap = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_label_gap);
        barTop = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_bar_top);
        barHeight = (int) getResources().getDimension(R.dimen.map_widget_weather_slider_bar_height);

        // Slots must exist before findCurrentSlot scans them for CURRENT_TIME.
        createSlots();
        findCurrentSlot();
    }

    /**
     * Minute offsets relative to now; spacing is 10 minutes up to one hour after, then 60 minutes.
     */
    public enum TimeOffset {
        ONE_HOUR_BEFORE(-60),
        FIFTY_MINUTES_BEFORE(-50),
        FOURTY_MINUTES_BEFORE(-40),
        THIRTY_MINUTES_BEFORE(-30),
        TWENTY_MINUTES_BEFORE(-20),
        TEN_MINUTES_BEFORE(-10),
        CURRENT_TIME(0),
        TEN_MINUTES_AFTER(10),
        TWENTY_MINUTES_AFTER(20),
        THIRTY_MINUTES_AFTER(30),
        FOURTY_MINUTES_AFTER(40),
        FIFTY_MINUTES_AFTER(50),
        ONE_HOUR_AFTER(60),
        TWO_HOUR_AFTER(120),
        THREE_HOUR_AFTER(180),
        FOR_HOUR_AFTER(240),
        FIVE_HOUR_AFTER(300),
        SIX_HOUR_AFTER(360);

        public final int minutes;

        TimeOffset(int minutes) {
            this.minutes = minutes;
        }
    }
    /**
     * Position is the slot's x pixel coordinate, left at 0 here and overwritten by layoutSlots.
     */
    public static class TimeSlot {
        int position;
        MarkerType markerType;
        TimeOffset timeOffset;
        ForecastLabel label;

        public TimeSlot(int position, MarkerType markerType, TimeOffset timeOffset, ForecastLabel label) {
            this.position = position;
            this.markerType = markerType;
            this.timeOffset = timeOffset;
            this.label = label;
        }
    }



    /**
     * Returns true when the index is blocked. In that case selectedIndex keeps its old value, but
     * the view is still invalidated.
     */
    private boolean selectSlot(final int index) {
        boolean isOutOfRange = false;
        // Index 12 is ONE_HOUR_AFTER, so without a license only slots 0 to 12 can be selected;
        // slots 13 to 17 (two to six hours) are blocked.
        if (!LicenseManager.getInstance().isLicensed() && index > 12) {
            isOutOfRange = true;
        } else {
            selectedIndex = index;
        }
        invalidate();

        return isOutOfRange;
    }

    /**
     * Only the slots at indexes 0, 6 and 12 to 17 are LINE markers, and those are exactly the
     * slots onDraw labels.
     */
    private void createSlots() {
        slots[0] = new TimeSlot(0, MarkerType.LINE, TimeOffset.ONE_HOUR_BEFORE,ForecastLabel.ONE_HOUR_BEFORE);
        slots[1] = new TimeSlot(0, MarkerType.POINT, TimeOffset.FIFTY_MINUTES_BEFORE, ForecastLabel.FIFTY_MINUTES_BEFORE);
        slots[2] = new TimeSlot(0, MarkerType.POINT, TimeOffset.FOURTY_MINUTES_BEFORE, ForecastLabel.FORTY_MINUTES_BEFORE);
        slots[3] = new TimeSlot(0, MarkerType.POINT, TimeOffset.THIRTY_MINUTES_BEFORE, ForecastLabel.THIRTY_MINUTES_BEFORE);
        slots[4] = new TimeSlot(0, MarkerType.POINT, TimeOffset.TWENTY_MINUTES_BEFORE,ForecastLabel.TWENTY_MINUTES_BEFORE);
        slots[5] = new TimeSlot(0, MarkerType.POINT, TimeOffset.TEN_MINUTES_BEFORE, ForecastLabel.TEN_MINUTES_BEFORE);
        slots[6] = new TimeSlot(0, MarkerType.LINE, TimeOffset.CURRENT_TIME, ForecastLabel.CURRENT_TIME);
        slots[7] = new TimeSlot(0, MarkerType.POINT, TimeOffset.TEN_MINUTES_AFTER, ForecastLabel.TEN_MINUTES_AFTER);
        slots[8] = new TimeSlot(0, MarkerType.POINT, TimeOffset.TWENTY_MINUTES_AFTER, ForecastLabel.TWENTY_MINUTES_AFTER);
        slots[9] = new TimeSlot(0, MarkerType.POINT, TimeOffset.THIRTY_MINUTES_AFTER, ForecastLabel.THIRTY_MINUTES_AFTER);
        slots[10] = new TimeSlot(0, MarkerType.POINT, TimeOffset.FOURTY_MINUTES_AFTER, ForecastLabel.FORTY_MINUTES_AFTER);
        slots[11] = new TimeSlot(0, MarkerType.POINT, TimeOffset.FIFTY_MINUTES_AFTER, ForecastLabel.FIFTY_MINUTES_AFTER);
        slots[12] = new TimeSlot(0, MarkerType.LINE, TimeOffset.ONE_HOUR_AFTER, ForecastLabel.ONE_HOUR_AFTER);
        slots[13] = new TimeSlot(0, MarkerType.LINE, TimeOffset.TWO_HOUR_AFTER, ForecastLabel.TWO_HOUR_AFTER);
        slots[14] = new TimeSlot(0, MarkerType.LINE, TimeOffset.THREE_HOUR_AFTER, ForecastLabel.THREE_HOUR_AFTER);
        slots[15] = new TimeSlot(0, MarkerType.LINE, TimeOffset.FOR_HOUR_AFTER, ForecastLabel.FOUR_HOUR_AFTER);
        slots[16] = new TimeSlot(0, MarkerType.LINE, TimeOffset.FIVE_HOUR_AFTER, ForecastLabel.FIVE_HOUR_AFTER);
        slots[17] = new TimeSlot(0, MarkerType.LINE, TimeOffset.SIX_HOUR_AFTER, ForecastLabel.SIX_HOUR_AFTER);
    }

    /**
     * Centres the text horizontally on xPos by shifting it left half its measured width.
     */
    private void drawLabel(Canvas canvas, String text, int xPos) {
        float textWidth = textPaint.measureText(text);
        // The baseline sits below the tick: the thumb's vertical centre, plus the tick length, the
        // gap, and one text size for the glyph height.
        canvas.drawText(text, xPos - textWidth / 2, barTop + thumbBitmap.getHeight() / 2 + lineLength + labelGap + textSize, textPaint);
    }

    /**
     * Returns the last slot whose position is at or left of xPos. With positions 40, 64, 88, 112
     * and x = 100, slots 0 to 2 match, slot 3 breaks the loop, and the result is 2. An x left of
     * slot 0 yields 0.
     */
    private int slotIndexAt(int xPos) {

        int index = 0;

        for (int i = 0; i < slots.length; i++) {
            if (xPos >= slots[i].position) {
                index = i;
            } else {
                break;
            }
        }

        return index;
    }

    /**
     * Divides contentWidth into 22 equal units: 12 single steps for slots 1 to 12, then 5 double
     * steps for slots 13 to 17. With contentWidth 540, step = 540 / 22 = 24 by integer division.
     * Slot 0 sits at 40, slot 12 at 40 + 12 * 24 = 328, and slot 17 at 328 + 5 * 48 = 568.
     */
    private void layoutSlots() {

        int start = sidePaddingStart;
        int step = contentWidth / 22;

        slots[0].position = start;
        slots[1].position = start += step;
        slots[2].position = start += step;
        slots[3].position = start += step;
        slots[4].position = start += step;
        slots[5].position = start += step;
        slots[6].position = start += step;
        slots[7].position = start += step;
        slots[8].position = start += step;
        slots[9].position = start += step;
        slots[10].position = start += step;
        slots[11].position = start += step;
        slots[12].position = start += step;
        // 2 unit step
        slots[13].position = start += step * 2;
        slots[14].position = start += step * 2;
        slots[15].position = start += step * 2;
        slots[16].position = start += step * 2;
        slots[17].position = start += step * 2;
    }

    /**
     * Selects the first slot whose offset is CURRENT_TIME and requests a redraw; if none matched,
     * selectedIndex would be left unchanged.
     */
    public void findCurrentSlot() {
        for(int i = 0; i < slots.length; i++ ) {
            if(slots[i].timeOffset == TimeOffset.CURRENT_TIME) {
                selectedIndex = i;
                invalidate();
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect rect = new Rect();

        textPaint.getTextBounds(labelOneHourBefore, 0, 1, rect);
        linePaint.getTextBounds(labelOneHourBefore, 0, 1, rect);
        int textHeight = rect.height();

        // Marker colours are set on the shared linePaint for each slot because ticks and dots use
        // different colours.
        for (TimeSlot slot : slots) {
            if (slot.markerType == MarkerType.LINE) {
                // Ticks start at the thumb's vertical midpoint and extend lineLength downward.
                int startY = barTop + thumbBitmap.getHeight() / 2;
                int stopY = startY + lineLength;
                linePaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_slider_line));
                canvas.drawLine(slot.position, startY, slot.position, stopY, linePaint);
            }  else if(slot.markerType == MarkerType.POINT) {
                // Dots sit pointOffset below the same midpoint the ticks start from.
                int marginY = barTop + thumbBitmap.getHeight() / 2 + pointOffset;
                linePaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_slider_time_point));
                canvas.drawCircle(slot.position, marginY, pointRadius, linePaint);
            }

        }
        // Each label is drawn at one of the eight LINE slots.
        drawLabel(canvas, labelOneHourBefore, slots[0].position);
        drawLabel(canvas, labelCurrent, slots[6].position);
        drawLabel(canvas, labelOneHour, slots[12].position);
        drawLabel(canvas, labelTwoHour, slots[13].position);
        drawLabel(canvas, labelThreeHour, slots[14].position);
        drawLabel(canvas, labelFourHour, slots[15].position);
        drawLabel(canvas, labelFiveHour, slots[16].position);
        drawLabel(canvas, labelSixHour, slots[17].position);

        try {

            int top = barTop;

            // Paint whole range background (Bottom)
            Rect r = new Rect(slots[0].position, top, slots[slots.length - 1].position, top + barHeight);
            // The bar is drawn in layers, each over the last: the full range, then the unlicensed
            // region, then the selected range, then the thumb.
            rangePaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_ad_progressbar_bg));
            canvas.drawRect(r, rangePaint);
            
            // Without a license, the segments from slot 12 to slot 17 are repainted in the blocked
            // colour. Each of the five rectangles spans one slot to the next.
            if (!LicenseManager.getInstance().isLicensed()) {
                // Paint out of range background
                for (int i = 12; i < slots.length - 1; i++) {
                    r = new Rect(slots[i].position, top, slots[i + 1].position, top + barHeight);
                    rangePaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_ad_bg));
                    canvas.drawRect(r, rangePaint);
                }

            }

            // Paint selected range
            r = new Rect(slots[0].position, top, slots[selectedIndex].position, top + barHeight);
            // Fills from slot 0 up to the selected slot. Selecting slot 0 gives a zero-width
            // rectangle, so only the thumb shows.
            rangePaint.setColor(getResources().getColor(R.color.map_widget_detail_weather_progressbar_bg));
            canvas.drawRect(r, rangePaint);

            // Draw Thumb Image
            Rect src = null;
            // The thumb bitmap is centred on the selected slot's x and on the bar's vertical
            // centre. A null source rect draws the whole bitmap scaled into r.
            r = new Rect(slots[selectedIndex].position - thumbBitmap.getWidth() / 2, top + barHeight / 2 - thumbBitmap.getHeight() / 2, slots[selectedIndex].position + thumbBitmap.getWidth() / 2, top + barHeight / 2 + thumbBitmap.getHeight() / 2);
            canvas.drawBitmap(thumbBitmap, src, r, null);

        } catch (Exception e) {
        }

    }

    /**
     * Slot positions depend on the view width, so they are recomputed on every layout pass before
     * the next draw.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Each side padding is subtracted once. For example, width 600 with paddings 40 and 20
        // gives 600 - 60 = 540.
        contentWidth = getWidth() - (sidePaddingStart + sidePaddingEnd);

        // Runs after contentWidth is updated, since the step size is derived from it.
        layoutSlots();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        // Remembered so a MOVE only reports when the finger enters a different slot.
        int lastIndex = selectedIndex;
        int index = slotIndexAt(x);
        boolean oorFlag = false;

        switch (event.getAction()) {
            // A press selects the slot under the finger at once.
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    oorFlag = selectSlot(index);

                    if (oorFlag) {
                        if (listener != null) {
                            listener.onOutOfRange();
                        }
                        // Returning false from ACTION_DOWN tells Android the view does not take
                        // the gesture, so no further events of that gesture arrive here.
                        return false;
                    }
                    // Reads selectedIndex after selectSlot has set it, so the reported slot is the
                    // one just chosen.
                    listener.onTimeSelected(slots[selectedIndex].timeOffset, slots[selectedIndex].label, false);
                }

                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Dragging within the same slot neither calls the listener nor calls selectSlot,
                // so each slot change fires exactly one callback.
                if (lastIndex != index && listener != null) {
                    oorFlag = selectSlot(index);
                    if (oorFlag) {
                        if (listener != null) {
                            listener.onOutOfRange();
                        }
                        return false;
                    }
                    listener.onTimeSelected(slots[selectedIndex].timeOffset, slots[selectedIndex].label, false);
                }

                invalidate();
            // ACTION_MOVE falls through to here, so a move that is not out of range also returns
            // true and keeps the gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;

            // Other actions are passed to the base View handling after a redraw request.
            default:
                invalidate();
                return super.onTouchEvent(event);

        }
    }

    /**
     * Passing null stops callbacks and also stops touches from changing the selection.
     */
    public void setOnWeatherTimeGageChangeListener(OnWeatherTimeGageChangeListener listener) {
        this.listener = listener;
    }

}

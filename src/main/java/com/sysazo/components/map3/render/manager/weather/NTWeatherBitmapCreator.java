/*
 * Turns one location's weather forecast data into the bitmaps a map renderer shows: a temperature
 * label, a weather mark and a wind image. The constructor converts dp sizes to pixels with the
 * screen density, builds the two temperature paints and an NTWeatherBitmapScaleDefinition that
 * holds each mark's pixel size and offset. The public create methods then decode drawables from
 * the image asset through the shared Resources. A weather mark is drawn on a fresh ARGB_8888
 * canvas over the background image, in one of three layouts chosen by the forecast's transition.
 * Absent data gives null, while a drawable that fails to decode raises
 * Resources.NotFoundException.
 */
package com.sysazo.components.map3.render.manager.weather;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import app.mapicon.BitmapUtils;

import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData.NTWeatherType;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData.NTWeatherValue;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData.NTWindSpeedType;

/**
 * 地点天気情報の表示オブジェクトを生成するクラス.<br>
 */
class NTWeatherBitmapCreator {

    /** テキストサイズ(dp) */
    private static final float DEFAULT_TEMPERATURE_TEXT_SIZE = 24f;
    /**
     * Outline stroke width in dp; like the text size, the constructor multiplies it by display
     * density, so 3dp becomes 6px at density 2.0.
     */
    private static final float DEFAULT_TEMPERATURE_TEXT_BORDER_WIDTH = 3f;

    /** 気温フォント色. */
    private static final int DEFAULT_TEMPERATURE_TEXT_COLOR = Color.argb(0xFF, 0x00, 0x00, 0xC8);

    /** 気温縁色. */
    private static final int DEFAULT_TEMPERATURE_TEXT_BORDER_COLOR = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);

    /**
     * Fill and outline paints for the temperature text, built once by setupTemperaturePaint and
     * reused for every temperature bitmap.
     */
    private Paint mTemperatureTextInnerPaint;
    private Paint mTemperatureTextOuterPaint;

    private NTWeatherInfoImageAsset mImageAsset;
    private NTWeatherBitmapScaleDefinition mBitmapScale;

    /**
     * Pixel values after density scaling, not the dp arguments passed to the constructor.
     */
    private float mTemperatureTextSize;
    private float mTemperatureTextBorderWidth;
    private int mTemperatureTextColor;
    private int mTemperatureTextBorderColor;

    private Resources mResources;

    public NTWeatherBitmapCreator(Resources resources, NTWeatherInfoImageAsset imageAsset) {
        this(resources, imageAsset, DEFAULT_TEMPERATURE_TEXT_SIZE, DEFAULT_TEMPERATURE_TEXT_BORDER_WIDTH,
                DEFAULT_TEMPERATURE_TEXT_COLOR, DEFAULT_TEMPERATURE_TEXT_BORDER_COLOR);
    }

    /**
     * Rejects a null asset or one lacking its required image before anything else is set. The size
     * and width arguments are in dp and are multiplied by density, so 24dp at density 2.0 gives
     * 48px text.
     */
    public NTWeatherBitmapCreator(Resources resources, NTWeatherInfoImageAsset imageAsset, float textSize, float textBorderWidth,
            int textColor, int textBorderColor) {
        if (imageAsset == null || !imageAsset.hasRequiredImage()) {
            throw new IllegalArgumentException("Missing required weather image.");
        }
        mResources = resources;
        mImageAsset = imageAsset;
        float scale = resources.getDisplayMetrics().density;

        mTemperatureTextSize = textSize * scale;
        mTemperatureTextBorderWidth = textBorderWidth * scale;
        mTemperatureTextColor = textColor;
        mTemperatureTextBorderColor = textBorderColor;

        mBitmapScale = new NTWeatherBitmapScaleDefinition(scale);
        // Must run after the size and colour fields above are set, because it reads them.
        setupTemperaturePaint();
    }

    /**
     * 天気マークビットマップを生成する(断続).
     * @param mainMark メインのマーク
     * @param subMark サブのマーク
     * @return 天気マークビットマップ
     */
    private Bitmap createWeatherMarkOccasional(Bitmap mainMark, Bitmap subMark) {
        // The main mark keeps the full mark size and the sub mark is two thirds of it, so 72px and
        // 48px at density 2.0.
        mainMark = Bitmap.createScaledBitmap(mainMark, mBitmapScale.occasionalMainMarkSize, mBitmapScale.occasionalMainMarkSize, false);
        subMark = Bitmap.createScaledBitmap(subMark, mBitmapScale.occasionalSubMarkSize, mBitmapScale.occasionalSubMarkSize, false);

        Bitmap mark = Bitmap.createBitmap(mBitmapScale.areaWidth, mBitmapScale.areaHeight, Config.ARGB_8888);

        Canvas canvas = new Canvas(mark);

        Bitmap backgroundDefault = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMarkBackgroundImage());
        backgroundDefault = Bitmap.createScaledBitmap(backgroundDefault, mBitmapScale.areaWidth, mBitmapScale.areaHeight, false);

        // Drawn back to front: background, then the sub mark at the right, then the main mark at
        // the left padding, so the main mark covers any overlap; at density 2.0 the sub mark
        // starts at x 51 and the main mark spans x 9 to 81.
        canvas.drawBitmap(backgroundDefault, mBitmapScale.originX, mBitmapScale.originY, null);
        canvas.drawBitmap(subMark, mBitmapScale.occasionalSubX, mBitmapScale.occasionalSubY, null);
        canvas.drawBitmap(mainMark, mBitmapScale.occasionalMainX, mBitmapScale.occasionalMainY, null);
        return mark;
    }

    /**
     * 天気マークビットマップを生成する(単独).
     * @param mark 天気のマーク
     * @return 天気マークビットマップ
     */
    private Bitmap createWeatherMarkSingle(Bitmap mark) {
        // The mark is centred in the area; at density 2.0 the 72px mark lands at (18, 8) inside a
        // 108x88 bitmap.
        Bitmap weatherMark = Bitmap.createBitmap(mBitmapScale.areaWidth, mBitmapScale.areaHeight, Config.ARGB_8888);

        Canvas canvas = new Canvas(weatherMark);

        mark = Bitmap.createScaledBitmap(mark, mBitmapScale.markSize, mBitmapScale.markSize, false);

        Bitmap backgroundDefault = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMarkBackgroundImage());
        backgroundDefault = Bitmap.createScaledBitmap(backgroundDefault, mBitmapScale.areaWidth, mBitmapScale.areaHeight, false);

        canvas.drawBitmap(backgroundDefault, mBitmapScale.originX, mBitmapScale.originY, null);
        canvas.drawBitmap(mark, mBitmapScale.singleX, mBitmapScale.singleY, null);
        return weatherMark;
    }

    /**
     * 天気マークビットマップを生成する(推移).
     * @param mainMark 元の天気のマーク.
     * @param subMark 後の天気のマーク.
     * @return 天気マークビットマップ
     */
    private Bitmap createWeatherMarkTo(Bitmap mainMark, Bitmap subMark) {
        // The transition overlay is decoded and checked for null first, so a missing drawable
        // fails before any scaling or drawing.
        Bitmap toCenter = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMarkTransitionToImage());
        if (toCenter == null) {
            throw new Resources.NotFoundException("Weather transition image is not found.");
        }

        // Both marks share one size, five sixths of the base mark, which is 60px at density 2.0.
        mainMark = Bitmap.createScaledBitmap(mainMark, mBitmapScale.toMarkSize, mBitmapScale.toMarkSize, false);
        subMark = Bitmap.createScaledBitmap(subMark, mBitmapScale.toMarkSize, mBitmapScale.toMarkSize, false);
        toCenter = Bitmap.createScaledBitmap(toCenter, mBitmapScale.areaWidth, mBitmapScale.areaHeight, false);

        Bitmap toMark = Bitmap.createBitmap(mBitmapScale.areaWidth, mBitmapScale.areaHeight, Config.ARGB_8888);

        Canvas canvas = new Canvas(toMark);

        Bitmap backgroundDefault = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMarkBackgroundImage());
        backgroundDefault = Bitmap.createScaledBitmap(backgroundDefault, mBitmapScale.areaWidth, mBitmapScale.areaHeight, false);

        // The main mark goes top-left and the later weather bottom-right, with the main mark drawn
        // over it. The transition overlay, stretched to the whole area, is drawn last so it sits
        // above both marks; at density 2.0 the main mark is at (9, 8) and the sub mark at (39,
        // 20).
        canvas.drawBitmap(backgroundDefault, mBitmapScale.originX, mBitmapScale.originY, null);
        canvas.drawBitmap(subMark, mBitmapScale.toSubX, mBitmapScale.toSubY, null);
        canvas.drawBitmap(mainMark, mBitmapScale.toMainX, mBitmapScale.toMainY, null);
        canvas.drawBitmap(toCenter, mBitmapScale.originX, mBitmapScale.originY, null);

        return toMark;
    }

    /** 気温用の文字設定生成 */
    private void setupTemperaturePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mTemperatureTextColor);
        paint.setStyle(Style.FILL);
        paint.setTextSize(mTemperatureTextSize);

        // The border paint copies the fill paint, so it inherits anti-aliasing and text size and
        // its glyphs line up with the fill; only colour, style and stroke width differ.
        Paint paintBorder = new Paint(paint);
        paintBorder.setColor(mTemperatureTextBorderColor);
        paintBorder.setStyle(Style.STROKE);
        paintBorder.setStrokeWidth(mTemperatureTextBorderWidth);

        mTemperatureTextInnerPaint = paint;
        mTemperatureTextOuterPaint = paintBorder;
    }


    /**
     * 地点天気予報データの気温ビットマップ生成.
     * @param weather 地点天気予報データ
     */
    public Bitmap createTemperatureBitmap(NTLocationWeatherForecastData weather) {
        float temper = weather.getTemperature();
        // Float.MIN_VALUE marks a temperature with no value, so no label is made.
        if (temper == Float.MIN_VALUE) {
            return null;
        }

        // The cast truncates toward zero, so 12.7 shows as 12 and -3.9 as -3.
        String value = String.valueOf((int) temper);

        return BitmapUtils.createTextBitmap(value, mTemperatureTextInnerPaint, mTemperatureTextOuterPaint);
    }


    /**
     * 地点天気予報データの天気マークビットマップ生成.
     * @param weather 地点天気予報データ
     */
    public Bitmap createWeatherMarkBitmap(NTLocationWeatherForecastData weather) {
        NTWeatherValue weatherValue = weather.getWeatherValue();
        // A missing or UNKNOWN main weather type gives null rather than an exception.
        if (weatherValue == null || weatherValue.getMainWeatherType() == null || weatherValue.getMainWeatherType() == NTWeatherType.UNKNOWN) {
            return null;
        }

        Bitmap mark = null;
        // Without a transition only the main type is used, drawn centred by itself.
        if (!weatherValue.hasTransition()) {
            mark = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMark(weatherValue.getMainWeatherType()));
            if (mark == null) {
                throw new Resources.NotFoundException("Weather mark image is not found.");
            }
            return createWeatherMarkSingle(mark);
        } else {
            NTWeatherType main = weatherValue.getMainWeatherType();
            NTWeatherType transition = weatherValue.getSubWeatherType();
            // A transition whose later type is missing or UNKNOWN yields no mark at all, not a
            // single mark.
            if (transition == null || transition == NTWeatherType.UNKNOWN) {
                return null;
            }

            Bitmap mainMark = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMark(main));
            Bitmap transitionMark = BitmapFactory.decodeResource(mResources, mImageAsset.getWeatherMark(transition));
            if (mainMark == null || transitionMark == null) {
                throw new Resources.NotFoundException("Weather mark image is not found.");
            }

            // Only OCCASIONAL and TO have layouts; any other transition value falls through to the
            // null return below.
            switch (weatherValue.getTransition()) {
                case OCCASIONAL:
                    return createWeatherMarkOccasional(mainMark, transitionMark);
                case TO:
                    return createWeatherMarkTo(mainMark, transitionMark);
                default:
                    break;
            }
        }
        return null;
    }


    /**
     * 地点天気予報データの風向きビットマップ生成.
     * @param weather 地点天気予報データ
     */
    public Bitmap createWindDirectionBitmap(NTLocationWeatherForecastData weather) {
        float windSpeed = weather.getWindSpeed();
        float windDirection = weather.getWindDirection();
        NTWindSpeedType type = weather.getWindSpeedType();
        // Either value being Float.MIN_VALUE, or an UNKNOWN speed type, means no wind image. The
        // direction is only checked here and does not change which bitmap is returned.
        if (windDirection == Float.MIN_VALUE || windSpeed == Float.MIN_VALUE || type.equals(NTWindSpeedType.UNKNOWN)) {
            return null;
        }
        Bitmap wind = null;
        // An asset with a single wind image is asked for the SINGLE type whatever the speed;
        // otherwise the image is picked by speed type.
        if (mImageAsset.isWindDirectionImageSingle()) {
            wind = BitmapFactory.decodeResource(mResources, mImageAsset.getWindDirectionImage(NTWindSpeedType.SINGLE));
        } else {
            wind = BitmapFactory.decodeResource(mResources, mImageAsset.getWindDirectionImage(type));
        }

        if (wind == null) {
            throw new Resources.NotFoundException("Wind image is not found.");
        }

        return wind;
    }

    /** 天気マーク描画の寸法と配置(dpに画面密度を掛けたピクセル値). */
    public class NTWeatherBitmapScaleDefinition {

        /**
         * Sizes in dp; the constructor multiplies them by density and truncates to whole pixels.
         */
        private final int BACKGROUND_AREA_WIDTH = 54;
        private final int BACKGROUND_AREA_HEIGHT = 44;
        private final int DRAW_AREA_WIDTH = 45;
        private final int DRAW_AREA_HEIGHT = 36;
        private final int MARK_BASE_SIZE = 36;

        final int areaWidth;
        final int areaHeight;
        final int areaPaddingX;
        final int areaPaddingY;

        final int markSize;
        final int singleX;
        final int singleY;

        final int toMarkSize;
        final int toMainX;
        final int toMainY;
        final int toSubX;
        final int toSubY;

        final int occasionalMainMarkSize;
        final int occasionalSubMarkSize;
        final int occasionalMainX;
        final int occasionalMainY;
        final int occasionalSubX;
        final int occasionalSubY;

        final int originX;
        final int originY;

        public NTWeatherBitmapScaleDefinition(float scale) {
            areaWidth = (int) (BACKGROUND_AREA_WIDTH * scale);
            areaHeight = (int) (BACKGROUND_AREA_HEIGHT * scale);
            // Padding centres the drawing width horizontally and the base mark height vertically;
            // at density 2.0 this is (108 - 90) / 2 = 9 and (88 - 72) / 2 = 8.
            areaPaddingX = (int) ((areaWidth - (DRAW_AREA_WIDTH * scale)) / 2f);
            areaPaddingY = (int) ((areaHeight - (MARK_BASE_SIZE * scale)) / 2f);

            markSize = (int) (MARK_BASE_SIZE * scale);
            // The background and the transition overlay are drawn from the bitmap's top-left
            // corner.
            originX = 0;
            originY = 0;
            singleX = (areaWidth - markSize) / 2;
            singleY = (areaHeight - markSize) / 2;

            occasionalMainMarkSize = markSize;
            // Integer arithmetic multiplies before dividing, so 72 * 2 / 3 = 48 with no earlier
            // rounding.
            occasionalSubMarkSize = occasionalMainMarkSize * 2 / 3;
            occasionalMainX = areaPaddingX;
            occasionalMainY = areaPaddingY;
            // The sub mark sits against the right side with the same padding the main mark has on
            // the left: 108 - 9 - 48 = 51.
            occasionalSubX = areaWidth - occasionalMainX - occasionalSubMarkSize;
            occasionalSubY = occasionalMainY;

            toMarkSize = occasionalMainMarkSize * 5 / 6;
            toMainX = occasionalMainX;
            toMainY = occasionalSubY;
            // The later mark mirrors the main mark's padding from the bottom-right corner: x = 108
            // - 9 - 60 = 39 and y = 88 - 8 - 60 = 20.
            toSubX = areaWidth - toMainX - toMarkSize;
            toSubY = areaHeight - toMainY - toMarkSize;
        }
    }
}

/*
 * Replays a comma-separated sensor log held in lines, one step per Handler message 16, sending the
 * results to a LocationCallback2. Each step reads rows from lineIndex and gathers accelerometer,
 * gyro, magnetic and other sensor rows into a batch until a location row is reached. It then emits
 * any magnetic categories and the batch with that location, and reschedules itself after
 * intervalMs. Message 32 changes intervalMs from arg1, and message 48 cancels pending steps, drops
 * the handler and clears the log. The handler, lines and listener fields are set from outside;
 * step 16 reschedules through handler, so it must be set before a step runs.
 */
package com.sysazo.components.positioning2.location;

import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class SensorLogPlayer {
    /**
     * Raw log rows in playback order; a row starting with Header or with fewer than 8 columns is
     * skipped.
     */
    public final ArrayList<String> lines = new ArrayList<String>();
    /**
     * Index of the next row to read; it only grows during playback and returns to 0 when message
     * 48 clears lines.
     */
    public int lineIndex = 0;
    /**
     * Handler used to reschedule step 16; message 48 sets it to null.
     */
    public Handler handler = null;
    /**
     * Datum of the logged coordinates; with TOKYO, parseLocation converts each point before
     * building the Location.
     */
    public NTDatum datum = NTDatum.WGS84;

    /**
     * Receives replayed data; when null, rows are still consumed but nothing is emitted.
     */
    public LocationCallback2 listener = null;

    // 格納されたセンサログデータの取得周期(default 1000msec)
    public int intervalMs = 1000;

    /**
     * Runs on the handler's thread; returns true for 16, 32 and 48 and false for any other
     * message.
     */
    public final class ReplayCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The new arg1 applies from the next reschedule, since a pending step 16 keeps its
                // original delay.
                case 32: {
                    // 取得周期の更新
                    intervalMs = msg.arg1;
                    return true;
                }
                case 48: {
                    // 再生の停止
                    if (hasHandler()) {
                        handler.removeMessages(16);
                        handler.removeMessages(32);
                        handler = null;
                    }
                    // Lines and index are reset even when no handler is set.
                    lines.clear();
                    lineIndex = 0;
                    return true;
                }
                case 16: {

                    // These collections live for one step only, so rows read in a step that
                    // reaches the end of lines without a location row are dropped.
                    NTSensorData.SensorDataInit init = new NTSensorData.SensorDataInit();
                    ArrayList<NTSensorData.AxisDataSet> accelDataList = new ArrayList<>();
                    ArrayList<NTSensorData.AxisDataSet> gyroDataList = new ArrayList<>();
                    ArrayList<String[]> analyzeList = new ArrayList<>();
                    ArrayList<NTMagneticCategory> magneticCategories = new ArrayList<>();

                    // 対象データがないファイルの場合は処理を行っても意味がないので処理しない
                    while (!lines.isEmpty() && lines.size() > lineIndex) {
                        // Limit -1 keeps trailing empty fields, so empty optional columns such as
                        // bearing still count toward the column tests.
                        final String[] split = lines.get(lineIndex).split(",", -1);
                        if (split.length < 8 || TextUtils.equals(split[0], "Header")) {
                            lineIndex++;
                            continue;
                        }

                        // Columns 0 to 6 hold year, month, day, hour, minute, second and
                        // milliseconds, each left-padded with zeros: month 1 becomes 01 and
                        // milliseconds 45 become 045, giving the 17 digits the pattern expects;
                        // parsing uses the default time zone.
                        long time = -1L;
                        if (split.length >= 7) {
                            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
                            final StringBuilder builder = new StringBuilder();
                            builder.append(String.format("%4s", split[0]).replace(" ", "0"));
                            builder.append(String.format("%2s", split[1]).replace(" ", "0"));
                            builder.append(String.format("%2s", split[2]).replace(" ", "0"));
                            builder.append(String.format("%2s", split[3]).replace(" ", "0"));
                            builder.append(String.format("%2s", split[4]).replace(" ", "0"));
                            builder.append(String.format("%2s", split[5]).replace(" ", "0"));
                            builder.append(String.format("%3s", split[6]).replace(" ", "0"));
                            try {
                                final Date date = dateFormat.parse(builder.toString());
                                time = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // A row whose time cannot be parsed is skipped whole.
                        if (time < 0) {
                            lineIndex++;
                            continue;
                        }
                        // センサー関連データ
                        try {
                            // Column 7 is the row kind: 2 for a sensor value, 1 for a location;
                            // rows of any other kind are skipped.
                            if (TextUtils.equals(split[7], "2")) {
                                // Column 8 picks the sensor type, and columns 10 onward hold its
                                // values; an unlisted code adds nothing.
                                switch (split[8]) {
                                    case "1":
                                        accelDataList.add(new NTSensorData.AxisDataSet(time,
                                                Float.parseFloat(split[10]),
                                                Float.parseFloat(split[11]),
                                                Float.parseFloat(split[12])));
                                        break;
                                    case "4":
                                        gyroDataList.add(new NTSensorData.AxisDataSet(time,
                                                Float.parseFloat(split[10]),
                                                Float.parseFloat(split[11]),
                                                Float.parseFloat(split[12])));
                                        break;
                                    case "5":
                                        // Magnetic field, pressure, angle and the speeds hold one
                                        // value each, so a later row in the same batch replaces an
                                        // earlier one.
                                        final float[] ry = new float[3];
                                        ry[0] = Float.parseFloat(split[10]);
                                        ry[1] = Float.parseFloat(split[11]);
                                        ry[2] = Float.parseFloat(split[12]);
                                        init.magneticField = ry;
                                        break;
                                    case "6":
                                        init.pressure = Float.parseFloat(split[10]);
                                        break;
                                    case "7":
                                        init.angle = Float.parseFloat(split[10]);
                                        break;
                                    case "9":
                                        // Parsed as a float, then truncated: 42.9 becomes 42.
                                        init.obd2Speed = (int) Float.parseFloat(split[10]);
                                        break;
                                    case "10":
                                        // Analysis rows are kept whole and parsed together when
                                        // the location row arrives.
                                        analyzeList.add(split);
                                        break;
                                    case "12":
                                        init.carHardwareRawSpeedMps = Float.parseFloat(split[10]);
                                        break;
                                    case "13":
                                        init.carHardwareDisplaySpeedMps = Float.parseFloat(split[10]);
                                        break;
                                    case "14":
                                        int idx = (int) Float.parseFloat(split[10]);
                                        // Categories are indexed by column 10, so the list is
                                        // grown with empty entries up to that index: index 2 on an
                                        // empty list adds three entries.
                                        while (magneticCategories.size() <= idx) {
                                            magneticCategories.add(new NTMagneticCategory());
                                        }
                                        magneticCategories.get(idx)
                                                .setCenter(new NTMagneticCategory.Vector3(Double.parseDouble(split[11]),
                                                        Double.parseDouble(split[12]),
                                                        Double.parseDouble(split[13])));
                                        magneticCategories.get(idx).setRadiusMedian(Double.parseDouble(split[14]));
                                        // The int cast applies to each parsed value before the
                                        // multiply: 12 in column 15 and 345 in column 16 give 12 *
                                        // 10000 + 345 = 120345.
                                        magneticCategories.get(idx).setLastUpdateTime((int) Float.parseFloat(split[15]) * 10000L + (int) Float.parseFloat(split[16]));
                                        break;
                                    case "15":
                                        // Basis rows fill the same indexed list as center rows, so
                                        // both kinds for one index end up in one category.
                                        idx = (int) Float.parseFloat(split[10]);
                                        while (magneticCategories.size() <= idx) {
                                            magneticCategories.add(new NTMagneticCategory());
                                        }
                                        magneticCategories.get(idx)
                                                .setBasisE0(new NTMagneticCategory.Vector3(Double.parseDouble(split[11]),
                                                        Double.parseDouble(split[12]),
                                                        Double.parseDouble(split[13])));
                                        magneticCategories.get(idx)
                                                .setBasisE1(new NTMagneticCategory.Vector3(Double.parseDouble(split[14]),
                                                        Double.parseDouble(split[15]),
                                                        Double.parseDouble(split[16])));
                                        break;
                                }
                                // 測位結果関連のデータ
                            } else if (TextUtils.equals(split[7], "1")) {
                                // parseLocation can return null, in which case the batch is still
                                // emitted with a null location.
                                final Location location = parseLocation(split);
                                init.acceles = accelDataList;
                                init.gyros = gyroDataList;
                                if (!analyzeList.isEmpty()) {
                                    init.analyzedSensorData = parseAnalyzedSensorData(analyzeList);
                                }

                                // データの発行
                                if (listener != null) {
                                    // Categories go out before the sensor data they were collected
                                    // with, and only when at least one row of code 14 or 15 was
                                    // read.
                                    if (!magneticCategories.isEmpty()) {
                                        listener.onMagneticCategories(magneticCategories.toArray(new NTMagneticCategory[0]));
                                    }
                                    // The list argument is always null in replay.
                                    listener.onSensorData(time, location, null, new NTSensorData(init, 0));
                                }
                                lineIndex++;
                                // Leaves the row loop, so each step emits at most one location row
                                // and then waits intervalMs.
                                break;
                            }
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                            // A number that fails to parse or a missing column drops the rest of
                            // that row, but values the row already added stay in the batch.
                            e.printStackTrace();
                        }
                        // Reached for skipped sensor rows, unknown row kinds and rows that threw;
                        // location rows advance above and leave the loop.
                        lineIndex++;
                    }

                    // 次の自動更新のタイマーを設定 sendMessageDelayedして設定したintervalsミリ秒後に呼ばれる
                    handler.sendMessageDelayed(
                            handler.obtainMessage(16), intervalMs);

                    // Once lines run out, each step finds no row and still reschedules, so
                    // playback keeps ticking until message 48 arrives.
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * An empty or null column yields Float.MAX_VALUE instead of an exception; other text goes to
     * Float.parseFloat, which throws on bad input.
     */
    public static float parseFloatOrMax(String value) {
        if (TextUtils.isEmpty(value)) {
            return Float.MAX_VALUE;
        }
        return Float.parseFloat(value);
    }

    /**
     * Matches each analysis row's column 10 as exact text, so 0.0 selects accel X but 0 or 0.00
     * matches no case and the row is ignored; codes 0.0 to 7.0 read a statistics block, 8.0 to
     * 12.0 read flags or counts from column 11.
     */
    public static NTAnalyzedSensorData parseAnalyzedSensorData(ArrayList<String[]> items) {

        final NTAnalyzedSensorData sensorData = new NTAnalyzedSensorData(true);
        for (String[] values : items) {
            switch (values[10]) {
                case "0.0":
                    sensorData.setAnalyzeAccelX(parseStatisticData(values));
                    break;
                case "1.0":
                    sensorData.setAnalyzeAccelY(parseStatisticData(values));
                    break;
                case "2.0":
                    sensorData.setAnalyzeAccelXY(parseStatisticData(values));
                    break;
                case "3.0":
                    sensorData.setAnalyzeAccelZ(parseStatisticData(values));
                    break;
                case "4.0":
                    sensorData.setAnalyzeAccelOrgX(parseStatisticData(values));
                    break;
                case "5.0":
                    sensorData.setAnalyzeAccelOrgY(parseStatisticData(values));
                    break;
                case "6.0":
                    sensorData.setAnalyzeAccelOrgXY(parseStatisticData(values));
                    break;
                case "7.0":
                    sensorData.setAnalyzeAccelOrgZ(parseStatisticData(values));
                    break;
                case "8.0":
                    // Flags are true only when the column parses to exactly 1; the shake flag is
                    // set only when column 12 exists and is non-empty.
                    sensorData.setStopFromGyro(Float.parseFloat(values[11]) == 1);
                    if (values.length > 12 && !values[12].isEmpty()) {
                        sensorData.setShakeGyro(Float.parseFloat(values[12]) == 1);
                    }
                    break;
                case "9.0":
                    sensorData.setCanEstimableVelocityFromAccel(Float.parseFloat(values[11]) == 1);
                    break;
                case "10.0":
                    // Counts are parsed as floats and truncated to int.
                    sensorData.setAccelSensorCount((int) Float.parseFloat(values[11]));
                    break;
                case "11.0":
                    sensorData.setGyroAngleVelocity((int) Float.parseFloat(values[11]));
                    break;
                case "12.0":
                    sensorData.setGyroSensorCount((int) Float.parseFloat(values[11]));
            }
        }

        return sensorData;
    }

    /**
     * Column 11 must read exactly 1.0 for the flag to be true; columns 12 to 17 become six floats,
     * so a row needs 18 columns or an ArrayIndexOutOfBoundsException reaches step 16's catch.
     */
    public static NTStatisticAnalyzeData parseStatisticData(String[] values) {

        return new NTStatisticAnalyzeData(TextUtils.equals(values[11], "1.0"),
                parseFloatOrMax(values[12]),
                parseFloatOrMax(values[13]),
                parseFloatOrMax(values[14]),
                parseFloatOrMax(values[15]),
                parseFloatOrMax(values[16]),
                parseFloatOrMax(values[17])
        );
    }

    /**
     * Builds a Location from columns 8 to 15, returning null when the row has no usable position.
     */
    public Location parseLocation(String[] values) {

        final String provider;
        // Provider code 1 gives gps, 12 gives fused, 99 means no location, and any other code is
        // treated as gps.
        switch (values[8]) {
            case "1":
                provider = "gps";
                break;
            case "12":
                provider = "fused";
                break;
            case "99":
                return null;
            default:
                provider = "gps";
        }

        final String strLatitude = values[9];
        final String strLongitude = values[10];
        // Coordinates are compared as text, so only an empty column or the exact string -180 is
        // rejected; -180.0 passes.
        if (strLatitude.isEmpty() || strLongitude.isEmpty()) {
            return null;
        } else if (TextUtils.equals(strLatitude, "-180") || TextUtils.equals(strLongitude, "-180")) {
            // 無効な座標は除外
            return null;
        }

        double latitude = Double.parseDouble(strLatitude);
        double longitude = Double.parseDouble(strLongitude);

        NTGeoLocation geoLocation = new NTGeoLocation(latitude, longitude);
        // With the TOKYO datum, the point goes through NTLocationUtil.changedLocationWGS before
        // being stored.
        if (datum == NTDatum.TOKYO) {
            geoLocation = NTLocationUtil.changedLocationWGS(geoLocation);
        }
        final Location location = new Location(provider);
        location.setLatitude(geoLocation.getLatitude());
        location.setLongitude(geoLocation.getLongitude());
        // Bearing and speed are set only when present and not negative, so a negative value leaves
        // the Location without one; altitude is set whenever present.
        if (!values[11].isEmpty()) {
            final float bearing = Float.parseFloat(values[11]);
            if (bearing >= 0) {
                location.setBearing(bearing);
            }
        }
        if (!values[12].isEmpty()) {
            final float speed = Float.parseFloat(values[12]);
            if (speed >= 0) {
                location.setSpeed(speed);
            }
        }
        if (!values[13].isEmpty()) {
            location.setAltitude(Double.parseDouble(values[13]));
        }
        // Accuracy has no emptiness test: an empty column 15 throws NumberFormatException, which
        // step 16 catches, so that location row emits nothing and its batch carries on to the next
        // location row.
        final float accuracy = Float.parseFloat(values[15]);
        if (accuracy >= 0) {
            location.setAccuracy(accuracy);
        }
        return location;
    }

    /**
     * Step 48 uses this to decide whether pending messages can be cancelled.
     */
    public boolean hasHandler() {
        return handler != null;
    }
}

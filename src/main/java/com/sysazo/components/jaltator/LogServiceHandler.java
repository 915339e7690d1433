/*
 * Runs on the looper passed in and applies two kinds of message to the uploader held by the log
 * service: send-setting changes, and GPS fixes that become distance totals and stored records.
 * Both cases read and write the uploader's fields and its UploadState directly, one message at a
 * time on this handler's looper. A fix is stored only when sending is pending, the fix has a time
 * and tile, the guard flag is clear and fewer than 10000 records exist.
 */
package com.sysazo.components.jaltator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

import app.jaltator.upload.HeaderRecord;
import app.jaltator.upload.JaltatorDbUtil;
import app.jaltator.upload.JaltatorUploader;

/**
 * ログサービスのハンドラ.
 * 
 */
public final class LogServiceHandler extends Handler {

    /**
     * ログ出力サービス.
     */
    public final NTGPSLogService service;

    /**
     * インスタンスを作成する.
     * 
     * @param service ログ出力サービス
     * @param looper スレッド
     */
    public LogServiceHandler(final NTGPSLogService service, final Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(final Message message) {

        // message.what indexes MessageType.values(), so it must lie within the enum's range or the
        // lookup throws; ordinals other than 0 and 1 reach default and are ignored.
        switch (NTGPSLogService.MessageType.values()[message.what].ordinal()) {
            // 送信設定の変更
            case 0: {

                final JaltatorUploader uploader = this.service.uploader;
                final int config  = message.arg1;
                final int enabled = message.arg2;

                // arg1 of 0 marks sending as pending; any other value clears it, and only then,
                // with arg2 equal to 0, is a send attempted at once.
                uploader.pendingSend = (config == 0);
                if (!uploader.pendingSend && (enabled == 0)) {
                    uploader.trySend();
                }

                break;
            }

            // GPSデータの記録
            case 1: {

                final LongLabelFormatter session = (LongLabelFormatter) message.obj;

                final LogSession logSession = this.service.uploader.session;
                // The mode is resolved from the fix's rawValue when it has a fix, otherwise from
                // the session's logMode, with the background flag taken from the session writer in
                // both cases.
                final boolean  background = (logSession.writer == ItemClickListener.AppState.BACKGROUND);
                if (session.hasFix) {
                    session.mode = ItemClickListener.resolve(session.rawValue, true, background);
                }
                else {
                    session.mode = ItemClickListener.resolve(logSession.logMode, false, background);
                }

                final JaltatorUploader uploader = this.service.uploader;
                final JaltatorUploader.UploadState state = uploader.state;

                HeaderRecord header = null;
                boolean  newSession = false;

                if (session.reset) {
                    uploader.enabledFlag = true;
                }

                // A fix without a positive time, or with either tile index at -1, leaves the state
                // and the records untouched.
                if (uploader.pendingSend && (session.timeMillis > 0)
                                         && (session.tileY != -1)
                                         && (session.tileX != -1)) {

                    if (state.isComplete()) {
                        // 65535 marks a distance restarted while the state was incomplete; once
                        // the state is complete it is zeroed before anything is added.
                        if (state.distance == 65535) {
                            state.distance = 0;
                        }
                        if (session.hasFix && (session.offset >= 0)
                                           && (state.offset >= 0)
                                           && (Arrays.equals(state.key, session.key))) {
                            state.distance += Math.abs(state.offset - session.offset);
                        }
                        else {
                            // 前回位置からの距離(メートル)
                            final double deltaLon = Math.abs(state.longitude - session.lon);
                            final double deltaLat = Math.abs(state.latitude  - session.lat);
                            // Coordinates are in 1/3600000 degree; dividing gives degrees, then
                            // radians, scaled by the WGS 84 equatorial radius, with longitude
                            // shrunk by the cosine of the previous latitude. A latitude change of
                            // 3600 units is 0.001 degree, about 111.3 m, added as 111.
                            final double axisX = ((deltaLon / 3600000.0) * (Math.PI / 180.0))
                                                   * (Math.abs(Math.cos((state.latitude / 3600000.0) * (Math.PI / 180.0))) * 6378137.0);
                            final double axisY = ((deltaLat / 3600000.0) * (Math.PI / 180.0)) * 6378137.0;
                            state.distance += ((axisX == 0) && (axisY == 0)) ? 0 : (int)(Math.sqrt((axisY * axisY) + (axisX * axisX)));
                        }
                    }
                    else {
                        state.distance = 65535;
                    }
                    // The current fix becomes the reference for the next distance step whether or
                    // not a record is written below.
                    state.latitude  = session.lat;
                    state.longitude = session.lon;
                    state.offset    = session.offset;

                    // verboseFlag is set only while a record is being written, so a fix handled
                    // during that time is not stored.
                    if (!uploader.verboseFlag
                     && (JaltatorDbUtil.countRecords(uploader.context) < 10000)) {

                        final long currentTime = session.timeMillis;
                        // An incomplete state always records; otherwise unitMillis -1 never
                        // records, 0 records every fix, and other values need the whole-second gap
                        // to reach unitMillis/1000. With 5000, times 12999 and 17000 ms give 12
                        // and 17 s, a gap of 5, so the fix is stored.
                        if (!state.isComplete()
                         || ((uploader.unitMillis != -1)
                          && ((uploader.unitMillis == 0)
                           || (((int)(currentTime / 1000L) - (int)(state.timeMillis / 1000L))
                                 >= (uploader.unitMillis / 1000))))) {

                            try {
                                	uploader.verboseFlag = true;
                                // A new header starts when the state is incomplete, a reset was
                                // requested or the mode differs from the last stored one;
                                // newSession and the header go to insertRecord.
                                if (!state.isComplete() || uploader.enabledFlag || (session.mode != state.lastMode)) {
                                    header = uploader.createRecord(session);
                                    newSession = true;
                                    state.lastMode = session.mode;
                                    uploader.enabledFlag = false;
                                    uploader.trySend();
                                }
                                state.timeMillis = session.timeMillis;
                                uploader.insertRecord(session, newSession, header);

                                    state.distance  = 0;
                            }
                            catch (final Exception e) {
                                // The failure is rethrown unchecked on the looper thread, after
                                // the finally block has cleared the guard flag.
                                throw new RuntimeException(e);
                            }
                            finally {
                                uploader.verboseFlag = false;
                            }

                        }
                    }
                }

                break;
            }

            default: {
                break;
            }
        }
    }
}

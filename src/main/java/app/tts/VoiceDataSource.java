/*
 * Playback item that serves in-memory voice clips through a file. The constructor stores each
 * clip's bytes in the inherited voiceData list; openSource writes the clip for an index into one
 * fixed private temp file and returns a descriptor for it, keeping the stream open in
 * currentStream. Opening another index or releasing closes that stream and deletes the file.
 */
package app.tts;

import android.content.Context;

import logging.ErrorLog;
import media.PlaybackItem;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class VoiceDataSource extends PlaybackItem {

    public static final String TAG = ErrorLog.tagOf(VoiceDataSource.class);
    /**
     * One shared file name, so opening a clip overwrites the previous one.
     */
    private static final String VOICE_FILE_TEMP = "libra_voice.ogg";
    public final Context context;
    /**
     * Kept open so the descriptor returned in SourceInfo stays valid; closed by deleteTempFile.
     */
    public FileInputStream currentStream;

    public VoiceDataSource(Context context, PlaybackHandle handleType, Priority priority, int repeat, ArrayList<String> texts, ArrayList<byte[]> data) {
        this.context = context;
        mediaType = handleType;
        this.priority = priority;
        repeatCount = repeat;
        // Clips keep the order they were given, so index n in openSource and prepareSource is the
        // n-th clip.
        voiceData.addAll(data);
        useVoiceData = true;
    }

    @Override
    public final void release() {
        deleteTempFile();
    }

    @Override
    public final SourceInfo openSource(int index) {
        Context context = this.context;
        String tag = TAG;
        ArrayList voiceData = this.voiceData;
        if (voiceData.size() > index) {
            byte[] bytes = (byte[]) voiceData.get(index);
            if (bytes != null) {
                // Closes the previous clip's stream and removes its file before the new bytes are
                // written.
                deleteTempFile();
                // 音声データを一時ファイルに書き出す
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of the same
                    // name.
                    FileOutputStream output = context.openFileOutput(VOICE_FILE_TEMP, 0);
                    try {
                        output.write(bytes);
                    } finally {
                        output.close();
                    }
                } catch (IOException e) {
                    ErrorLog.logException(tag, e);
                    // A failed write returns null with no stream opened.
                    return null;
                }
                FileInputStream stream;
                try {
                    File file = context.getFileStreamPath(VOICE_FILE_TEMP);
                    if (file != null && file.exists()) {
                        stream = new FileInputStream(file);
                    } else {
                        stream = null;
                    }
                } catch (IOException e) {
                    ErrorLog.logException(tag, e);
                    stream = null;
                }
                currentStream = stream;
                if (stream != null) {
                    SourceInfo info;
                    try {
                        FileDescriptor fd = stream.getFD();
                        if (fd != null && fd.valid()) {
                            // Offset 0 and available() describe the whole freshly opened file.
                            info = new SourceInfo(fd, 0L, stream.available());
                        } else {
                            info = null;
                        }
                    } catch (IOException e) {
                        ErrorLog.logException(tag, e);
                        info = null;
                    }
                    // Without usable info the stream is closed and cleared so no descriptor stays
                    // open; the temp file remains until the next deleteTempFile.
                    if (info == null) {
                        try {
                            currentStream.close();
                        } catch (IOException ignored) {
                        }
                        currentStream = null;
                    }
                    return info;
                }
            }
        }
        // An out-of-range index or null bytes yield null.
        return null;
    }

    @Override
    public final Segment prepareSource(int index) {
        // Returns an empty Segment for an index with non-null bytes, and null for a negative,
        // out-of-range or null entry.
        if (index >= 0) {
            ArrayList voiceData = this.voiceData;
            if (voiceData.size() > index) {
                if ((byte[]) voiceData.get(index) == null) {
                    return null;
                }
                return new Segment();
            }
        }
        return null;
    }

    public final void deleteTempFile() {
        if (currentStream != null) {
            try {
                // Close failures are ignored and the reference is cleared regardless.
                currentStream.close();
            } catch (Exception ignored) {
                // nop.
            }
            currentStream = null;
        }

        File file = context.getFileStreamPath(VOICE_FILE_TEMP);
        if (file != null && file.exists()) {
            // A failed delete is only logged; the next write replaces the file anyway.
            if (!file.delete()) {
                ErrorLog.logMessage(TAG, "deleteTmpVoiceData: failed");
            }
        }
    }
}

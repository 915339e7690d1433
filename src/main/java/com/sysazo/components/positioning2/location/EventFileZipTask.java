/*
 * Packs the files listed by the sensor cache's log file list into EventFile.zip inside filePath.
 * It reports the outcome to the listener as a ZipResultTask posted on the handler from
 * IoUtils.getHandler, carrying a success flag and filePath. When the owner has no LogManager, no
 * zip is attempted, and a ResetAction is dispatched to the listener's service scope instead.
 */
package com.sysazo.components.positioning2.location;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import carlocation.EventFileListener;
import app.carlocation.LibraServiceBase;
import app.carlocation.ResetAction;
import ioutil.IoUtils;
import valrorio.LogFileList;
import valrorio.LogManager;
import valrorio.ZipResultTask;

public final class EventFileZipTask implements PositioningHandler.Command {

    public final PositioningHandler owner;

    public final String filePath;

    public final EventFileListener listener;

    public EventFileZipTask(PositioningHandler owner, String filePath, EventFileListener listener) {
        this.owner = owner;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void execute() {
        boolean result = false;

        StringBuilder stringBuilder = new StringBuilder();
        // The reset message is computed from filePath and the zip name before any checks, although
        // it is used only when no LogManager exists.
        final String resetLocationNotify = android.support.v4.media.c_2.a(filePath, "/EventFile.zip", stringBuilder);
        LogManager logManager = owner.sensorState.sensorCache;
        if (logManager != null) {
            LogFileList fileList = logManager.fileList;
            Handler handler = IoUtils.getHandler();
            String[] fileNames = fileList.listFileNames();
            // An empty list posts a failed result without creating the zip file.
            if (fileNames.length == 0) {
                handler.post(new ZipResultTask(false, listener, filePath));
            } else {
                File zipFile = new File(filePath, "EventFile.zip");
                FileOutputStream fileOutputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                ZipOutputStream zipOutputStream = null;
                FileInputStream fileInputStream = null;
                BufferedInputStream bufferedInputStream = null;
                boolean zipped = false;
                try {
                    fileOutputStream = new FileOutputStream(zipFile);
                    bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    zipOutputStream = new ZipOutputStream(bufferedOutputStream);
                    for (String fileName : fileNames) {
                        // Each listed name is read from the zip's parent directory, which is
                        // filePath, and stored under the same name as its entry. Data is copied in
                        // 1024-byte chunks.
                        fileInputStream = new FileInputStream(new File(zipFile.getParent(), fileName));
                        bufferedInputStream = new BufferedInputStream(fileInputStream);
                        zipOutputStream.putNextEntry(new ZipEntry(fileName));
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = bufferedInputStream.read(buffer)) != -1) {
                            zipOutputStream.write(buffer, 0, read);
                        }
                        bufferedInputStream.close();
                    }
                    zipOutputStream.closeEntry();
                    zipOutputStream.flush();
                    zipOutputStream.close();
                    // The flag is set only after the stream closes without error, so an
                    // IOException while opening, copying or closing leaves it false.
                    zipped = true;
                } catch (IOException e) {
                    // 失敗は結果通知で伝える
                } finally {
                    IoUtils.closeQuietly(fileOutputStream);
                    IoUtils.closeQuietly(bufferedOutputStream);
                    IoUtils.closeQuietly(zipOutputStream);
                    IoUtils.closeQuietly(fileInputStream);
                    IoUtils.closeQuietly(bufferedInputStream);
                    // Posting from finally sends the result even when an exception interrupts the
                    // copy.
                    handler.post(new ZipResultTask(zipped, listener, filePath));
                }
            }
            // Reaching here means a LogManager existed, so no reset is dispatched, whatever the
            // zip outcome.
            result = true;
        }
        if (!result) {
            LibraServiceBase.dispatch(listener.service.scope, new ResetAction(resetLocationNotify));
        }
    }
}

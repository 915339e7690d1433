/*
 * File helpers for log files. copyFile moves bytes from one file to another through channels.
 * makeZipFile streams several source files into the entries of one zip archive and returns the
 * archive's path. removeDirectoryAndFile deletes the plain files in a directory and then the
 * directory itself. getLocalSendDir names a "sendlog" folder under the app's private files
 * directory. Most failures are logged through DebugLog and reported by a null return or not at
 * all. The exception is getLocalSendDir, which throws when it gets a null context.
 */
package com.android.alog;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class UtilFile {
    private static final String TAG = "UtilFile";

    public UtilFile() {}

    /**
     * Copies srcFileName to dstFileName through file channels and returns nothing, so the outcome
     * shows only in the debug log.
     */
    public static void copyFile(String srcFileName, String dstFileName) {
        DebugLog.debugLog(TAG, "start - copyFile");
        try {
            FileInputStream in0 = new FileInputStream(srcFileName);
            FileChannel fcin = in0.getChannel();
            FileOutputStream out0;
            try {
                // If the destination can't be opened, the source stream that is already open is
                // closed before the exception is rethrown to the outer catch, so the handle isn't
                // left open.
                out0 = new FileOutputStream(dstFileName);
            } catch (FileNotFoundException e) {
                in0.close();
                throw e;
            }
            FileChannel fcout = out0.getChannel();
            try {
                // Transfers the source into the destination channel, starting at position 0 and
                // running for the source's size at the moment of the call.
                fcin.transferTo(0, fcin.size(), fcout);
            } finally {
                // Closes both streams and their channels whether or not the transfer succeeded; an
                // exception thrown while closing reaches the IOException catch below.
                in0.close();
                fcin.close();
                out0.close();
                fcout.close();
            }
        } catch (FileNotFoundException e) {
            DebugLog.debugLog(TAG, "FileNotFoundException");
        } catch (IOException e) {
            DebugLog.debugLog(TAG, "IOException");
        }
        DebugLog.debugLog(TAG, "end - copyFile");
    }

    /**
     * Builds the path of the "sendlog" folder inside the app's files directory, such as
     * "<files>/sendlog"; the folder itself is not created.
     */
    public static String getLocalSendDir(Context context) {
        // A null context is rejected with IllegalArgumentException before getFilesDir would
        // dereference it.
        if (context == null) {
            throw new IllegalArgumentException("bad argument");
        }
        return context.getFilesDir().getPath() + "/sendlog";
    }

    /**
     * Writes one zip entry per input into outDir/outFileName, reading pathName[i] and naming its
     * entry fileName[i]. Returns the archive path, or null on bad arguments or an I/O failure.
     */
    public static String makeZipFile(Context context, String[] pathName, String[] fileName, String outFileName, String outDir) {
        DebugLog.debugLog(TAG, "start - makeZipFile(Context, String[], String[], String");
        // Null inputs or an empty output name make the method return before any file is opened.
        if (context == null || pathName == null || fileName == null || outFileName == null || outFileName.equals("")) {
            DebugLog.errorLog(TAG, "makeZipFile : bad argument1");
            return null;
        } else if (pathName.length != fileName.length) {
            DebugLog.errorLog(TAG, "makeZipFile : bad argument2");
            return null;
        } else {
            // Copies the paired names into local arrays before any file I/O starts.
            String[] pathBackup = new String[pathName.length];
            String[] fileBackup = new String[fileName.length];
            int num = pathName.length;
            for (int i = 0; i < num; i++) {
                pathBackup[i] = pathName[i];
                fileBackup[i] = fileName[i];
            }
            int i2 = pathName.length;
            // Holds one stream slot per input so the finally block can close whichever streams
            // were opened; slots for inputs never reached stay null.
            BufferedInputStream[] bufferedInputStream = new BufferedInputStream[i2];
            String outPath = outDir + "/" + outFileName;
            // Input is copied through this 1024-byte buffer. A 2500-byte file is read as 1024,
            // 1024 and 452 bytes, and then the read of -1 closes its entry.
            byte[] buffer = new byte[1024];
            ZipOutputStream zipOutputStream;
            try {
                // If the output file can't be created, the method returns null before any input is
                // opened.
                zipOutputStream = new ZipOutputStream(new FileOutputStream(outPath));
            } catch (FileNotFoundException e) {
                DebugLog.errorLog(TAG, "FileNotFoundException1", e);
                DebugLog.debugLog(TAG, "end1 - makeZipFile(Context, String[], String[], String");
                return null;
            }
            try {
                for (int i = 0; i < pathBackup.length; i++) {
                    bufferedInputStream[i] = new BufferedInputStream(new FileInputStream(pathBackup[i]));
                    // A duplicate entry name makes ZipOutputStream throw a ZipException. Because
                    // that is an IOException, it stops the whole archive.
                    zipOutputStream.putNextEntry(new ZipEntry(fileBackup[i]));
                    while (true) {
                        int read = bufferedInputStream[i].read(buffer, 0, 1024);
                        if (-1 != read) {
                            zipOutputStream.write(buffer, 0, read);
                        } else {
                            zipOutputStream.closeEntry();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                DebugLog.errorLog(TAG, "IOException2", e);
                // A failure partway leaves the partly written zip file on disk, and null is
                // returned instead of its path.
                outPath = null;
            } finally {
                // closing stops at the first stream that fails to close
                try {
                    for (BufferedInputStream inputStream : bufferedInputStream) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (IOException e) {
                    DebugLog.errorLog(TAG, "IOException3", e);
                }
                try {
                    // Closing the zip stream writes the archive's central directory, so the file
                    // is only a complete zip after this close.
                    zipOutputStream.close();
                } catch (IOException e) {
                    DebugLog.errorLog(TAG, "IOException4", e);
                }
            }
            DebugLog.debugLog(TAG, "end - makeZipFile : " + outPath);
            return outPath;
        }
    }

    /**
     * Deletes the plain files directly inside dirPath, then the directory. Subdirectories are not
     * entered, so a directory that contains one stays in place because its delete fails.
     */
    public static void removeDirectoryAndFile(String dirPath) {
        DebugLog.debugLog(TAG, "start - removeDirectoryAndFile(String)");
        // A null or empty path does nothing beyond the start log.
        if (dirPath != null && !dirPath.equals("")) {
            File dir = new File(dirPath);
            // A path that doesn't exist is treated as already removed.
            if (!dir.exists()) {
                DebugLog.debugLog(TAG, "end1 - removeDirectoryAndFile(String)");
                return;
            }
            // If dirPath names a plain file rather than a directory, nothing is deleted.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // A file that won't delete is only logged and the loop moves on to the
                        // rest, but the directory delete below will then fail because the
                        // directory is not empty.
                        if (file.isFile() && !file.delete()) {
                            DebugLog.debugLog(TAG, "end2 - removeDirectoryAndFile(String) file delete false");
                        }
                    }
                }
                // When the directory can't be deleted, the method returns early and skips the
                // final end log.
                if (!dir.delete()) {
                    DebugLog.debugLog(TAG, "end3 - removeDirectoryAndFile(String)");
                    return;
                }
            }
            DebugLog.debugLog(TAG, "end - removeDirectoryAndFile(String)");
        }
    }

}

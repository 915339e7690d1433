/*
 * Reads and writes zip archives held wholly in memory as byte arrays. listZipEntries collects
 * entry names, forEachZipPart hands each entry's name and bytes to a listener until it declines,
 * extractZipEntry returns the bytes of one named entry, and createZip builds an archive with a
 * single named entry. Each method opens its own stream and closes it in a finally block, and
 * exceptions caught inside the try come back as null or false instead of being thrown.
 */
package maps.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.util2.PooledZipReader;

/**
 * Zip操作に関するユーティリティクラス
 */
public final class ZipUtils
{
    public interface PartListener
    {
        /**
         * Returning false stops the iteration after the current entry.
         */
        boolean onPartCompletion(String key, byte[] content);
    }

    /**
     * zipデータに含まれる各要素のkeyをリストで返す
     * @param zipBytes zipデータ
     * @return 各要素のkeyリスト
     */
    public static ArrayList listZipEntries(final byte[] zipBytes) {
        // Null or empty input gives null rather than an empty list.
        if (zipBytes == null || zipBytes.length == 0) {
            return null;
        }
        ZipInputStream zis = null;
        final ArrayList<String> arrayList = new ArrayList<>();
        try {
            zis = new ZipInputStream(new ByteArrayInputStream(zipBytes));
            ZipEntry zipEntryDir;
            while ((zipEntryDir = zis.getNextEntry()) != null) {
                // Directory entries are listed too, by their full names.
                arrayList.add(zipEntryDir.getName());
                zis.closeEntry();
            }
        } catch (Exception e) {
            // Any failure discards the names already collected and returns null.
            return null;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return arrayList;
    }

    /**
     * zipデータに対して各要素のkeyと内容を通知する処理を回す
     * errorが発生するかlistenerがfalseを返すまで要素をイテレートする
     * @param zipBytes zipデータ
     * @return 1つ以上の要素を通知したか
     */
    public static boolean forEachZipPart(
            final byte [] zipBytes,
            final PartListener listener)
    {
        boolean responded = false;
        ZipInputStream zis = null;
        try {
            // Null input throws inside the try and is reported as false; an empty array yields no
            // entries and also false.
            zis = new ZipInputStream(new ByteArrayInputStream(zipBytes));
            ZipEntry zipEntryDir;
            boolean canrecv = true;
            while (canrecv && (zipEntryDir = zis.getNextEntry()) != null) {
                // ZipEntry.getSize returns -1 when the size is unknown, and that value is passed
                // on as the length argument.
                final byte[] bytes = PooledZipReader.readStreamToBytes(
                        zis, (int)zipEntryDir.getSize());
                canrecv = listener.onPartCompletion(
                        zipEntryDir.getName(), bytes);
                zis.closeEntry();
                // Set even when the listener returned false, so a listener that stops at the first
                // entry still yields true.
                responded = true;
            }
        } catch (Exception e) {
            // An exception gives false even when earlier entries were already delivered.
            return false;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return responded;
    }

    /**
     * zipデータから指定のkeyのデータをもって来る
     * @param targetKey 要素につけられたkey
     * @param zipBytes zipデータ
     * @return 指定のkeyの要素
     */
    public static byte [] extractZipEntry(
            final String targetKey, final byte[] zipBytes)
    {
        // This first pass only confirms the archive has any entries; an empty or unreadable
        // archive returns null before the search pass.
        final List entries = listZipEntries(zipBytes);
        if (entries == null || entries.size() <= 0) {
            return null;
        }

        ZipInputStream zipIS = null;
        try {
            zipIS = new ZipInputStream(new ByteArrayInputStream(zipBytes));
            ZipEntry zipEntryDir;
            while ((zipEntryDir = zipIS.getNextEntry()) != null) {
                // Directory entries and entries with an empty name are skipped.
                if (zipEntryDir.isDirectory()) {
                    zipIS.closeEntry();
                    continue;
                }
                if (zipEntryDir.getName().length() <= 0) {
                    zipIS.closeEntry();
                    continue;
                }

                // The first entry whose name matches exactly is returned; a null targetKey matches
                // nothing, since names reaching here are non-empty.
                if (TextUtils.equals(zipEntryDir.getName(), targetKey)) {
                    final byte[] result = PooledZipReader.readStreamToBytes(
                            zipIS, (int)zipEntryDir.getSize());
                    zipIS.closeEntry();
                    return result;
                }

                zipIS.closeEntry();
            }
        } catch (Exception e) {
        } finally {
            try {
                if (zipIS != null) {
                    zipIS.close();
                }
            } catch (IOException ignored) {
            }
        }
        // Reached both when no entry matches and when reading fails, so callers cannot tell the
        // two apart.
        return null;
    }

    public static byte[] createZip(final String filename, final byte[] data) {
        // A null filename throws here, outside the try, unlike failures in the writing steps
        // below.
        if (data == null || data.length == 0 || filename.isEmpty()) {
            return null;
        }
        ZipOutputStream output = null;
        try {
            final ByteArrayOutputStream basos
                    = new ByteArrayOutputStream();
            output = new ZipOutputStream(basos);
            final ZipEntry entry = new ZipEntry(filename);
            output.putNextEntry(entry);
            output.write(data);
            output.closeEntry();
            // finish writes the archive's central directory; without it the bytes copied out would
            // lack the directory.
            output.finish();
            // The finally block still closes the stream after this value is taken.
            return basos.toByteArray();
        } catch (Exception e) {
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {}
            }
        }
        return null;
    }
}

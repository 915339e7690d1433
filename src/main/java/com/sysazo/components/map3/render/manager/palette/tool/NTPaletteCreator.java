/*
 * Loads palettes from zip bytes, a stream or a saved file, and stores or deletes palette data in
 * app storage. Loading walks the zip entries once, collecting the palette data, per-scale icon and
 * mark images and texture bitmaps, then picks the icon and mark images nearest the requested scale
 * and builds a binary or JSON palette from them. Saving, loading from the directory and deleting
 * all hold one shared lock, so those file operations never overlap; stream and zip-data loading
 * take no lock.
 */
package com.sysazo.components.map3.render.manager.palette.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.util2.PooledZipReader;

import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvJsonPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPalette;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import map.traffic.MapFileUtils;

/**
 * パレットの取得・保存クラス.
 */
public class NTPaletteCreator {

    /** パレットサブディレクトリ */
    private static final String SUB_DIRECTORY = "palette";

    /** パレット名 */
    private static final String PALETTE_NAME = "palette";

    /** パレットヘッダ */
    private static final String PALETTE_BIN = "PALETTE_T";

    /** パレットJsonヘッダ */
    private static final String PALETTE_V5_BIN = "PALETTE.bin";

    /** パレットアイコンヘッダ */
    private static final String PALETTE_ICON = "ICON_T";

    /** パレットマークヘッダ */
    private static final String PALETTE_MARK = "MARK_T";

    /** パレットテクスチャヘッダ */
    private static final String PALETTE_TEXTURE = "TEXTURE/";

    /**
     * Shared by savePalette, loadFromDirectory and deletePalette, which are the methods that touch
     * files on disk.
     */
    private static final Object mPaletteLock = new Object();

    /**
     * 保存済みのパレットファイルからパレットを作成して返す.
     *
     * @param context コンテキスト
     * @return パレット
     */
    private static INTNvPalette loadFromDirectory(Context context) {
        return loadFromDirectory(context, null);
    }

    /**
     * パレットファイルを読み込みパレットを作成する.
     *
     * @param scale スケール
     * @param stream ストリーム
     * @return パレット
     */
    public static INTNvPalette loadFromStream(final float scale, InputStream stream) {
        return loadFromStream(scale, stream, true, true);
    }

    /**
     * パレットファイル(zip)からパレットを作成して返す.
     *
     * @param scale スケール
     * @param zipData byteデータ
     * @return パレット
     */
    public static INTNvPalette loadFromZipData(final float scale, final byte[] zipData) {
        return loadFromZipData(scale, zipData, true, true);
    }

    /**
     * パレットファイルをファイルに保存する.
     *
     * @param context コンテキスト
     * @param data パレットデータ
     * @return 保存に成功したか
     */
    public static boolean savePalette(Context context, byte[] data) {
        // A null subdirectory counts as empty, so this saves into the base palette directory.
        return savePalette(context, null, data);
    }

    /**
     * パレットファイルからパレットを作成して返す.
     *
     * @param context コンテキスト
     * @param subDirectory サブディレクトリ
     * @return パレット
     */
    private static INTNvPalette loadFromDirectory(Context context, String subDirectory) {
        return loadFromDirectory(context, subDirectory, true, true);
    }

    private static INTNvPalette loadFromStream(final float scale,
                                               InputStream stream, boolean hasIcons, boolean hasTexture) {
        INTNvPalette palette = null;
        byte[] iconBytes = null;
        byte[] markBytes = null;

        byte[] paletteBytes = null;
        byte[] paletteV5Bytes = null;
        HashMap<String, Bitmap> textures = new HashMap<String, Bitmap>();
        try {
            ZipInputStream zip = new ZipInputStream(stream);
            TreeMap<Float, byte[]> iconMap = new TreeMap<Float, byte[]>();
            TreeMap<Float, byte[]> markMap = new TreeMap<Float, byte[]>();

            ZipEntry ze;
            while ((ze = zip.getNextEntry()) != null) {
                String name = ze.getName();
                // PALETTE_T holds the binary palette and PALETTE.bin the JSON one; each entry's
                // declared size is used as the read length.
                if (name.equals(PALETTE_BIN)) {
                    paletteBytes = PooledZipReader.readStreamToBytes(zip, (int) ze.getSize());
                } else if (name.equals(PALETTE_V5_BIN)) {
                    paletteV5Bytes = PooledZipReader.readStreamToBytes(zip, (int) ze.getSize());
                } else if (hasIcons && name.startsWith(PALETTE_ICON)) {
                    // An icon entry with no suffix is scale 1.0; a suffix carries the scale times
                    // 100, so ICON_T.150 is stored under key 1.5.
                    if (name.equals(PALETTE_ICON)) {
                        iconMap.put(1.0f, PooledZipReader.readStreamToBytes(zip, (int) ze.getSize()));
                    } else {
                        String[] splited = name.split("\\.");
                        float key = Float.valueOf(splited[1]) / 100.0f;
                        iconMap.put(key, PooledZipReader.readStreamToBytes(zip, (int) ze.getSize()));
                    }
                } else if (hasIcons && name.startsWith(PALETTE_MARK)) {
                    if (name.equals(PALETTE_MARK)) {
                        markMap.put(1.0f, PooledZipReader.readStreamToBytes(zip, (int) ze.getSize()));
                    } else {
                        String[] splited = name.split("\\.");
                        float key = Float.valueOf(splited[1]) / 100.0f;
                        markMap.put(key, PooledZipReader.readStreamToBytes(zip, (int) ze.getSize()));
                    }
                } else if (hasTexture && name.startsWith(PALETTE_TEXTURE)) {
                    byte[] texture = PooledZipReader.readStreamToBytes(zip, (int) ze.getSize());
                    textures.put(name.substring(PALETTE_TEXTURE.length()), createBitmap(texture));
                }
                zip.closeEntry();
            }
            zip.close();

            // With exactly one icon entry only the one keyed 1.0 is used; otherwise an exact match
            // is tried, then the nearest key, e.g. keys 1.0 and 2.0 with scale 1.2 pick 1.0.
            if (iconMap.size() == 1) {
                iconBytes = iconMap.get(1.0f);
            } else {
                iconBytes = iconMap.get(scale);
                if (iconBytes == null) {
                    iconBytes = searchEntry(scale, iconMap.entrySet());
                }
            }

            if (markMap.size() == 1) {
                markBytes = markMap.get(1.0f);
            } else {
                markBytes = markMap.get(scale);
                if (markBytes == null) {
                    markBytes = searchEntry(scale, markMap.entrySet());
                }
            }
        } catch (Exception e) {
            return null;
        }

        // If both palette entries were present, the JSON palette built second replaces the binary
        // one; with neither, null is returned.
        if (paletteBytes != null) {
            palette = NTNvPalette.loadFromBuffer(scale, paletteBytes, iconBytes, markBytes, textures);
        }
        if (paletteV5Bytes != null) {
            palette = NTNvJsonPalette.loadFromJson(scale, paletteV5Bytes, iconBytes, markBytes, textures);
        }
        return palette;
    }

    /**
     * Any exception gives null instead of propagating, and the wrapping stream is closed either
     * way.
     */
    public static INTNvPalette loadFromZipData(final float scale, final byte[] zipData,
                                               boolean hasIcons, boolean hasTexture) {
        INTNvPalette palette = null;
        InputStream stream = null;
        try {
            stream = new ByteArrayInputStream(zipData);
            palette = loadFromStream(scale, stream, hasIcons, hasTexture);
        } catch (Exception e) {
            palette = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // nothing.
                }
            }
        }
        return palette;
    }

    /**
     * Writes the data, decompressed first by toZip when it is gzip data, to the file named palette
     * in the palette directory or a subdirectory of it, creating directories as needed; any
     * exception returns false.
     */
    private static boolean savePalette(Context context, String subDirectory, byte[] data) {
        synchronized (mPaletteLock) {
            try {
                byte[] compressed = toZip(data);
                File dirFile;
                if (TextUtils.isEmpty(subDirectory)) {
                    dirFile = MapFileUtils.getMapFile(context, SUB_DIRECTORY);
                } else {
                    dirFile = MapFileUtils.getMapFile(context, SUB_DIRECTORY + File.separator + subDirectory);
                }

                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File paletteFile = new File(dirFile, PALETTE_NAME);
                FileOutputStream fos = new FileOutputStream(paletteFile);
                // saved becomes true only after write and close both succeed; otherwise the
                // finally block closes the stream and deletes the partial file before the
                // exception reaches the outer catch.
                boolean saved = false;
                try {
                    fos.write(compressed, 0, compressed.length);
                    fos.close();
                    saved = true;
                } finally {
                    if (!saved) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // nothing.
                        }
                        paletteFile.delete();
                    }
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Reads the saved palette file under the lock, using screen density as the scale so icons and
     * marks suit the device. A missing file returns null, as do failures caught inside
     * loadFromStream.
     */
    public static INTNvPalette loadFromDirectory(Context context, String subDirectory,
                                                 boolean hasIcons, boolean hasTexture) {
        synchronized (mPaletteLock) {
            File dirFile;
            if (TextUtils.isEmpty(subDirectory)) {
                dirFile = MapFileUtils.getMapFile(context, SUB_DIRECTORY);
            } else {
                dirFile = MapFileUtils.getMapFile(context, SUB_DIRECTORY + File.separator + subDirectory);
            }

            InputStream stream = null;
            INTNvPalette palette;
            try {
                stream = new FileInputStream(new File(dirFile, PALETTE_NAME));
                // For example, a density of 2.0 selects an ICON_T.200 entry when one exists.
                final float scale = context.getResources().getDisplayMetrics().density;

                palette = loadFromStream(scale, stream, hasIcons, hasTexture);
            } catch (FileNotFoundException e) {
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // nothing.
                    }
                }
            }
            return palette;
        }
    }

    /**
     * Decodes image bytes into a 32-bit ARGB bitmap; null input gives null, and BitmapFactory
     * returns null for bytes it cannot decode.
     */
    private static Bitmap createBitmap(byte[] data) {
        if (data == null) {
            return null;
        }

        final BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
    }

    /**
     * Clears the base palette directory through MapFileUtils.deleteRecursively and then deletes
     * the directory itself; nothing happens if it does not exist.
     */
    public static void deletePalette(Context context) {
        synchronized (mPaletteLock) {
            File dirFile = MapFileUtils.getMapFile(context, SUB_DIRECTORY);
            if (dirFile.exists()) {
                MapFileUtils.deleteRecursively(dirFile);
                dirFile.delete();
            }
        }
    }

    /**
     * Returns the value whose key is nearest to scale, relying on ascending key order as a TreeMap
     * gives it. left holds the largest key below scale; at the first key not below scale the
     * closer of the two wins, and a tie goes to the larger key. Example: keys 1.0 and 2.0 with
     * scale 1.5 give 0.5 against 0.5, so 2.0 is chosen. A scale above every key returns the
     * largest key; an empty set returns null.
     */
    private static byte[] searchEntry(float scale, Set<Map.Entry<Float, byte[]>> entrySet) {
        Map.Entry<Float, byte[]> left = null;
        for (Map.Entry<Float, byte[]> e : entrySet) {
            float key = e.getKey();
            if (scale > key) {
                left = e;
                continue;
            }
            // No key lies below scale, so the smallest key is the nearest.
            if (left == null) {
                return e.getValue();
            }
            if (scale - left.getKey() < key - scale) {
                return left.getValue();
            } else {
                return e.getValue();
            }
        }
        if (left != null) {
            return left.getValue();
        }
        return null;
    }

    /**
     * Returns the input unchanged unless its first two bytes, low byte first, equal the gzip magic
     * number; gzip data is decompressed in 1024-byte chunks, and a read error returns null.
     */
    private static byte[] toZip(byte[] b) {
        if (GZIPInputStream.GZIP_MAGIC != ((b[0] & 0xFF) | ((b[1] << 8) & 0xFF00))) {
            return b;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            GZIPInputStream gzipIs = new GZIPInputStream(new ByteArrayInputStream(b));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = gzipIs.read(buffer)) >= 0) {
                byteOut.write(buffer, 0, len);
            }
            gzipIs.close();
        } catch (IOException e) {
            return null;
        }
        return byteOut.toByteArray();
    }
}

/*
 * Wraps one palette archive as bytes together with the serial found in its header.json entry and
 * an outdated flag. The static create methods are the only way to build an instance, and they read
 * the serial once at creation so getSerial needs no further parsing. Creation returns null instead
 * of throwing when the bytes are empty or cannot be read.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One palette as served: the palette archive (zip) the palette is loaded from, the serial its
 * header.json names, and whether it may be outdated (read from storage, not confirmed by the
 * server).
 */
public class NTPaletteMainInfo {

    private static final String HEADER_ENTRY = "header.json";

    private final byte[] mPaletteData;
    private final String mSerial;
    private final boolean mIsPossiblyOutdated;

    private NTPaletteMainInfo(byte[] paletteData, String serial, boolean isPossiblyOutdated) {
        mPaletteData = paletteData;
        mSerial = serial;
        mIsPossiblyOutdated = isPossiblyOutdated;
    }

    public static NTPaletteMainInfo create(byte[] paletteData) {
        // Data created here is marked as not outdated.
        return create(paletteData, false);
    }

    /**
     * The palette in an archive, or null when there is no archive or it can't be read.
     */
    public static NTPaletteMainInfo create(byte[] paletteData, Boolean isPossiblyOutdated) {
        // Null and zero-length data yield no object, so callers never get an instance without
        // archive bytes.
        if (paletteData == null || paletteData.length == 0) {
            return null;
        }
        try {
            // A null Boolean flag counts as false. Any exception while reading, such as a broken
            // archive or header text Gson rejects, makes the whole result null.
            return new NTPaletteMainInfo(paletteData, readSerial(paletteData),
                    isPossiblyOutdated != null && isPossiblyOutdated);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readSerial(byte[] zipData) throws java.io.IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipData))) {
            ZipEntry entry;
            // Scans entries in archive order and stops at the first one named exactly header.json;
            // an entry inside a folder has a different name and is skipped.
            while ((entry = zip.getNextEntry()) != null) {
                if (HEADER_ENTRY.equals(entry.getName())) {
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    final byte[] buffer = new byte[2048];
                    int read;
                    // Reads the current entry to its end in 2048-byte chunks, so a header of any
                    // size is read whole.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // Decodes the header as UTF-8, and JSON without a serial field leaves the
                    // serial null.
                    final Header header = new Gson().fromJson(out.toString("UTF-8"), Header.class);
                    return header != null ? header.serial : null;
                }
            }
        }
        // An archive without a header.json entry still gives an instance, only with a null serial.
        return null;
    }

    private static final class Header {
        @SerializedName("serial")
        String serial;
    }

    public byte[] getPaletteData() {
        return mPaletteData;
    }

    public String getSerial() {
        return mSerial;
    }

    public boolean getIsPossiblyOutdated() {
        return mIsPossiblyOutdated;
    }
}

/*
 * Reads one firmware update file from the app cache directory, choosing the file name by target
 * area. It parses the 16-byte header into version numbers, an F-ROM write sector value and a
 * two-byte checksum. Unless only the header is wanted, the rest of the file is split into numbered
 * blocks of up to 4095 bytes, queued in file order, and the final block is flagged. All reading
 * happens in the constructor, and read errors are only logged, which leaves the header fields at 0
 * and the queue empty.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update;

import android.content.Context;

import com.sysazo.local.bike.presentation.setting.shoei.HudTargetArea;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import kotlin.Pair;

import app.util6.DeviceMessages;

import timber.log.Timber;

/**
 * The update files are the ones ShoeiUpdateRepository downloaded into the cache directory.
 * data構成【ファイルの先頭から、ヘッダー 16Byte、データ】
 * ヘッダ[3]:major_v
 * ヘッダ[5]:minor_v
 * ヘッダ[7]:build_v
 * ヘッダ[10]:revision_v
 * ヘッダ[12]:fRomWriteSector
 * ヘッダ[14]:dataCheckSum値(先頭)
 * ヘッダ[15]:dataCheckSum値（次項目）
 * *
 * data構成(読み込み) 4095Byteごとに区切って「ブロック」とする
 * 最終ブロックの場合 読み込めたバイト数をブロック長とする
 */
public class UpdateDataReader {
    private static final int HEADER_SIZE = 16;
    private static final int BLOCK_MAX_SIZE = 0x0fff; //4095
    /**
     * Only beginFileRead fills this queue. popDataBlock removes from the head, so blocks come out
     * in read order, starting at sequence counter 1.
     */
    ArrayDeque<UpdateDataBlock> dataBlockQueue = new ArrayDeque<>();
    private final Context context;
    private int majorVersion;
    private int minorVersion;
    private int buildVersion;
    private int revisionVersion;
    private int fRomWriteSector;
    /**
     * A raw kotlin Pair of the two checksum bytes, kept as signed Byte values and not masked like
     * the version fields.
     */
    private Pair dataCheckSum;

    private final String mMiconAFileName;
    private final String mMiconBFileName;
    private final String mFRomFileName;

    public UpdateDataReader(Context context, HudTargetArea firmwareFileType, boolean isHeaderOnly, String miconAFileName, String miconBFileName, String fromFileName) {
        this.context = context;
        this.mMiconAFileName = miconAFileName;
        this.mMiconBFileName = miconBFileName;
        this.mFRomFileName = fromFileName;
        beginFileRead(firmwareFileType, isHeaderOnly);
    }

    private void beginFileRead(HudTargetArea firmwareFileType, boolean isHeaderOnly) {
        FileInputStream fileInputStream;
        try {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("FWアップデート読み取りファイルタイプ:" + firmwareFileType.name());
            switch (firmwareFileType) {
                case UPDATE_TARGET_MICON_TYPE_A:
                    fileInputStream = new FileInputStream(new File(context.getCacheDir(), mMiconAFileName));
                    break;
                case UPDATE_TARGET_MICON_TYPE_B:
                    fileInputStream = new FileInputStream(new File(context.getCacheDir(), mMiconBFileName));
                    break;
                case UPDATE_TARGET_FROM:
                    fileInputStream = new FileInputStream(new File(context.getCacheDir(), mFRomFileName));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + firmwareFileType);
            }
            // Try-with-resources closes the buffered stream, and the file stream under it, on
            // every exit, including the early return for header-only reads.
            try (BufferedInputStream bs = new BufferedInputStream(fileInputStream)) {
                //読込バイト配列mを作成
                byte[] m = new byte[BLOCK_MAX_SIZE];
                byte[] header = new byte[HEADER_SIZE];
                int headerReadResult = bs.read(header, 0, HEADER_SIZE);
                Timber.Forest.tag("SHOEI");
                Timber.Forest.d("FWアップデートヘッダー中身" + (new String(header)));
                // Masking with 0xFF makes bytes 0x80-0xFF read as 128-255 instead of negative
                // numbers.
                majorVersion = header[3] & 0xFF;
                minorVersion = header[5] & 0xFF;
                buildVersion = header[7] & 0xFF;
                revisionVersion = header[10] & 0xFF;
                fRomWriteSector = header[12] & 0xFF;
                dataCheckSum = new Pair(header[14], header[15]);

                // ヘッダーのみ読む場合はブロックを生成しない
                if (isHeaderOnly) {
                    return;
                }

                int blockSequenceCounter = 1;
                byte[] b;
                // From here on, headerReadResult holds the byte count of the current block read.
                while ((headerReadResult = bs.read(m, 0, BLOCK_MAX_SIZE)) != -1) {
                    // The clone gives each block its own 4095-byte array. Zeroing m afterwards
                    // means the bytes past a short final read are 0 in the next clone.
                    b = m.clone();
                    Arrays.fill(m, (byte) 0); // 初期化

                    // A full read followed by more data marks a non-final block. Any other read is
                    // treated as the end of the file and flagged as last, with the read count as its length.
                    if (headerReadResult == BLOCK_MAX_SIZE && hasMoreData(bs)) {
                        Timber.Forest.tag("SHOEI");
                        Timber.Forest.d("FWアップデートblock生成" + " カウンタ" + blockSequenceCounter + "中身" + DeviceMessages.toHex(b));
                        dataBlockQueue.add(new UpdateDataBlock(b, blockSequenceCounter, false, headerReadResult));
                        blockSequenceCounter++;
                    } else {
                        //ファイル末尾には最大値以下の値が入る　最後まで読み込む
                        Timber.Forest.tag("SHOEI");
                        Timber.Forest.d("FWアップデート末尾のread" + headerReadResult);
                        Timber.Forest.tag("SHOEI");
                        Timber.Forest.d("FWアップデートblock末尾" + " カウンタ" + blockSequenceCounter + "中身" + DeviceMessages.toHex(b));
                        dataBlockQueue.add(new UpdateDataBlock(b, blockSequenceCounter, true, headerReadResult));
                    }
                }
            } catch (FileNotFoundException e) {
                Timber.Forest.tag("SHOEI");
                Timber.Forest.e(e);
            } catch (IOException e) {
                Timber.Forest.tag("SHOEI");
                Timber.Forest.e(e);
            }
        } catch (FileNotFoundException e) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.e(e);
        }
    }

    /**
     * Peeks at one byte. mark(1) lets reset() rewind after the single read, so the next block read
     * still starts at that byte.
     */
    private static boolean hasMoreData(BufferedInputStream bs) throws IOException {
        bs.mark(1);
        boolean hasMore = bs.read() != -1;
        bs.reset();
        return hasMore;
    }

    public int getBuildVersion() {
        return buildVersion;
    }

    public Pair getDataCheckSum() {
        return dataCheckSum;
    }

    public int getFRomWriteSector() {
        return fRomWriteSector;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getRevisionVersion() {
        return revisionVersion;
    }

    /**
     * Throws NoSuchElementException when the queue is empty, for example after a header-only or
     * failed read, or once every block has been taken.
     */
    public UpdateDataBlock popDataBlock(){
        return dataBlockQueue.pop();
    }
}

/*
 * Opens one of three app-private files, chosen by HudTargetArea. It reads a 16-byte header holding
 * version parts, a write sector and a two-byte checksum. Unless only the header is wanted, it
 * splits the rest of the file into UpdateDataBlock objects of up to 4095 bytes and queues them in
 * file order. All reading happens in the constructor, so the getters and popDataBlock only reflect
 * that one pass. If the file cannot be opened, the numbers stay 0, the checksum stays null and the
 * queue stays empty.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

import kotlin.Pair;

import timber.log.Timber;
import app.util6.DeviceMessages;
import com.sysazo.local.bike.presentation.setting.shoei.HudTargetArea;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public class UpdateDataReader {
    private final Context context;
    private static final int HEADER_SIZE = 16;
    private static final int BLOCK_MAX_SIZE = 4095;
    private final String mMiconAFileName;
    private final String mMiconBFileName;
    private final String mFRomFileName;
    private int majorVersion;
    private int minorVersion;
    private int buildVersion;
    private int revisionVersion;
    private int fRomWriteSector;
    private Pair<Byte, Byte> dataCheckSum;

    /**
     * FIFO: blocks are added at the tail and popDataBlock takes from the head, so blocks come out
     * in sequence-counter order.
     */
    ArrayDeque<UpdateDataBlock> dataBlockQueue = new ArrayDeque<>();

    public UpdateDataReader(Context context, HudTargetArea updateTargetType, boolean isHeaderOnly, String miconAFileName, String miconBFileName, String fRomFileName) {
        this.context = context;
        mMiconAFileName = miconAFileName;
        mMiconBFileName = miconBFileName;
        mFRomFileName = fRomFileName;

        beginFileRead(updateTargetType, isHeaderOnly);
    }

    private void beginFileRead(HudTargetArea
                                       updateTargetType, boolean isHeaderOnly) {
        //readOnlyで取得
        final FileInputStream inputStream;

        try {
            Timber.tag("SHOEI").d("FWアップデート読み取りファイルタイプ:" + updateTargetType.name());

            switch (updateTargetType) {
                case UPDATE_TARGET_MICON_TYPE_A:
                    inputStream = context.openFileInput(mMiconAFileName);
                    break;
                case UPDATE_TARGET_MICON_TYPE_B:
                    inputStream = context.openFileInput(mMiconBFileName);
                    break;
                case UPDATE_TARGET_FROM:
                    inputStream = context.openFileInput(mFRomFileName);
                    break;
                default:
                    // Not caught here, so an unhandled target type fails the constructor.
                    throw new IllegalStateException("Unexpected value: " + updateTargetType);
            }
        } catch (FileNotFoundException e) {
            Timber.tag("SHOEI").e(e);
            return;
        }

        try (BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            //ヘッダー読み込み
            byte[] buffer = new byte[BLOCK_MAX_SIZE]; //4095
            byte[] formatedHeader = new byte[HEADER_SIZE];
            bis.read(formatedHeader, 0, HEADER_SIZE);
            Timber.tag("SHOEI").d("FWアップデートヘッダー中身" + new String(formatedHeader));
            //ヘッダー16byteからバージョン等を取り出す
            majorVersion = formatedHeader[3] & 0xFF;
            minorVersion = formatedHeader[5] & 0xFF;
            buildVersion = formatedHeader[7] & 0xFF;
            revisionVersion = formatedHeader[10] & 0xFF;
            fRomWriteSector = formatedHeader[12] & 0xFF;
            // Checksum bytes are kept raw and signed, not masked like the version parts.
            dataCheckSum = new Pair<>(formatedHeader[14], formatedHeader[15]);

            //メタデータだけ取りたい時用のフラグ
            if (isHeaderOnly) {
                // Returning inside try-with-resources still closes the stream; the queue stays
                // empty.
                return;
            }

            //データ本文読み取り
            int blockReadLength, blockSequenceCounter = 1;
            while ((blockReadLength = bis.read(buffer, 0, BLOCK_MAX_SIZE)) != -1) {
                // Each block needs its own copy because the same buffer is reused for the next
                // read.
                byte[] blockBuffer = buffer.clone();

                // データバッファを開放
                Arrays.fill(buffer, (byte) 0);

                //キューに詰める byte4095byteごとにdataqueueを作成する

                //ブロックの終端はByte数が4095以外、または後続データの無い4095byteブロック
                if (blockReadLength == BLOCK_MAX_SIZE) {
                    // Peeks one byte and rewinds to tell whether a full block ends the file; a
                    // body of exactly 8190 bytes gives two full blocks, the second flagged last.
                    bis.mark(1);
                    boolean isLastBlock = bis.read() == -1;
                    bis.reset();
                    Timber.tag("SHOEI").d("FWアップデートblock生成 カウンタ" + blockSequenceCounter + "中身" + DeviceMessages.toHex(blockBuffer));
                    dataBlockQueue.add(new UpdateDataBlock(blockBuffer, blockSequenceCounter, isLastBlock, blockReadLength));
                    blockSequenceCounter++;
                    continue;
                }

                //remaining data
                Timber.tag("SHOEI").d("FWアップデート末尾のread" + blockReadLength);
                //ブロックの終端
                Timber.tag("SHOEI").d("FWアップデートblock末尾 カウンタ" + blockSequenceCounter + "中身" + DeviceMessages.toHex(blockBuffer));
                // A read shorter than 4095 is treated as the final block and always flagged last.
                dataBlockQueue.add(new UpdateDataBlock(blockBuffer, blockSequenceCounter, true, blockReadLength));
            }
        } catch (IOException e) {
            // On a read failure the blocks queued so far remain and the header fields keep
            // whatever was set.
            Timber.tag("SHOEI").e(e);
        }
    }

    public int getBuildVersion() {
        return buildVersion;
    }

    public Pair<Byte, Byte> getDataCheckSum() {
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

    /*
     * 4095byteのqueueをpopしてその後の処理で使う
     */
    public UpdateDataBlock popDataBlock() {
        // ArrayDeque.pop throws NoSuchElementException once every block has been taken or none was
        // read.
        return dataBlockQueue.pop();
    }
}

/*
 * Holds one block of firmware bytes and hands it out as numbered packets. getFirstDataPacket
 * resets the read position and returns the first 14 bytes with index 0. Each later getDataPacket
 * call continues from there with up to 17 bytes and the next index. readBytesIndex and
 * dataPacketIndex carry progress between calls, so the first-packet call must come first for each
 * block.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

import android.util.Pair;

import timber.log.Timber;

public class UpdateDataBlock {
    /**
     * Array may be longer than the valid data; only the first blockBytesLength bytes count.
     */
    private final byte[] blockBytes;
    private final int blockBytesLength;
    private final int blockSequenceCounter;
    private int dataPacketIndex;
    private Boolean isLastBlock;

    int readBytesIndex = 0;

    /**
     * コンストラクタ
     *
     * @param blockBytes          その時点で読み取った結果の配列 listではなく、現地点で4095byteが最大のため
     * @param blockSequenceCounter byteをblock単位で分割した時のカウンタ
     * @param isLastBlock          終端か否か
     * @param blockBytesLength     blockBytesのうち有効なbyte数
     */
    public UpdateDataBlock(byte[] blockBytes, int blockSequenceCounter, Boolean isLastBlock, int blockBytesLength) {
        this.blockBytes = blockBytes;
        this.blockSequenceCounter = blockSequenceCounter;
        this.isLastBlock = isLastBlock;
        this.blockBytesLength = blockBytesLength;

    }

    public int getBlockBytesLength() {
        return blockBytesLength;
    }

    public int getBlockSequenceCounter() {
        return blockSequenceCounter;
    }

    /**
     * 次のデータ転送パケットを取得
     * @return Pair<Integer (Dataindex),byte[] (最大17byte){1回のパケット送信}>
     */
    public Pair<Integer, byte[]> getDataPacket() {
        // The array is always 17 long; on the block's final packet the loop stops early, so the
        // bytes after the block's end stay zero.
        byte[] packet = new byte[17];
        //データ転送パケットを最大17byteに生成
        for (int i = 0; i < 17; i++) {
            packet[i] = blockBytes[readBytesIndex];
            readBytesIndex++;

            // Example for a 4095-byte block: the first packet uses 14 bytes, then 240 full packets
            // reach 4094, and packet 241 carries one byte and stops here.
            if (isReachLastIndex()) {
                Timber.tag("SHOEI").d(
                        "FWアップデート：ブロック" + blockSequenceCounter + "の最後のパケット");
                break;
            }
        }
        // Incremented before use, so the first call after getFirstDataPacket returns index 1.
        dataPacketIndex++;
        Pair<Integer, byte[]> result = new Pair<>(dataPacketIndex, packet);

        return result;
    }

    /**
     * 1回目のデータ転送パケットを取得する
     * @return Pair<Integer (Dataindex),byte[] (最大14byte){1回のパケット送信}>
     */
    public Pair<Integer, byte[]> getFirstDataPacket() {
        byte[] packet = new byte[14];
        //データ転送パケットを14byteで生成
        readBytesIndex = 0;
        dataPacketIndex = 0;

        // Takes exactly 14 bytes with no end check, so the block must hold at least 14 bytes.
        for (int i = 0; i < 14; i++) {
            packet[i] = blockBytes[readBytesIndex];
            readBytesIndex++;
        }

        Pair<Integer, byte[]> result = new Pair<>(dataPacketIndex, packet);

        return result;
    }

    public Boolean isLastBlock() {
        return isLastBlock;
    }

    /**
     * True once every valid byte has been consumed, i.e. readBytesIndex >= blockBytesLength.
     */
    public Boolean isReachLastIndex() {
        return readBytesIndex + 1 > getBlockBytesLength();
    }
}

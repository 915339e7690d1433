/*
 * Holds one block of firmware bytes and cuts it into packets for sending. getFirstDataPacket
 * rewinds and returns the first 14 bytes as packet 0. After that, each getDataPacket call returns
 * the next 17 bytes, with an index counting up from 1. The read cursor and the packet index are
 * shared mutable state with no locking, so a pass over a block must start with getFirstDataPacket.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update;

import android.util.Pair;

import timber.log.Timber;

public class UpdateDataBlock {
    int readBytesIndex = 0;
    private int dataPacketIndex;
    private final int blockSequenceCounter;
    /**
     * The array can be longer than blockBytesLength, and the end test uses the length, not the
     * array size.
     */
    private final byte[] blockBytes;
    private final int blockBytesLength;
    private Boolean isLastBlock;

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
     * 次の17byteのデータパケットを返す（ブロック末尾に達した場合はそこで打ち切る）
     *
     * @return Pair<データパケットのindex, 17byteのデータパケット>が返る
     */
    public Pair<Integer, byte[]> getDataPacket() {
        byte[] bytes = new byte[17];
        for (int i = 0; i < 17; i++) {
            bytes[i] = blockBytes[readBytesIndex];
            readBytesIndex++;
            // The check runs after each copy. For a block of length 20, the first packet holds
            // bytes 0-13. The next packet holds bytes 14-19 followed by 11 zero bytes, and it is
            // returned with index 1.
            if (isReachLastIndex()) {
                Timber.Forest.tag("SHOEI");
                Timber.Forest.d("FWアップデート：ブロック" + blockSequenceCounter + "の最後のパケット");
                break;
            }
        }
        dataPacketIndex++;
        return new Pair<>(dataPacketIndex, bytes);
    }

    //読み取り位置を先頭に戻し、初回の14byteのデータパケットを返す
    public Pair<Integer, byte[]> getFirstDataPacket() {
        byte[] bytes = new byte[14];
        readBytesIndex = 0;
        dataPacketIndex = 0;
        for (int i = 0; i < 14; i++) {
            bytes[i] = blockBytes[readBytesIndex];
            readBytesIndex++;
        }
        return new Pair<>(dataPacketIndex, bytes);
    }

    public Boolean isLastBlock() {
        return isLastBlock;
    }

    public Boolean isReachLastIndex() {
        return readBytesIndex + 1 > getBlockBytesLength();
    }
}

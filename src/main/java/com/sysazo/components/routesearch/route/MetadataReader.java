/*
 * Finds a table inside a big-endian memory-mapped file and returns the flatbuffer MetadataList
 * stored in it. It first reads a count of at most 100 directory records of 16 bytes each (tag,
 * skipped field, offset, skipped field) and stops at the record with the expected tag. It then
 * jumps to that offset and reads a count of 12-byte entries (tag, offset, length). When one of two
 * tags matches, it positions at the entry offset added to the table offset. IOException is thrown
 * when either lookup fails.
 */
package com.sysazo.components.routesearch.route;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class MetadataReader {

    public static MetadataList readMetadata(MappedByteBuffer buffer) throws IOException {
        // Working on a duplicate leaves the caller's buffer position untouched.
        ByteBuffer mbuf = buffer.duplicate();
        mbuf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) mbuf).position(mbuf.position() + 4);
        // Masking reads the count as unsigned, so 0xFFFF gives 65535 and is rejected.
        long numSegs = mbuf.getShort() & 0x00FFFF;
        if (numSegs > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) mbuf).position(mbuf.position() + 6);
        // テーブル一覧からメタデータテーブルの位置を探す
        long localsig = -1;
        for (int i = 0; i < numSegs; i++) {
            int mdt = mbuf.getInt();
            ((Buffer) mbuf).position(mbuf.position() + 4);
            long offset = mbuf.getInt() & 0x00FFFFFFFFL;
            ((Buffer) mbuf).position(mbuf.position() + 4);
            if (1835365473 == mdt) {
                localsig = offset;
                break;
            }
        }
        if (localsig != -1) {
            // Moving by this difference lands exactly at the absolute table offset.
            int diff = (int) (localsig - mbuf.position());
            ((Buffer) mbuf).position(mbuf.position() + diff);
            ((Buffer) mbuf).position(mbuf.position() + 12);
            long mdtLen = mbuf.getInt() & 0x00FFFFFFFFL;
            for (int i = 0; i < mdtLen; ++i) {
                int mdt = mbuf.getInt();
                long offset = mbuf.getInt() & 0x00FFFFFFFFL;
                // 長さ（未使用）
                mbuf.getInt();
                // Entry offsets are relative to the table start, so localsig is added back.
                if (1164798569 == mdt || 1701669481 == mdt) {
                    ((Buffer) mbuf).position((int) (offset + localsig));
                    // ルートオフセットの位置でテーブルを初期化する
                    // Values inside the matched table are little-endian. The returned metadata
                    // keeps this buffer with that byte order.
                    return MetadataList.getRootAsMetadataList(mbuf);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}

package app.util2;

import java.io.IOException;
import java.util.zip.ZipInputStream;

import bytepool.BufferPool;
import bytepool.PooledByteArrayStream;

public final class PooledZipReader extends BufferPool {

    public static PooledZipReader instance;

    public static byte[] readStreamToBytes(ZipInputStream zipInputStream, int i) throws IOException {

        if (instance == null) {
            instance = new PooledZipReader();
        }

        BufferPool byteBufPool = instance;
        PooledByteArrayStream byteStream = new PooledByteArrayStream(byteBufPool, i);
        byte[] buf = null;
        try {
            byte[] pooledBuffer = byteBufPool.getBuffer(1024);
            buf = pooledBuffer;

            while (true) {
                int bytesRead = zipInputStream.read(pooledBuffer);
                if (bytesRead != -1) {
                    byteStream.write(pooledBuffer, 0, bytesRead);
                } else {
                    return byteStream.toByteArray();
                }
            }
        } finally {
            byteBufPool.returnBuffer(buf);
            byteStream.close();
        }
    }
}

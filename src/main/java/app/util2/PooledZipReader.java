/*
 * Reads the rest of the current zip entry into a byte array, borrowing its copy buffer and output
 * storage from one shared pool that is created when first needed. readStreamToBytes takes a
 * 1024-byte buffer from the pool and copies until read returns -1. In finally it gives the buffer
 * back and closes the output stream, so that stream's storage also returns to the pool.
 */
package app.util2;

import java.io.IOException;
import java.util.zip.ZipInputStream;

import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

/**
 * Reads zip entries into byte arrays through Volley's buffer pool, shared by every caller.
 */
public final class PooledZipReader extends ByteArrayPool {

    /**
     * Bytes the pool keeps for reuse: Volley's own default pool size (BasicNetwork).
     */
    private static final int POOL_SIZE_LIMIT = 4096;

    /**
     * Created on the first call and reused by every later call.
     */
    public static PooledZipReader instance;

    private PooledZipReader() {
        super(POOL_SIZE_LIMIT);
    }

    public static byte[] readStreamToBytes(ZipInputStream zipInputStream, int i) throws IOException {

        if (instance == null) {
            instance = new PooledZipReader();
        }

        ByteArrayPool byteBufPool = instance;
        // The int argument only sets the stream's starting capacity; the returned array is exactly
        // as long as the bytes read.
        PoolingByteArrayOutputStream byteStream = new PoolingByteArrayOutputStream(byteBufPool, i);
        byte[] buf = null;
        try {
            byte[] pooledBuffer = byteBufPool.getBuf(1024);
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
            byteBufPool.returnBuf(buf);
            byteStream.close();
        }
    }
}

/*
 * Maps a SharedMemory region read-write and keeps the ByteBuffer, its size and the native address
 * used by the compression code. Mapping failures are logged and rethrown as IOException.
 */
package app.pelreza;

import android.os.SharedMemory;
import android.system.ErrnoException;

import com.bosch.myspin.serversdk.compression.NativeCompressionHandler;
import com.bosch.myspin.serversdk.utils.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class SharedMemoryBuffer {

    public ByteBuffer buffer;
    // native address of the mapped buffer
    public final long address;
    /**
     * Stays -1 unless the mapping succeeds.
     */
    public int size = -1;

    // maps the shared memory for reading and writing
    public SharedMemoryBuffer(SharedMemory memory) throws IOException {
        try {
            buffer = memory.mapReadWrite();
            size = memory.getSize();
            address = NativeCompressionHandler.getBufferAddressNative(buffer);
        } catch (ErrnoException e) {
            Logger.error(Logger.LogCategory.ScreenCapturing, "MemoryReaderWriterFactory, ", e);
            throw new IOException(e);
        }
    }

}

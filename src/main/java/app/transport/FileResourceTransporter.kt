/*
 * Wraps a socket with data streams and a close that runs only once. The socket is created
 * unconnected, so init leaves both streams unset; checkStreams then throws, and close swallows
 * each failure while closing the streams and the socket in turn.
 */
package app.transport

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket

class FileResourceTransporter {
    private val socket: Socket = Socket()

    private val lock = Any()

    @Volatile
    private var closed = false

    private lateinit var dataInput: DataInputStream
    private lateinit var dataOutput: DataOutputStream

    init {
        if (socket.isConnected && !socket.isClosed) {
            dataInput = DataInputStream(socket.getInputStream())
            dataOutput = DataOutputStream(socket.getOutputStream())
        }
        if (socket.isClosed) {
            closed = true
        }
    }
    fun close() {
        synchronized(lock) {
            // The lock and the volatile flag make the close body run once, and later calls return
            // at once.
            if (closed) return
            closed = true
            // Each close sits in its own try, so one failure, including an unset lateinit stream,
            // does not skip the rest.
            try {
                dataInput.close()
            } catch (_: Exception) {
            }
            try {
                dataOutput.close()
            } catch (_: Exception) {
            }
            try {
                socket.close()
            } catch (_: Exception) {
            }
        }
    }

    fun checkOpen() {
        // Reads the volatile flag without taking the lock.
        if (closed) throw Exception("FetchFileResourceTransporter is already closed.")
    }

    fun checkStreams() {
        // Reading the lateinit streams fails when the socket was never connected.
        dataInput
        dataOutput
    }
}

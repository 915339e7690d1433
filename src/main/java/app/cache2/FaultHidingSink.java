/*
 * Wraps a sink so that I/O failures in write, flush and close are recorded and handed to onError
 * instead of being thrown to the caller. After the first failure hasErrors stays true and later
 * writes throw their bytes away, while flush and close still reach the delegate.
 */
package app.cache2;

import app.io.DataBuffer;
import app.io.DataSink;
import app.io.DelegatingSink;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class FaultHidingSink extends DelegatingSink {
    @NotNull
    public final RouteThresholds onError;
    public boolean hasErrors;

    public FaultHidingSink(@NotNull DataSink delegate, @NotNull RouteThresholds onError) {
        super(delegate);

        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            // Each failing call reports again, so onError can be invoked more than once for one
            // sink.
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(@NotNull DataBuffer source, long byteCount) {
        // Skipping still drains byteCount bytes from the source, so the caller's buffer advances
        // as if the write had succeeded.
        if (hasErrors) {
            source.skip(byteCount);
        } else {
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.write(source, byteCount);
            } catch (IOException e) {
                this.hasErrors = true;
                this.onError.invoke(e);
            }
        }
    }
}

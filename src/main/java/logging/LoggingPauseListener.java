package logging;

/**
 * A listener that is told, one call at a time, to add one to its count (app.map.overlay.CounterListener).
 */
public interface LoggingPauseListener {
    void increment();
}

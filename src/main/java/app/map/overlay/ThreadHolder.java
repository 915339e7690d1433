/*
 * Keeps one static, mutable Thread reference shared across the whole process, null until assigned.
 */
package app.map.overlay;

public final class ThreadHolder {
    public static Thread thread;
}

/*
 * Lowercases keys in put, containsKey and both getProperty overloads, so "Key" and "KEY" find the
 * same entry. Keys must be non-null Strings, and lowercasing follows the default locale.
 */
package app.pelreza;

import java.util.Properties;

public final class CaseInsensitiveProperties extends Properties {
    @Override
    public final String getProperty(String key) {
        return super.getProperty(key.toLowerCase());
    }

    @Override
    public final String getProperty(String key, String defaultValue) {
        return super.getProperty(key.toLowerCase(), defaultValue);
    }

    @Override
    public final synchronized boolean containsKey(Object key) {
        return super.containsKey(((String) key).toLowerCase());
    }

    @Override
    public final Object put(Object key, Object value) {
        return super.put(((String) key).toLowerCase(), value);
    }
}

package com.sysazo.libra.setting;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Abstract base class that represents a configurable settings model for runtime-adjustable features.
 */
public abstract class AbsLibraDynamicSetting implements Serializable {

    public AbsLibraDynamicSetting() {
    }

    /**
     * Override the toString() output to get name-value information of the non-synthetic fields
     * declared in the concrete class.
     *
     * @return current class represents [field_name = field_value] string.
     */
    @Override
    @Keep
    public String toString() {
        final StringBuilder result = new StringBuilder();

        // getCanonicalName() returns null for anonymous and local classes, which then print as
        // "Class: null".
        result.append("Class: ").append(getClass().getCanonicalName()).append("\n");
        result.append("Settings:").append("\n");

        // Lists only fields declared by the runtime class itself, static ones included. Fields
        // inherited from superclasses are left out, and the order is not guaranteed.
        for (Field field : getClass().getDeclaredFields()) {
            // Skips synthetic fields, such as an inner class's hidden reference to its enclosing
            // instance.
            if (field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                result.append(field.getName()).append(" = ").append(field.get(this)).append("\n");
            } catch (IllegalAccessException e) {
                result.append(field.getName()).append(" = ").append("access denied").append("\n");
            }
        }
        return result.toString();
    }

    // The argument is ignored.
    public AbsLibraDynamicSetting(int i) {
    }
}

/*
 * Holds two static helpers, one that joins path parts and one that resolves a Hilt component to a
 * requested type, plus an instance ease-in-out ratio curve used as a RatioFunction. The curve is
 * quadratic: it speeds up over the first half of the duration and slows down over the second,
 * going from 0 to 1.
 */
package app.util;

import app.easing.RatioFunction;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;

import util.text.TextJoiner;

public final class FileUtils implements RatioFunction {

    public static String joinPath(String parent1, String fileName) {
        String s = File.separator;
        // A separator is added only when neither part supplies one: with "/" as separator, ("a/",
        // "b") concatenates to "a/b", while ("a", "b") goes through TextJoiner.join with the
        // separator in between.
        return (parent1.endsWith(s) || fileName.startsWith(s)) ? parent1.concat(fileName) : TextJoiner.join(parent1, s, fileName);
    }

    public static Object castComponent(Class clazz, Object component) {
        if (component instanceof GeneratedComponent) {
            return clazz.cast(component);
        }
        if (component instanceof GeneratedComponentManager) {
            // A GeneratedComponentManager is unwrapped again and again until a GeneratedComponent
            // is reached, and that component is then cast to clazz.
            return castComponent(clazz, ((GeneratedComponentManager) component).generatedComponent());
        }
        // Any other object ends the search with this exception, which names the object's class.
        throw new IllegalStateException("Given component holder " + component.getClass() + " does not implement " + GeneratedComponent.class + " or " + GeneratedComponentManager.class);
    }

    @Override
    public double ratio(float time, float duration) {
        // halfProgress runs from 0 to 1 over the first half of the duration; time 25 of 100 gives
        // 0.5 and a ratio of 0.125.
        double halfProgress = time / (duration / 2.0d);
        if (halfProgress < 1.0d) {
            return (halfProgress * halfProgress * 0.5d) + 0.0d;
        }
        double secondHalf = halfProgress - 1.0d;
        // For time 75 of 100, secondHalf is 0.5, so ((0.5 - 2) * 0.5 - 1) * -0.5 = 0.875; at the
        // full duration the result is exactly 1.
        return ((((secondHalf - 2.0d) * secondHalf) - 1.0d) * (-0.5d)) + 0.0d;
    }

    public boolean isReady() {
        throw null;
    }
}

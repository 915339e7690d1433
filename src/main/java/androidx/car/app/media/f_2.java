/*
 * Declares a final CarServiceHolder type that adds no fields or methods of its own.
 */
package androidx.car.app.media;

import service.CarServiceHolder;

public final class f_2 implements CarServiceHolder {
}

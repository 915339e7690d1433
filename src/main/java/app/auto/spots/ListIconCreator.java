/*
 * Function type that turns a car context, a spot and an integer into a CarIcon.
 */
package app.auto.spots;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarIcon;

import com.sysazo.local.bike.data.Spot;

import kotlin.jvm.functions.Function3;

public interface ListIconCreator extends Function3<CarContext, Spot, Integer, CarIcon> {}

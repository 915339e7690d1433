/*
 * Category screen for SpotCategory.CONVENIENCE that keeps all of CategoryScreen's search, list,
 * marker and route behavior unchanged.
 */
package com.sysazo.auto.screen.category

import androidx.car.app.CarContext

import com.sysazo.auto.manager.AutoManager
import com.sysazo.value.enums.SpotCategory

class CategoryConvenienceScreen(
    carContext: CarContext,
    manager: AutoManager
) : CategoryScreen(carContext, manager, SpotCategory.CONVENIENCE)

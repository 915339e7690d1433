package com.sysazo.components.map3.render.manager.soldavo

/**
 * Hold parameters(vehicle information).
 *
 * @property carType car type
 * @property tollType toll type
 * @property length the length of the vehicle
 * @property width the width of the vehicle
 * @property height the height of the vehicle
 * @property weight the weight of the vehicle
 * @property maxLoad the maxload of the vehicle
 * @property hasDangerousGoods has dangerous goods or not
 */
data class NTSoldaVoVehicleParam(val carType: Int,
                                        val tollType: Int,
                                        val length: Int,
                                        val width: Int,
                                        val height: Int,
                                        val weight: Int,
                                        val maxLoad: Int,
                                        val hasDangerousGoods: Boolean)

/*
 * Wraps a read-only map of property names to values; instances are created only inside the module.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

class NTGeoBufMeshFigureData internal constructor(val propertyMap: Map<String, Any>) {

}

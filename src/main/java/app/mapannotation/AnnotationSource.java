/*
 * Gives each annotation kind a common way to return its parsed data.
 */
package app.mapannotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;

public interface AnnotationSource {

    INTMapAnnotationData getAnnotationData();

}

package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

/**
 * One item of a mesh's note data (a note, a mark or a decoration): its type ("text" or "icon" for
 * notes), its NTJ code (which palette paint draws it), its text, its node id (notes that name the
 * same node share it), its location in milliseconds of latitude and longitude, its display
 * priority and its angle in degrees.
 */
public interface INTMapAnnotationData {

    String getType();

    long getNtjCode();

    String getAppearance();

    String getNodeId();

    int getLat();

    int getLon();

    int getPriority();

    int getAngle();
}

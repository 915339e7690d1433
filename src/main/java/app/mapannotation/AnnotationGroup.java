package app.mapannotation;

import java.util.LinkedList;

/**
 * Pairs two raw lists, items and pendingItems; neither is created here, so both start null.
 */
public final class AnnotationGroup {

    public LinkedList items;

    public LinkedList  pendingItems;
}

package app.mapannotation;

import java.util.LinkedList;

/**
 * Pairs a group's image annotations (items) and note annotations (pendingItems); neither list is
 * created here, so both start null.
 */
public final class AnnotationGroup {

    public LinkedList<ImageAnnotation> items;

    public LinkedList<NoteAnnotation> pendingItems;
}

/*
 * Groups text and icon annotations into two replaceable lists, both empty by default.
 */
package annotation

data class NTNoteAnnotationPOIObject(
    var textList: List<TextAnnotationPoi> = ArrayList(),
    var iconList: List<IconAnnotationPoi> = ArrayList()
)

package app.di;

/**
 * Like ComponentBase, it adds no members. Both implement mw.a_2, so either can be used where that
 * type is expected.
 */
public abstract class ComponentBaseExtra implements fw.a_2, jw.a_2.a_3,
        jw.c_2.c_3, mw.a_2 {
}

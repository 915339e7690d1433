package app.di;

import app.root.callbacks.RootActivityCallback;

/**
 * Declares no members of its own. It only gathers the interfaces a component must implement.
 */
public abstract class ComponentBase implements RootActivityCallback, iw.a_2.a_3,
        jw.e_2.a_2, mw.a_2 {
}

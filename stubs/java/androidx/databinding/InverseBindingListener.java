// Stand-in for androidx.databinding:databinding-common (InverseBindingListener): told when a view's value changed
// so a two-way binding writes it back. Same members as the served databinding-common jar.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}

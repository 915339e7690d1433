// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent): the component handed to bindings
// for instance binding adapters. The app declares no instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

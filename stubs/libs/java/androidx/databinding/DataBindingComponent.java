// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), because that library is not served here.
package androidx.databinding;

/**
 * Carrier for instance binding adapters. This project has only static adapters, so the
 * interface declares nothing; it is passed through to bindings as an opaque object.
 */
public interface DataBindingComponent {
}

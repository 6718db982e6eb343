// Stand-in for the interface the data-binding compiler generates for the app (androidx.databinding.DataBindingComponent;
// no compiler runs here). It would list the app's instance binding adapters; the app's adapters are all static,
// so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

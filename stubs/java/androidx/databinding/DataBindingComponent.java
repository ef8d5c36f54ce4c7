// Stands in for androidx.databinding.DataBindingComponent, the interface that the data-binding annotation processor
// generates in other builds (it lists the binding adapters' components). This build runs no such processor and the
// app declares no binding adapters, so the interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

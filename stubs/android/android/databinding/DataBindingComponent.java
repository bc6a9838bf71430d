/*
 * Stand-in for android.databinding.DataBindingComponent, which the data-binding build generates.
 * This app declares no binding adapters, so the interface is empty; it is only a parameter type.
 */
package android.databinding;

public interface DataBindingComponent {
}

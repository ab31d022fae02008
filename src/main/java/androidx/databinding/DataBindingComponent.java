package androidx.databinding;

/**
 * The binding component interface that the binding compiler generates for the app: no binding
 * adapter here needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}

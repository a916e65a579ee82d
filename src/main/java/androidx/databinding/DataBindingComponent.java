package androidx.databinding;

/**
 * The component interface a build generates for its binding adapters; this app declares no
 * instance adapters, so it has no methods.
 */
public interface DataBindingComponent {
}

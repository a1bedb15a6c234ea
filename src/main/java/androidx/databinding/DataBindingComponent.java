package androidx.databinding;

/**
 * What the data-binding annotation processor generates for an app whose layouts declare no
 * binding adapters needing an instance: an empty component interface.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The data binding compiler generates this interface; the app binds no adapters, so it is empty.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The app declares no binding adapters, so the component the compiler would generate is empty.
 */
public interface DataBindingComponent {
}

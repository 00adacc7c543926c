package androidx.databinding;

/**
 * The component interface the data-binding annotation processor would generate. The app declares
 * no binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}

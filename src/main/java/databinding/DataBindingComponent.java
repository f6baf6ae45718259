package databinding;

/**
 * The component that data binding hands to each binding: the app declares no binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}

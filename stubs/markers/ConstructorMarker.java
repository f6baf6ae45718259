// Stand-in: Kotlin's DefaultConstructorMarker, a parameter type that only tells constructors apart.
package markers;

public final class ConstructorMarker {
}

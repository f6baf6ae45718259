// Stand-in: the Kotlin continuation type that AndroidCompat.toFlowOrNull takes and gives.
package async;

public interface Callback<T> {
}

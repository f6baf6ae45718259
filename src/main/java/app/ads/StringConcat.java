package app.ads;

/**
 * Appends the pieces to the builder in order and returns its text.
 */
public final class StringConcat {

  private StringConcat() {
  }

  public static String concat(StringBuilder builder, String... pieces) {
    for (String piece : pieces) {
      builder.append(piece);
    }
    return builder.toString();
  }
}

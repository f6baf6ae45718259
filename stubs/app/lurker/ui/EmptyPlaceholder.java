// Stand-in: the empty Kotlin file-facade superclass that SequenceFactory extends.
package app.lurker.ui;

public class EmptyPlaceholder {
}

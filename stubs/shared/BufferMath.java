// Stand-in: the second bundled copy of ExoPlayer's Util.ceilDivide (BufferTable type 2); it is IntMath's.
package shared;

public final class BufferMath extends IntMath {
}

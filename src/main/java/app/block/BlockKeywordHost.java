package app.block;

/**
 * The screen whose blocked keyword rows can be deleted.
 */
public interface BlockKeywordHost {
}

package app.block;

/**
 * The screen whose blocked author rows can be deleted.
 */
public interface BlockAuthorHost {
}

/*
 * Reuses ClienCoinBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.ClienCoinBoard;

public class ClienBoard extends ClienCoinBoard {}

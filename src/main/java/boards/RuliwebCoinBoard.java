/*
 * Reuses RuliwebBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.RuliwebBoard;

public class RuliwebCoinBoard extends RuliwebBoard {}

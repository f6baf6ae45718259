/*
 * Reuses PpomppuBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.PpomppuBoard;

public class PpomppuCoinBoard extends PpomppuBoard {}

/*
 * Reuses EtolandCoinBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.EtolandCoinBoard;

public class EtolandBoard extends EtolandCoinBoard {}

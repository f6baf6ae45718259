/*
 * Reuses DcInsideCoinBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.DcInsideCoinBoard;

public class DcInsideBoard extends DcInsideCoinBoard {}

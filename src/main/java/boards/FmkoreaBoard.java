/*
 * Reuses FmkoreaCoinBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.FmkoreaCoinBoard;

public class FmkoreaBoard extends FmkoreaCoinBoard {}

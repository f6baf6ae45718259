/*
 * Reuses SlrClubBoard unchanged as a board reader in this package.
 */
package boards;

import app.boards.SlrClubBoard;

public class SlrClubCoinBoard extends SlrClubBoard {}

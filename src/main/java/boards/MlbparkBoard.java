/*
 * Reuses MlbparkBullpenSearch unchanged as a board reader in this package.
 */
package boards;

import app.boards.MlbparkBullpenSearch;

public class MlbparkBoard extends MlbparkBullpenSearch {}

/*
 * Points the shared NaverCafeBoard reader at one cafe by giving its club id and board path.
 */
package boards;

import app.boards.NaverCafeBoard;

public class NexontvBoard extends NaverCafeBoard {
    @Override
    public String getClubId() {
        return "24978815";
    }

    @Override
    public String getBoardPath() {
        return "nexontv";
    }
}

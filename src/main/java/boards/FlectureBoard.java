/*
 * Points the shared NaverCafeBoard reader at one cafe by giving its club id and board path.
 */
package boards;

import app.boards.NaverCafeBoard;

public class FlectureBoard extends NaverCafeBoard {
    @Override
    public String getClubId() {
        return "25698071";
    }

    @Override
    public String getBoardPath() {
        return "flecture";
    }
}

/*
 * Placement relative to a post title; each constant holds a Korean display label.
 */
package app.browser;

/**
 * 제목 위치
 */
public enum TitlePosition {
    END_OF_TITLE("게시글 제목 끝에"),
    UNDER_TITLE("게시글 제목 아래");

    public String description;

    TitlePosition(String description) {
        this.description = description;
    }
}

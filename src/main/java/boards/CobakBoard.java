package boards;

import app.article.Article;
import app.sites.JsonSiteReader;
import app.sites.SiteReader;

import com.fasterxml.jackson.databind.JsonNode;

public class CobakBoard extends JsonSiteReader {

    /**
     * API endpoint; topic_list=%5B%5D is the percent-encoded empty array [].
     */
    @Override
    public String boardUrl() {
        return "https://cobak.co.kr/api/v1/boards/posts/all?version=2&topic_list=%5B%5D";
    }

    @Override
    public String getBoardUrl() {
        return "https://cobak.co.kr/community/all";
    }

    @Override
    public void fillItem(Article item, JsonNode o) throws SiteReader.ParseException {
        // 어드민 게시글 필터링
        JsonNode isAdmin = o.get("admin_post");
        // Admin posts are rejected with ParseException instead of being filled.
        if (isAdmin.asBoolean()) {
            throw new SiteReader.ParseException("어드민 게시글");
        }

        // 링크
        item.url = "https://cobak.co.kr/community/1/post/" + o.get("id").intValue();
        // articleId is derived from the post URL, so url must be set first.
        item.articleId = urlLastSegment(item.url);

        // 제목
        item.title = o.get("title").textValue();

        // 작성자
        item.author = o.get("user").get("nickname").textValue();

        // 작성자 아이디
        item.authorKey = o.get("user").get("id").asText();

        // 댓글 수
        item.commentCount = String.valueOf(o.get("comment_count").intValue());

        // 조회 수
        item.viewCount = String.valueOf(o.get("shown_count").intValue());

        // 날짜
        String date = o.get("updated_time").textValue();
        // updated_time must contain '.', so yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss.
        date = date.substring(0, date.indexOf(".")).replace("T", " ");

        item.date = date;
    }
}

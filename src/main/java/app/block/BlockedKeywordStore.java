/*
 * Keeps blocked keywords as a JSON array string in AppPreferences under the block-keywords key.
 * load also reads a plain JSON array of strings and wraps each string into a BlockedKeyword.
 * filter drops articles whose title contains any keyword, raises that keyword's counter and writes
 * the list back only when something was dropped. add loads the list, moves or appends the keyword,
 * trims the oldest entry and saves.
 */
package app.block;

import android.util.Log;

import app.article.Article;

import app.browser.AppPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * 차단 키워드를 저장하고 읽기 위한 클래스
 */
public class BlockedKeywordStore {
    public final ObjectMapper mapper;
    public final AppPreferences settings;

    public BlockedKeywordStore(ObjectMapper mapper, AppPreferences settings) {
        this.mapper = mapper;
        this.settings = settings;
    }

    public void add(BlockedKeyword blockedKeyword) throws IOException {
        List<BlockedKeyword> keywords = load();

        // Equality is by keyword text only, so re-adding a keyword discards its old count and time
        // and moves the new entry to the end.
        if (keywords.remove(blockedKeyword)) {
            Log.d("LURKER", "저장된 차단 키워드가 중복되어 삭제됨 : " + blockedKeyword);
        }

        // One oldest entry is removed when more than 30 are stored: 31 becomes 30, then 31 after
        // the append.
        if (keywords.size() > 30) {
            Log.d("LURKER", "오래된 차단키워드 삭제됨 : " + keywords.remove(0));
        }

        keywords.add(blockedKeyword);
        save(keywords);
    }

    public final List<BlockedKeyword> load() throws IOException {
        String blockJson = settings.getString(
                settings.getKey(R.string.pref_key_block_keywords),
                null
        );
        // Jackson's parse and mapping failures are IOExceptions, so an array of plain strings
        // lands in the catch. If the second read also fails, its exception propagates to the
        // caller.
        try {
            if (StringUtils.isEmpty(blockJson)) {
                return new ArrayList<>();
            } else {
                return mapper.readValue(blockJson, new BlockedKeywordListType(this));
            }
        } catch (IOException e) {
            // 차단키워드가 String List 형태로 저장되어 있는 경우 이를 읽어 옴
            List<String> oldKeywords = mapper.readValue(blockJson, new StringListType(this));
            List<BlockedKeyword> oldStoreKeywords = new ArrayList<>();

            // Each converted keyword gets a count of 0 and the current time as savedDate. These
            // values are not written back here.
            for (String unit : oldKeywords) {
                oldStoreKeywords.add(new BlockedKeyword(unit));
            }
            return oldStoreKeywords;
        }
    }

    public List<Article> filter(List<Article> postList) throws IOException {
        List<BlockedKeyword> keywords = load();

        // With no keywords, the caller's list instance is returned unchanged.
        if (keywords.isEmpty()) {
            return postList;
        }

        /*
         * 차단 키워드가 포함된 게시물 걸러내기
         */
        List<Article> result = new ArrayList<>();
        for (Article article : postList) {
            boolean isBlocked = false;

            for (BlockedKeyword unit : keywords) {
                // This is a case-sensitive substring test: keyword "coin" blocks the title
                // "bitcoin news". Because of the break, only the first matching keyword in list
                // order has its count raised.
                if (article.title.contains(unit.keyword)) {
                    ++unit.blockedCount;
                    isBlocked = true;
                    break;
                }
            }

            if (isBlocked) {
                Log.i("LURKER", "차단된 게시글 : " + article);
            } else {
                result.add(article);
            }
        }

        // The result is shorter only when at least one article was blocked, so counts are saved
        // only then. A save failure is logged and the filtered list is still returned.
        if (postList.size() > result.size()) {
            try {
                save(keywords);
            } catch (Exception e) {
                Log.e("LURKER", e.getMessage(), e);
            }
        }

        return result;
    }

    /**
     * A null list is stored as an empty string instead of serialized JSON.
     */
    public final void save(List<BlockedKeyword> keywords) throws IOException {
        String jsonData;

        if (keywords == null) {
            jsonData = "";
        } else {
            jsonData = mapper.writeValueAsString(keywords);
        }

        settings.putString(
                settings.getKey(R.string.pref_key_block_keywords),
                jsonData
        );
    }
}

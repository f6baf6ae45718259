package app.block;

import android.util.Log;

import app.article.Article;

import app.browser.AppPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils2;

/**
 * 작성자를 기준 설정으로 저장하고 읽기 위한 클래스
 */
public class BlockedAuthorStore {
    public final ObjectMapper mapper;
    public final AppPreferences settings;

    public BlockedAuthorStore(ObjectMapper mapper, AppPreferences settings) {
        this.mapper = mapper;
        this.settings = settings;
    }

    /**
     * Re-adding an equal author moves it to the end, so the list runs oldest first.
     */
    public void add(BlockedAuthor author) throws IOException {
        List<BlockedAuthor> users = load();

        if (users.remove(author)) {
            Log.d("LURKER", "저장된 차단 작성자가 중복되어 삭제됨 : " + author);
        }

        // At 30 or more entries the oldest is dropped before adding, so at most 30 are kept.
        if (users.size() >= 30) {
            Log.d("LURKER", "오래된 차단 작성자 삭제됨 : " + users.remove(0));
        }

        users.add(author);
        save(users);
    }

    /**
     * A missing or empty preference gives a new empty list; JSON that cannot be read throws
     * IOException.
     */
    public final List<BlockedAuthor> load() throws IOException {
        String blockJson = settings.getString(
            settings.getKey(R.string.pref_key_block_authors),
            null
        );

        if (StringUtils2.isEmpty(blockJson)) {
            return new ArrayList<>();
        }

        return mapper.readValue(blockJson, new BlockedAuthorListType(this));
    }

    /**
     * When no author matches siteId, postList itself is returned, not a copy.
     */
    public List<Article> filter(List<Article> postList, int siteId) throws IOException {
        List<BlockedAuthor> authors = load();
        List<BlockedAuthor> siteAuthors = new ArrayList<>();

        for (BlockedAuthor author : authors) {
            if (author.siteId == siteId) {
                siteAuthors.add(author);
            }
        }

        if (siteAuthors.isEmpty()) {
            return postList;
        }

        List<Article> result = new ArrayList<>();
        for (Article article : postList) {
            boolean isBlocked = false;
            for (BlockedAuthor author : siteAuthors) {
                // article.authorKey must be non-null or this comparison throws.
                if (article.siteId == author.siteId && article.authorKey.equals(author.authorKey)) {
                    isBlocked = true;
                    break;
                }
            }
            if (isBlocked) {
                Log.i("LURKER", "작성자 차단된 게시글 : " + article);
            } else {
                result.add(article);
            }
        }

        return result;
    }

    /**
     * A null list is stored as an empty string, which load reads back as an empty list.
     */
    public final void save(List<BlockedAuthor> blocks) throws IOException {
        String jsonData;

        if (blocks == null) {
            jsonData = "";
        } else {
            jsonData = mapper.writeValueAsString(blocks);
        }

        settings.putString(
            settings.getKey(R.string.pref_key_block_authors),
            jsonData
        );
    }
}

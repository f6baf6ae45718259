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
 * 게시물을 기준 설정으로 저장하고 읽기 위한 클래스
 */
public class BlockedArticleStore {
    public final ObjectMapper mapper;
    public final AppPreferences settings;

    public BlockedArticleStore(ObjectMapper mapper, AppPreferences settings) {
        this.mapper = mapper;
        this.settings = settings;
    }

    /**
     * Re-adding an equal entry moves it to the end, so the list runs oldest first.
     */
    public void add(BlockedArticle blockData) throws IOException {
        List<BlockedArticle> records = load();

        if (records.remove(blockData)) {
            Log.d("LURKER", "저장된 차단글이 중복되어 삭제됨 : " + blockData);
        }

        // When more than 30 are stored, the oldest one is dropped before adding, so at most 31 are
        // kept.
        if (records.size() > 30) {
            Log.d("LURKER", "오래된 차단글 삭제됨 : " + records.remove(0));
        }

        records.add(blockData);
        // The whole list is rewritten under one preference key on every add.
        String jsonData = mapper.writeValueAsString(records);
        settings.putString(
            settings.getKey(R.string.pref_key_block_articles),
            jsonData
        );
    }

    /**
     * A missing or empty preference gives a new empty list; JSON that cannot be read throws
     * IOException.
     */
    public final List<BlockedArticle> load() throws IOException {
        String blockJson = settings.getString(
            settings.getKey(R.string.pref_key_block_articles),
            null
        );
        if (StringUtils2.isEmpty(blockJson)) {
            return new ArrayList<>();
        }

        return mapper.readValue(blockJson, new BlockedArticleListType(this));
    }

    /**
     * When no block matches siteId, postList itself is returned, not a copy.
     */
    public List<Article> filter(List<Article> postList, int siteId) throws IOException {
        List<BlockedArticle> blocks = load();
        List<BlockedArticle> siteBlocks = new ArrayList<>();

        for (BlockedArticle block : blocks) {
            if (block.siteId == siteId) {
                siteBlocks.add(block);
            }
        }

        if (siteBlocks.isEmpty()) {
            return postList;
        }

        List<Article> result = new ArrayList<>();
        for (Article article : postList) {
            boolean isBlocked = false;
            for (BlockedArticle block : siteBlocks) {
                // blockKey must be non-null, and the rebuilt key must match it exactly.
                if (block.siteId == article.siteId && block.blockKey.equals(block.buildKey(article))) {
                    isBlocked = true;
                    break;
                }
            }

            if (isBlocked) {
                Log.i("LURKER", "차단글 : " + article);
            } else {
                result.add(article);
            }
        }

        return result;
    }
}

/*
 * Keeps a list of articles as one JSON string, with subclasses choosing where that string is read
 * and written. add reads the whole list, removes an equal article, trims the oldest entry, stamps
 * the time and writes the list back.
 */
package app.article;

import android.util.Log;

import app.browser.AppPreferences;
import util.StringUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 게시글 저장소.
 */
abstract public class ArticleStore {
    public final ObjectMapper mapper;
    public final AppPreferences preferences;

public ArticleStore(ObjectMapper mapper, AppPreferences preferences) {
    this.mapper = mapper;
    this.preferences = preferences;
}

public abstract String readJson();

public abstract void writeJson(String json);

/**
 * Duplicates go by Article.equals, so a re-added article moves to the end. At most one old entry
 * is dropped per call: 51 entries become 50, then 51 after adding.
 */
public void add(Article article) throws IOException {
    List<Article> list = this.readList();
    if (list.remove(article)) {
        Log.d("LURKER", "저장된 게시글이 중복되어 삭제됨 : " + article);
    }
    if (50 < list.size()) {
        Log.d("LURKER", "오래된 게시글 삭제됨 : " + list.remove(0));
    }
    article.timestamp = System.currentTimeMillis();
    list.add(article);
    this.writeList(list);
}

public List<Article> readList() throws IOException {
    String json = this.readJson();
    // No stored JSON reads as a new empty list, so add works on a first save.
    if (StringUtils.isEmpty(json)) {
        return new ArrayList<>();
    }
    return this.mapper.readValue(json, new ArticleListTypeReference());
}

public final void writeList(List<Article> list) throws IOException {
    // A null list is written as an empty string, which readList reads back as an empty list.
    this.writeJson((list == null) ? "" : this.mapper.writeValueAsString(list));
}
}

/*
 * Stores bookmarked articles as JSON in app preferences under the bookmarks key, passing null as
 * the default when nothing is stored yet.
 */
package app.article;

import app.browser.AppPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

/**
 * 게시글 북마크 저장소.
 */
public class BookmarkStore extends ArticleStore {
public BookmarkStore(ObjectMapper mapper, AppPreferences preferences) {
    super(mapper, preferences);
}

@Override
public String readJson() {
    return this.preferences.getString(this.preferences.getKey(R.string.pref_key_bookmarks), null);
}

@Override
public void writeJson(String json) {
    this.preferences.putString(this.preferences.getKey(R.string.pref_key_bookmarks), json);
}
}

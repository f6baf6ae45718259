/*
 * Stores viewed articles as JSON in app preferences under the history key, passing null as the
 * default when nothing is stored yet.
 */
package app.article;

import app.browser.AppPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

public class HistoryStore extends ArticleStore {
public HistoryStore(ObjectMapper mapper, AppPreferences preferences) {
    super(mapper, preferences);
}

@Override
public String readJson() {
    return this.preferences.getString(this.preferences.getKey(R.string.pref_key_history), null);
}

@Override
public void writeJson(String json) {
    this.preferences.putString(this.preferences.getKey(R.string.pref_key_history), json);
}
}

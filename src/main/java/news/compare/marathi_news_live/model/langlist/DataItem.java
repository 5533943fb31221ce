/*
 * Holds one language name from the "data" array, kept as the server sends it.
 */
package news.compare.marathi_news_live.model.langlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A media language of the state. */
@JsonObject
public class DataItem {
    @JsonField(name = "language")
    String language;

    public String getLanguage() {
        return language;
    }
}

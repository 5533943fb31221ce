/*
 * Holds one listed news item as parsed from JSON, with its id kept as a string. AddTest reads the
 * title of the first search hit to prove that a submitted story reached the server.
 */
package news.compare.marathi_news_live.model.newslist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A news item of a category or a search. */
@JsonObject
public class DataItem {
    @JsonField(name = "news_id")
    String newsId;

    @JsonField(name = "title")
    String title;

    @JsonField(name = "description")
    String description;

    @JsonField(name = "image")
    String image;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}

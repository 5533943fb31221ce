/*
 * LoganSquare maps each feed entry's keys onto these fields, and every value stays as the server's
 * raw text.
 */
package news.compare.marathi_news_live.model.feednews;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** One item of a media feed (feed.php). */
@JsonObject
public class DataItem {
    @JsonField(name = "title")
    String title;

    @JsonField(name = "description")
    String description;

    /**
     * The date is kept as the server's string; no parsing happens here.
     */
    @JsonField(name = "publish_date")
    String publishDate;

    @JsonField(name = "image")
    String image;

    @JsonField(name = "url")
    String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Adds the publishing medium's name, from key news_media_name, to the fields the feed news item
 * already holds, so each comparison row names its source alongside the story.
 */
package news.compare.marathi_news_live.model.newscompare;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** One medium's version of a news item: a feed item with the medium's name. */
@JsonObject
public class DataItem extends news.compare.marathi_news_live.model.feednews.DataItem {
    @JsonField(name = "news_media_name")
    String newsMediaName;

    public String getNewsMediaName() {
        return newsMediaName;
    }
}

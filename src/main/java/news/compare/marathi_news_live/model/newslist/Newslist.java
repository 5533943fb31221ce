/*
 * Wraps a parsed news list answer. AddTest parses a search reply into it and reads data.get(0),
 * which throws if the search found nothing.
 */
package news.compare.marathi_news_live.model.newslist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of news.php and search-news.php. */
@JsonObject
public class Newslist {
    @JsonField(name = "status")
    String status;

    @JsonField(name = "msg")
    String msg;

    @JsonField(name = "data")
    List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataItem> getData() {
        return data;
    }
}

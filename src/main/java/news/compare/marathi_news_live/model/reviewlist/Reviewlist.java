/*
 * Wraps a parsed review list answer: a status, a message and the reviews in server order.
 * MediaTest expects a review that was just sent to appear as the last row.
 */
package news.compare.marathi_news_live.model.reviewlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of news-review-list.php and review_list.php. */
@JsonObject
public class Reviewlist {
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

/*
 * LoganSquare fills this from the JSON answer: status and msg as text, the starting choices under
 * "default" and the media list under "data".
 */
package news.compare.marathi_news_live.model.brekingnews;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of feed-media.php (and news-media-list.php, which leaves out "default" and the categories). */
@JsonObject
public class Brekingnewscat {
    @JsonField(name = "status")
    String status;

    @JsonField(name = "msg")
    String msg;

    /**
     * Left null when the answer has no "default" key, so callers must check it before reading the
     * panel defaults.
     */
    @JsonField(name = "default")
    JsonMemberDefault jsonMemberDefault;

    @JsonField(name = "data")
    List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonMemberDefault getJsonMemberDefault() {
        return jsonMemberDefault;
    }

    public List<DataItem> getData() {
        return data;
    }
}

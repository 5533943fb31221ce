/*
 * LoganSquare parses the answer into a text status, a message and the list of languages in server
 * order.
 */
package news.compare.marathi_news_live.model.langlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of media-language.php. */
@JsonObject
public class Langlist {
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

/*
 * Carries the parsed answer for one media's details. Unlike the list answers, data holds a single
 * DataItem object, so the caller reads one record rather than indexing a list.
 */
package news.compare.marathi_news_live.model.mediadetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** Answer of media_detail.php. */
@JsonObject
public class Mediadetails {
    @JsonField(name = "status")
    String status;

    @JsonField(name = "msg")
    String msg;

    @JsonField(name = "data")
    DataItem data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataItem getData() {
        return data;
    }
}

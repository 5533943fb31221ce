/*
 * LoganSquare maps the "status" and "msg" keys of a JSON answer into these fields, and because
 * status is text, callers compare it with "true".
 */
package news.compare.marathi_news_live.model.addreviewmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** An answer that carries only its status and message. */
@JsonObject
public class Addreview {
    @JsonField(name = "status")
    String status;

    @JsonField(name = "msg")
    String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

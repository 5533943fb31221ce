/*
 * Carries the parsed signup answer: a status, a message and user records. AppTest.signup reads the
 * first record's user id, so an answer with an empty data list makes it throw.
 */
package news.compare.marathi_news_live.model.loginsignup;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of signup.php. */
@JsonObject
public class Loginset {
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

/*
 * Keeps only the "user_id" key of the signup answer's entry, and LoganSquare skips any other keys
 * when parsing.
 */
package news.compare.marathi_news_live.model.loginsignup;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The signed-up user. */
@JsonObject
public class DataItem {
    @JsonField(name = "user_id")
    String userId;

    public String getUserId() {
        return userId;
    }
}

/*
 * Four text values from the answer's "default" object: a medium and a category for the left side,
 * and the same pair for the right.
 */
package news.compare.marathi_news_live.model.brekingnews;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The media and categories that the two panels start with. */
@JsonObject
public class JsonMemberDefault {
    /**
     * Any key missing from the object leaves its field null.
     */
    @JsonField(name = "default_media_left")
    String defaultMediaLeft;

    @JsonField(name = "default_category_left")
    String defaultCategoryLeft;

    @JsonField(name = "default_media_right")
    String defaultMediaRight;

    @JsonField(name = "default_category_right")
    String defaultCategoryRight;

    public String getDefaultMediaLeft() {
        return defaultMediaLeft;
    }

    public String getDefaultCategoryLeft() {
        return defaultCategoryLeft;
    }

    public String getDefaultMediaRight() {
        return defaultMediaRight;
    }

    public String getDefaultCategoryRight() {
        return defaultCategoryRight;
    }
}

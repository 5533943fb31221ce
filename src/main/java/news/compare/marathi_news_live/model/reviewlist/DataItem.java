/*
 * Holds one review as parsed from JSON: the reviewer's name, the rating and the text. All three
 * are strings, so a star rating must be parsed before any arithmetic.
 */
package news.compare.marathi_news_live.model.reviewlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A review of a news item or a media. */
@JsonObject
public class DataItem {
    @JsonField(name = "name")
    String name;

    @JsonField(name = "rating")
    String rating;

    @JsonField(name = "review")
    String review;

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }
}

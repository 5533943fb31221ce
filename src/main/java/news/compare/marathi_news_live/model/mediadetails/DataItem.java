/*
 * Holds the details of one media as LoganSquare parses them from the JSON keys named on each
 * field. Every value stays a string, rating and review count included, and a key missing from the
 * answer leaves its field null.
 */
package news.compare.marathi_news_live.model.mediadetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The details of one media. */
@JsonObject
public class DataItem {
    @JsonField(name = "media_name")
    String mediaName;

    @JsonField(name = "image")
    String image;

    @JsonField(name = "about")
    String about;

    @JsonField(name = "rating")
    String rating;

    @JsonField(name = "total_review")
    String totalReview;

    public String getMediaName() {
        return mediaName;
    }

    public String getImage() {
        return image;
    }

    public String getAbout() {
        return about;
    }

    public String getRating() {
        return rating;
    }

    public String getTotalReview() {
        return totalReview;
    }
}

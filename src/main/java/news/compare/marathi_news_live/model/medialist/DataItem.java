/*
 * Holds one row of a media list as parsed from JSON, with the id and rating kept as strings.
 * MediaTest.names checks only the name that each bound row shows.
 */
package news.compare.marathi_news_live.model.medialist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A media of the media lists. */
@JsonObject
public class DataItem {
    @JsonField(name = "media_id")
    String mediaId;

    @JsonField(name = "media_name")
    String mediaName;

    @JsonField(name = "image")
    String image;

    @JsonField(name = "rating")
    String rating;

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }
}

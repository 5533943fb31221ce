/*
 * LoganSquare parses this from one entry of the "data" array, and the nested "category" array
 * becomes CategoryItem objects in the same order.
 */
package news.compare.marathi_news_live.model.brekingnews;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** A feed medium with its categories. */
@JsonObject
public class DataItem {
    @JsonField(name = "news_media_id")
    String newsMediaId;

    @JsonField(name = "news_media_name")
    String newsMediaName;

    /**
     * Left null when the medium has no "category" key in the answer.
     */
    @JsonField(name = "category")
    List<CategoryItem> category;

    public String getNewsMediaId() {
        return newsMediaId;
    }

    public String getNewsMediaName() {
        return newsMediaName;
    }

    public List<CategoryItem> getCategory() {
        return category;
    }
}

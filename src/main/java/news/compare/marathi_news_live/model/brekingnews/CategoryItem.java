/*
 * LoganSquare maps one entry of a medium's "category" array here, and both values stay as text,
 * the id included.
 */
package news.compare.marathi_news_live.model.brekingnews;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A news category of one feed medium. */
@JsonObject
public class CategoryItem {
    @JsonField(name = "category_id")
    String categoryId;

    @JsonField(name = "category_name")
    String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

/*
 * Pairs a category id with its name as parsed from JSON. AppTest.settings builds two of these from
 * a JSON literal and stores them in Hawk under NewsCategory.
 */
package news.compare.marathi_news_live.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A news category of the state; the main screen has one tab each. */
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

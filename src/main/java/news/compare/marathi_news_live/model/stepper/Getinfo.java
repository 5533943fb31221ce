/*
 * Wraps the parsed answer for a state's setup. Unlike the other answers, it carries no data list
 * but a Settings object and the category list, and each stays null when its key is missing.
 */
package news.compare.marathi_news_live.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** Answer of get_category.php. */
@JsonObject
public class Getinfo {
    @JsonField(name = "status")
    String status;

    @JsonField(name = "msg")
    String msg;

    @JsonField(name = "settings")
    Settings settings;

    @JsonField(name = "category")
    List<CategoryItem> category;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Settings getSettings() {
        return settings;
    }

    public List<CategoryItem> getCategory() {
        return category;
    }
}

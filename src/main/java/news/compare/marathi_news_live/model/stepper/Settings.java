/*
 * Holds a state's app settings parsed from JSON as strings. AppTest.settings stores matching
 * values in Hawk under keys such as Other and More3.
 */
package news.compare.marathi_news_live.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The app settings of a state. */
@JsonObject
public class Settings {
    /**
     * In the tests, Other picks the start screen: 0 gives the comparison lists and 2 gives the
     * media list.
     */
    @JsonField(name = "other")
    String other;

    @JsonField(name = "more2")
    String more2;

    /**
     * In NetworkJobsTest, a More3 value of demo stops a detail-row tap from opening the web page,
     * while live lets it open.
     */
    @JsonField(name = "more3")
    String more3;

    @JsonField(name = "ad_id1")
    String adId1;

    @JsonField(name = "ad_id2")
    String adId2;

    @JsonField(name = "ad_id3")
    String adId3;

    @JsonField(name = "declaration")
    String declaration;

    @JsonField(name = "email")
    String email;

    public String getOther() {
        return other;
    }

    public String getMore2() {
        return more2;
    }

    public String getMore3() {
        return more3;
    }

    public String getAdId1() {
        return adId1;
    }

    public String getAdId2() {
        return adId2;
    }

    public String getAdId3() {
        return adId3;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getEmail() {
        return email;
    }
}

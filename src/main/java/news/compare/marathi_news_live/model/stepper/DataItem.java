/*
 * Pairs a state id with its name, both as strings. The tests store 1 as StateID, except where they
 * provoke the server's unknown-state answer.
 */
package news.compare.marathi_news_live.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A state of the start screen. */
@JsonObject
public class DataItem {
    @JsonField(name = "state_id")
    String stateId;

    @JsonField(name = "state_name")
    String stateName;

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}

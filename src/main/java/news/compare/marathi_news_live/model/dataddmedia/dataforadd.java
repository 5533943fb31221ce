/*
 * Wraps a single name string, set once and read through getName.
 */
package news.compare.marathi_news_live.model.dataddmedia;

/** A media name that the user adds. */
public class dataforadd {
    String name;

    public dataforadd(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

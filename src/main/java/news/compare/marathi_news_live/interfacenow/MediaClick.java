/*
 * Lets a media list report which media was tapped, by its id string.
 */
package news.compare.marathi_news_live.interfacenow;

/** A tap on a media row. */
public interface MediaClick {
    void ClickMedia(String item);
}

/*
 * Lets adapters pass news ids, review requests and a whole feed list with its media back to the
 * host, which decides what each one does.
 */
package news.compare.marathi_news_live.interfacenow;

import java.util.List;

import news.compare.marathi_news_live.model.feednews.DataItem;

/** Clicks from the news and feed lists, handled by the screen that hosts them. */
public interface NewsClick {
    void Clicknews(String item);

    void ClickReview(String item, boolean type, String Titles);

    void Clicknewsfeed(List<DataItem> item, String mediaid, String medianame);

    void showfbnew();
}

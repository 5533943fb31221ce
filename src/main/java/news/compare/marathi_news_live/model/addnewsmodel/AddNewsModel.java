/*
 * Plain holder of four strings fixed at construction and read only through getters, so an item
 * cannot change once it is built.
 */
package news.compare.marathi_news_live.model.addnewsmodel;

/** A news item that the user adds; the list is sent to add-news.php as JSON. */
public class AddNewsModel {
    /**
     * The fields are package-private; outside the package they are read only through the getters.
     */
    String newstitel, newsdisc, newsmedianame, imgfile;

    public AddNewsModel(String newstitel, String newsdisc, String newsmedianame, String imgfile) {
        this.newstitel = newstitel;
        this.newsdisc = newsdisc;
        this.newsmedianame = newsmedianame;
        this.imgfile = imgfile;
    }

    public String getNewstitel() {
        return newstitel;
    }

    public String getNewsdisc() {
        return newsdisc;
    }

    public String getNewsmedianame() {
        return newsmedianame;
    }

    public String getImgfile() {
        return imgfile;
    }
}

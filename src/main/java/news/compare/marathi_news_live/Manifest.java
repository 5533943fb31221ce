/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package news.compare.marathi_news_live;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "news.compare.marathi_news_live.permission.C2D_MESSAGE";
    }
}

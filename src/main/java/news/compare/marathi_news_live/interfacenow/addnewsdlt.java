/*
 * The owner removes the item from its own list, and the index is only valid against that list's
 * current order.
 */
package news.compare.marathi_news_live.interfacenow;

/** Delete of an added news row, by its index. */
public interface addnewsdlt {
    void Addnewsdlt(int position);
}

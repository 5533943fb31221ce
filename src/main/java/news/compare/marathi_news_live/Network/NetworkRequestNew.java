/*
 * Used by every screen shown for its RestApi calls. The Subscription it returns is discarded by
 * those callers.
 */
package news.compare.marathi_news_live.Network;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs a RestApi call on a background scheduler and hands its result or error to the callers'
 * actions on the main thread.
 */
public class NetworkRequestNew {

    public static <T> Subscription performAsyncRequest(Observable<T> observable, Action1<? super T> onAction,
                                                       Action1<Throwable> onError) {
        // subscribeOn moves the request to the io pool. observeOn delivers both actions on the
        // main thread, so they may update views and show toasts.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAction, onError);
    }
}

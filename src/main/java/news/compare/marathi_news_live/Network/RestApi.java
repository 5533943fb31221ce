/*
 * Declares the server endpoints as Retrofit methods. Each method posts its map as a form-encoded
 * body to a path relative to the builder's base URL and emits the raw response body as a single
 * String, leaving parsing to the caller. Instances come from RestApiBuilder or DemoApiBuilder,
 * which register the string converter and the RxJava call adapter that these return types need.
 */
package news.compare.marathi_news_live.Network;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RestApi {

    /**
     * Each key and value in params becomes one form field. A null map, or a null key or value
     * inside it, makes Retrofit fail the request instead of sending it.
     */
    @POST("media.php")
    @FormUrlEncoded
    Observable<String> getmedia(@FieldMap Map<String, String> params);

    @POST("add-media.php")
    @FormUrlEncoded
    Observable<String> getJSON(@FieldMap Map<String, String> params);

    @POST("get_category.php")
    @FormUrlEncoded
    Observable<String> getinfo(@FieldMap Map<String, String> params);

    @POST("feed-media.php")
    @FormUrlEncoded
    Observable<String> getfeedcat(@FieldMap Map<String, String> params);

    @POST("feed.php")
    @FormUrlEncoded
    Observable<String> getfeednews(@FieldMap Map<String, String> params);

    @POST("media-by-langauage.php")
    @FormUrlEncoded
    Observable<String> getselctedmedia(@FieldMap Map<String, String> params);

    @POST("media_detail.php")
    @FormUrlEncoded
    Observable<String> getmediadetails(@FieldMap Map<String, String> params);

    @POST("search-news.php")
    @FormUrlEncoded
    Observable<String> searchnewslist(@FieldMap Map<String, String> params);

    @POST("media-language.php")
    @FormUrlEncoded
    Observable<String> langlist(@FieldMap Map<String, String> params);

    @POST("news.php")
    @FormUrlEncoded
    Observable<String> getnewslist(@FieldMap Map<String, String> params);

    @POST("news-media-list.php ")
    @FormUrlEncoded
    Observable<String> getmedialist(@FieldMap Map<String, String> params);

    @POST("news-detail.php")
    @FormUrlEncoded
    Observable<String> getnewscompare(@FieldMap Map<String, String> params);

    @POST("state-language.php")
    @FormUrlEncoded
    Observable<String> statelist(@FieldMap Map<String, String> params);

    /**
     * Like every method here, the request content depends only on the map the caller builds, so
     * the field names the server expects must be supplied by the caller.
     */
    @POST("one-signal.php")
    @FormUrlEncoded
    Observable<String> setonesignel(@FieldMap Map<String, String> params);

    @POST("signup.php")
    @FormUrlEncoded
    Observable<String> setlogin(@FieldMap Map<String, String> params);

    @POST("add_media_review.php")
    @FormUrlEncoded
    Observable<String> addreview(@FieldMap Map<String, String> params);

    @POST("review_list.php")
    @FormUrlEncoded
    Observable<String> getreviewlist(@FieldMap Map<String, String> params);

    @POST("add_news_review.php")
    @FormUrlEncoded
    Observable<String> addreviewnews(@FieldMap Map<String, String> params);

    @POST("news-review-list.php")
    @FormUrlEncoded
    Observable<String> getreviewlistnews(@FieldMap Map<String, String> params);

    @POST("add-news.php")
    @FormUrlEncoded
    Observable<String> addnews(@FieldMap Map<String, String> params);
}

/*
 * Builds the RestApi service used for the live server. It works the same way as DemoApiBuilder,
 * but its base URL defaults to the production address when newsapp.api.url is unset. Each request
 * carries a Basic Authorization header built from StepperActivity's static username and password.
 */
package news.compare.marathi_news_live.Network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import news.compare.marathi_news_live.StepperActivity;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RestApiBuilder {

    private static final String SERVER_URL = System.getProperty("newsapp.api.url", "https://newsapp.example/api/");

    public static RestApi buildRetrofitService() {
        //Basic Auth
        OkHttpClient httpClient = new OkHttpClient();
        // The same five-minute limits apply to both connecting and reading a response.
        httpClient = httpClient.newBuilder().readTimeout(5, TimeUnit.MINUTES).connectTimeout(5,
                TimeUnit.MINUTES).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // header() replaces any Authorization value already on the request, so no second
                // header is added. The credentials are looked up each time a request is sent.
                Request.Builder builder = request.newBuilder().header("Authorization", Credentials.basic
                        (StepperActivity.username, StepperActivity.password));
                request = builder.build();
                return chain.proceed(request);
            }
        }).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .client(httpClient)
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(RestApi.class);
    }
}

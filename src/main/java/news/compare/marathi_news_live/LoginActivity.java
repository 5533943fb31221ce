/*
 * Signs the user in with a Google account, then registers that account with the app's own server.
 * The sign-in button starts Google's sign-in activity, and onActivityResult passes the matching
 * result to handleSignInResult, which copies the account fields into this activity and calls
 * loginnow. loginnow sends them encrypted through restApi.setlogin; on status "true" it saves the
 * returned user id and profile data in Hawk, then returns to MainActivity. The Google client and
 * restApi must be built in onCreate before a tap can reach signIn.
 */
package news.compare.marathi_news_live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.loginsignup.Loginset;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener  {
    /**
     * Request code that ties the sign-in activity's result back to onActivityResult; both sides
     * use this field.
     */
    private int RC_SIGN_IN = 100;
    private GoogleSignInOptions gso;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set by handleSignInResult and read by loginnow, so they hold the last successful account.
     */
    String personName,personEmail,personId;
    Uri personPhoto;
    Loginset loginset;
    private RestApi restApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        ImageView cincel=findViewById(R.id.cancel);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // The close icon returns to MainActivity with "islogin" set to "yes", the same extra a
        // successful login sends, while the back button sends "no".
        cincel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                intent.putExtra("islogin","yes");
                startActivity(intent);
                finish();
            }
        });
        if (Hawk.get("More3").equals(getString(R.string.flag))){
            restApi= DemoApiBuilder.buildRetrofitService();
        }else {
            restApi= RestApiBuilder.buildRetrofitService();
        }
        // Requesting email is what lets getEmail return a value later; the auto-managed client
        // connects and disconnects with this activity and reports unresolved failures to
        // onConnectionFailed, which does nothing.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    private void handleSignInResult(GoogleSignInResult result) {
        // A cancelled or failed sign-in only shows a toast, and the screen stays open for another
        // try.
        if (result.isSuccess()) {

            Toast.makeText(this, "LOADING...", Toast.LENGTH_SHORT).show();
            GoogleSignInAccount acct = result.getSignInAccount();
            personName = acct.getDisplayName();
            personEmail = acct.getEmail();
            personId = acct.getId();
            personPhoto = acct.getPhotoUrl();
            loginnow();

        }else{
            Toast.makeText(this, "Please Try Again Letter. ", Toast.LENGTH_SHORT).show();
        }

    }
    public void loginnow(){
        Andyutil.showCustomProgressDialog(this,"Processing...",false);
        Map<String, String> params = new HashMap();
        try {
            params.put("name", CryptoHelper.encrypt(personName));
            params.put("email", CryptoHelper.encrypt(personEmail));
            params.put("signup", CryptoHelper.encrypt(personId));
            // String concatenation turns a missing photo Uri into the text "null", which is then
            // encrypted and sent.
            params.put("image", CryptoHelper.encrypt(personPhoto+""));
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        NetworkRequestNew.performAsyncRequest(restApi.setlogin(params), (data) -> {

            try {
                loginset = LoganSquare.parse(data, Loginset.class);
                if (loginset.getStatus().equals("true")) {

                    // The user id comes from the first element of the response's data list, while
                    // the saved name, email and photo come from the Google account.
                    Hawk.put("user_id",loginset.getData().get(0).getUserId());
                    Hawk.put("name",personName);
                    Hawk.put("email",personEmail);
                    Hawk.put("image",personPhoto+"");
                    Toast.makeText(LoginActivity.this, "Login Success", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                    intent.putExtra("islogin","yes");
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, loginset.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Andyutil.removeCustomProgressDialog();

            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
                System.out.println(e.toString());
            }
        }, error -> {

            Andyutil.removeCustomProgressDialog();

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go to super only.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started with
        // "islogin" set to "no".
        super.onBackPressed();
        Intent intent=new Intent(LoginActivity.this,MainActivity.class);
        intent.putExtra("islogin","no");
        startActivity(intent);
        finish();
    }

}

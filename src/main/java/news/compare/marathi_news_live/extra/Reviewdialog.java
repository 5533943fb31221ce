/*
 * Builds the review dialog in code and drives its submit flow. The submit button checks the
 * rating, shows Andyutil's shared progress dialog, encrypts each field with CryptoHelper and hands
 * the map to the caller's Send, whose Observable runs through NetworkRequestNew. Both the success
 * and the error callbacks remove the progress dialog. Only a "true" status closes the review
 * dialog and shows the server's message in an alert, so after a refusal the user can change the
 * review and send it again.
 */
package news.compare.marathi_news_live.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import news.compare.marathi_news_live.MainActivity;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.addreviewmodel.Addreview;
import rx.Observable;

/**
 * The review dialog of NewsCompare and MediaDetails (layout rating_dialog, as BrekingNewsDetail
 * shows it): a star is required, then the review is sent and the server's message shown.
 */
public class Reviewdialog {

    /** The request that sends the review's fields. */
    public interface Send {
        /**
         * Each screen picks its own endpoint, while the dialog always builds the same fields.
         */
        Observable<String> send(Map<String, String> params);
    }

    /** The review goes out with the app, the item (idKey: id), the user, the rating and the text. */
    public static void show(Activity activity, String title, String details, String idKey, String id, Send send) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rating_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.titel)).setText(title);
        ((TextView) dialog.findViewById(R.id.request)).setText(details);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingBar);
        EditText review = dialog.findViewById(R.id.Review);
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Any value below 1 stops here, such as 0 when no star was touched.
            if (ratingbar.getRating() < 1) {
                Toast.makeText(activity, "Plase Select Star for Review. ", Toast.LENGTH_SHORT).show();
                return;
            }
            Andyutil.showCustomProgressDialog(activity, "Review Submitting...", false);
            Map<String, String> params = new HashMap<>();
            try {
                params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
                params.put(idKey, CryptoHelper.encrypt(id));
                params.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
                // The float rating is cut to an int before sending, so 3.5 stars go out as "3".
                params.put("rating", CryptoHelper.encrypt((int) ratingbar.getRating() + ""));
                params.put("review", CryptoHelper.encrypt(review.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetworkRequestNew.performAsyncRequest(send.send(params), (data) -> {
                try {
                    Addreview addreview = LoganSquare.parse(data, Addreview.class);
                    // The status arrives as the text "true", not as a JSON boolean, so it is
                    // compared as a string.
                    if (addreview.getStatus().equals("true")) {
                        dialog.dismiss();
                        new AlertDialog.Builder(activity).setMessage(addreview.getMsg()).setPositiveButton("Ok", null).show();
                    } else {
                        Toast.makeText(activity, addreview.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Toast.makeText(activity, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }
                // Runs after either outcome, including a parse failure, so the progress dialog
                // never stays up.
                Andyutil.removeCustomProgressDialog();
            }, error -> {
                Toast.makeText(activity, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            });
        });
        dialog.show();
    }
}

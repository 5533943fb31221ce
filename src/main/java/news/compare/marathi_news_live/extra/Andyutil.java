/*
 * Holds one static progress dialog shared by every screen, plus a share helper. Showing a dialog
 * always removes the earlier one first, and removing it also clears the reference.
 */
package news.compare.marathi_news_live.extra;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

/** Shared helpers: one progress dialog at a time, and sharing a title with its link. */
public class Andyutil {
    private static ProgressDialog progressDialog;

    public static void showCustomProgressDialog(Context context, String message, boolean cancelable) {
        // Dismisses any dialog still showing, so two loads never stack two dialogs and the older
        // one is never left without a reference.
        removeCustomProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void removeCustomProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException e) {
            // its window went with the activity that showed it
        }
        // Cleared even when dismiss threw, so the next show never touches a dead window.
        progressDialog = null;
    }

    public static void shareapp(Context context, String title, String url) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}

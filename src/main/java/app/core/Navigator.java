/*
 * Opens a topic's learn-more page: it formats the topic into a URL string resource and launches a
 * view intent for it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bitpit.launcher.R;

public final class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    public void openLearnMore(int topic) {
        Uri page = Uri.parse(context.getString(R.string.learn_more_url, topic));
        // NEW_TASK allows the start from a context that is not an activity; with no app to handle
        // the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

package app.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.data.DataRepository;
import app.models.Image;
import app.prefs.PrefsHelper;

/**
 * App-wide actions: the favourites rebuilt from the stored like flags, and the links and shares
 * that the drawer and the About screen offer.
 */
public final class AppActions {
    /**
     * AboutTest expects exactly this address, and the privacy-policy link sits under it.
     */
    public static final String WEBSITE = "https://apps.example";

    /**
     * Rebuilds the favourites from the "<name>_boolean" like flags, in catalogue order.
     */
    public static void syncFavorites() {
        // Needs DataRepository.load to have set the instance first.
        DataRepository repository = DataRepository.instance;
        // Cleared first so unliked images drop out; the result follows catalogue order, not the
        // order of likes.
        repository.favorites.clear();
        for (Image image : repository.images) {
            if (PrefsHelper.getBooleanPref(image.getName() + "_boolean", false)) {
                repository.favorites.add(image);
            }
        }
    }

    public static void onAboutActionClicked(Activity activity) {
        view(activity, WEBSITE);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        // The market scheme needs a store app; without one, view only logs.
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void showMoreApps(Activity activity) {
        view(activity, "market://search?q=pub:Lanmelia");
    }

    // With no app for the link the exception is only logged, as on the About screen.
    private static void view(Activity activity, String url) {
        try {
            // Only a missing handler is caught; any other failure still propagates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows one image card: a label taken from the image's category name, the picture fetched from
 * Firebase Storage through a download URL, a like button whose state is stored per image in
 * preferences, and a click that opens the full view. The image field must be set before
 * onViewCreated runs; if it is null, the view stays empty and no listeners are wired.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.actions.AppActions;
import app.models.Image;
import app.prefs.PrefsHelper;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lanmelia.imagenesdehumor.R;

import java.util.Objects;

public class ImageSliderFragment extends Fragment {
    public Image image;
    public FirebaseStorage storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep this instance across configuration changes
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The storage instance is fetched again on every view creation.
        storage = FirebaseStorage.getInstance();
        RelativeLayout cardView = view.findViewById(R.id.image_slider);
        ImageView imageView = view.findViewById(com.karumi.dexter.R.id.image);
        // With no image, no text, picture, like state or click listener is set.
        if (image != null) {
            ((TextView) view.findViewById(R.id.image_name)).setText(image.getCategory().getName());
            String pathname = image.getName();
            // Setup Google storage
            String bucket = "gs://" + Objects.requireNonNull(getActivity()).getResources().getString(R.string.google_storage_bucket) + "/" + getActivity().getPackageName();
            // The file is looked up as a child, named by the image name, of the bucket path built
            // above.
            StorageReference gsReference = storage.getReferenceFromUrl(bucket).child(pathname);
            try {
                // The download URL is fetched asynchronously and delivered on the main thread,
                // where ImageLoadListener hands it to Glide; the catch covers only exceptions
                // thrown while starting the request.
                gsReference.getDownloadUrl().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImageLoadListener(this, imageView));
            } catch (Exception e) {
                e.printStackTrace();
            }

            LikeButton likeButton = view.findViewById(R.id.like_button);
            // The like state is kept under the image name plus a suffix, e.g. an image named
            // cat.jpg uses the key cat.jpg_boolean; it defaults to false.
            likeButton.setLiked(PrefsHelper.getBooleanPref(image.getName() + "_boolean", false));
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Stores the button's current state rather than a constant, then syncs, so the
                    // sync runs after the new value is written.
                    PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.isLiked());
                    AppActions.syncFavorites();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.isLiked());
                    AppActions.syncFavorites();
                }
            });

            // The listener reads the fragment's image at click time, not when it is attached.
            cardView.setOnClickListener(new OpenImageClickListener(this));
        }
    }
}

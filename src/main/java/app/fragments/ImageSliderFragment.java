package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.AppActions;
import app.model.Image;

import b.n.a.k_2;

import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.R;

import d.f.b.b.n.l_2;

import java.util.Objects;

/**
 * Shows one image from cloud storage with its category name and a like toggle tied to favorites.
 */
public class ImageSliderFragment extends Fragment {
    public Image image;
    public d.f.d.a0.c_2 storage;

    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // keep this instance across configuration changes
        C = true;
        k_2 fragmentManager = t;
        if (fragmentManager != null) {
            // Registration is skipped once the manager's d0 check returns true.
            if (!fragmentManager.d0()) {
                fragmentManager.G.b_4.add(this);
            }
        } else {
            D = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        storage = d.f.d.a0.c_2.a();
        RelativeLayout cardView = view.findViewById(R.id.image_slider);
        ImageView imageView = view.findViewById(com.karumi.dexter.R.id.image);
        // Without an image, nothing is bound and the card has no click listener.
        if (image != null) {
            ((TextView) view.findViewById(R.id.image_name)).setText(image.getCategory().getName());
            String pathname = image.getPath();
            // Setup Google storage
            String bucket = "gs://" + Objects.requireNonNull(f()).getResources().getString(R.string.google_storage_bucket) + "/" + f().getPackageName();
            d.f.d.a0.i_2 gsReference = storage.c(bucket).i(pathname);
            // Only errors thrown while starting the URL request are caught; listener failures are
            // not.
            try {
                gsReference.m().g(l_2.a, new ImageLoadListener(this, imageView));
            } catch (Exception e) {
                e.printStackTrace();
            }

            LikeButton likeButton = view.findViewById(R.id.like_button);
            // The liked state is stored under the image path plus "_boolean", defaulting to false;
            // both callbacks write the same key.
            likeButton.setLiked(d.i.e.a_2.a(image.getPath() + "_boolean", false));
            likeButton.setOnLikeListener(new d.i.d_2() {
                @Override
                public void a(LikeButton likeButton) {
                    // Stores the button's current state and then syncs favorites, so the favorites
                    // list follows the stored flag.
                    d.i.e.a_2.e(image.getPath() + "_boolean", likeButton.o);
                    AppActions.syncFavorites();
                }

                @Override
                public void b(LikeButton likeButton) {
                    d.i.e.a_2.e(image.getPath() + "_boolean", likeButton.o);
                    AppActions.syncFavorites();
                }
            });

            cardView.setOnClickListener(new OpenImageClickListener(this));
        }
    }
}

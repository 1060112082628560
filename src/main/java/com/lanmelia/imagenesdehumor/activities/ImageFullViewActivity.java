/*
 * Shows one image full screen with a slide-up options panel for like, wallpaper, save and share.
 * onCreate reads a Serializable Image from a Bundle extra and shows its category name and stored
 * like state. It then requests the file's download URL from Firebase Storage, and the success
 * listener, which is given this activity, receives that URL on the main thread. The options panel
 * starts collapsed. The up arrow, whose clicks go to ToggleInfoClickListener, appears only once
 * the download request has been started. collapse and expand are static height animations that
 * work on any view, and rotateArrow turns an arrow between 0 and 180 degrees; all three run for
 * 500 ms.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.R;

import app.ads.AdManager;
import app.models.Image;
import app.prefs.PrefsHelper;
import app.ui.listeners.BackPressClickListener;
import app.ui.listeners.ImageLoadSuccessListener;
import app.ui.listeners.LikeButtonListener;
import app.ui.listeners.SetWallpaperClickListener;
import app.ui.listeners.ShareImageClickListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.ToggleInfoClickListener;

public class ImageFullViewActivity extends AppCompatActivity {

    @BindView(R.id.slide_view)
    public RelativeLayout relativeLayout;
    @BindView(R.id.tv_category_name)
    public TextView categoryName;
    @BindView(R.id.selected_image)
    public PhotoView backgroundImage;
    @BindView(R.id.up_arrow)
    public ImageView upArrow;
    @BindView(R.id.back_arrow)
    public ImageView backArrow;
    @BindView(R.id.like_button)
    public LikeButton likeButton;
    @BindView(R.id.btn_set_as)
    public RelativeLayout setWallpaper;
    @BindView(R.id.btn_save)
    public RelativeLayout save;
    @BindView(R.id.btn_share)
    public RelativeLayout share;

    /**
     * Default FirebaseStorage instance, set in onCreate before any reference is built.
     */
    public FirebaseStorage storage;

    @BindView(R.id.adView)
    public RelativeLayout adView;
    /**
     * The image on screen. It stays null when the extra, its bundle or the "image" entry is
     * missing, and in that case no download is requested.
     */
    public Image image;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_view);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since adView is null until it is bound.
        AdManager.loadBannerAd(this, adView);
        AdManager.countAndShowInterstitial();

        // Collapsing relative layout i.e slide up options
        collapse(relativeLayout);

        // Instantiating Google storage
        storage = FirebaseStorage.getInstance();

        // Getting Image Model
        if (getIntent().hasExtra("model_image")) {
            Bundle bundle = getIntent().getBundleExtra("model_image");
            // getBundleExtra returns null when the extra holds something other than a Bundle, so
            // the extra check alone is not enough.
            if (bundle != null) {
                image = (Image) bundle.getSerializable("image");
                if (image != null) {
                    categoryName.setText(image.getCategory().getName());
                    // Like state is stored per image under the image name plus "_boolean"; for
                    // example, "cat.jpg" is read from "cat.jpg_boolean". It defaults to false when
                    // no value is stored.
                    likeButton.setLiked(PrefsHelper.getBooleanPref(image.getName() + "_boolean", false));
                }
            }
        }
        // Hidden first and made visible only after the download request below has been started
        // without an exception. With no image, or if building the request throws, the arrow stays
        // hidden.
        upArrow.setVisibility(View.GONE);
        if (image != null) {
            // Loading Image from Google Storage
            String fileName = image.getName();
            String bucket = "gs://" + getApplicationContext().getResources().getString(R.string.google_storage_bucket) + "/" + getApplicationContext().getPackageName();
            StorageReference reference = storage.getReferenceFromUrl(bucket).child(fileName);
            try {
                Task<Uri> downloadUrl = reference.getDownloadUrl();
                ImageLoadSuccessListener successListener = new ImageLoadSuccessListener(this);
                // MAIN_THREAD runs the listener on the UI thread so it can update views. Only
                // exceptions thrown while building the request reach the catch; a failure of the
                // task itself arrives later and does not.
                downloadUrl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

                upArrow.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Click handler on up_arrow to view the layout with options
        upArrow.setOnClickListener(new ToggleInfoClickListener(this));

        likeButton.setOnLikeListener(new LikeButtonListener(this));

        backArrow.setOnClickListener(new BackPressClickListener(this));

        setWallpaper.setOnClickListener(new SetWallpaperClickListener(this));

        save.setOnClickListener(new StoragePermissionClickListener(this));

        share.setOnClickListener(new ShareImageClickListener(this));
    }

    /*
     * Add Collapse and Expand animations
     * Function "collapse" to collapse the layout and it's static
     * Function "expand" to expand the layout and it's static
     * */
    public static void collapse(final View view) {
        // Taken from the last measure pass, before the animation starts shrinking the view.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                // On the last frame the view is set to GONE instead of getting height 0. Earlier
                // frames shrink the height linearly: a 200 px view at interpolatedTime 0.25 gets
                // 200 - 50 = 150 px.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // true tells the framework that this animation changes the view's layout bounds.
                return true;
            }
        };

        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static void expand(final View view) {
        // Measures the view to learn the full height it will grow to.
        view.measure(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int height = view.getMeasuredHeight();

        // Starts from one pixel, so the view grows from almost nothing once it is made visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                // On the last frame the height becomes WRAP_CONTENT, so the view follows later
                // changes in its content's size. Earlier frames scale the measured height: 300 px
                // at 0.5 gives 150.
                params.height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int) (height * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public final void rotateArrow(ImageView view, boolean isExpanded) {
        // Both values are overwritten by the branch below.
        int fromDegrees = 0, toDegrees = 0;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the arrow at its end angle once the animation finishes, instead of
        // snapping back.
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        // When expanded, the arrow turns from 0 to 180 degrees; when collapsed, it turns from 180
        // back to 0.
        if (isExpanded) {
            fromDegrees = 0;
            toDegrees = 180;
        } else {
            fromDegrees = 180;
            toDegrees = 0;
        }
        // The pivot is 0.5 of the view's own width and height, so the arrow turns about its
        // centre.
        final RotateAnimation rotate =
                new RotateAnimation(
                        fromDegrees,
                        toDegrees,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        animationSet.addAnimation(rotate);
        animationSet.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        view.startAnimation(animationSet);
    }
}

/*
 * Binds images to rows that show the image's category name, the picture and a like button. Binding
 * looks up the image in Firebase Storage and passes its download URL to ImageLoadListener. The
 * row's ImageClickListener opens the full view, and LikeStateListener stores like changes.
 * updateItems swaps in a new list and redraws every row.
 */
package app.ui.lists;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.R;

import app.models.Image;
import app.prefs.PrefsHelper;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    public List<Image> images;
    public FirebaseStorage storage;
    public Activity activity;

    public ImageAdapter(Activity activity, List<Image> images) {
        this.activity = activity;
        this.images = images;
        this.storage = FirebaseStorage.getInstance();
    }
    // Create a ViewHolder
    public class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView nameView;
        public LikeButton likeButton;

        public ImageViewHolder(View itemView) {
            super(itemView);

            // Find views
            nameView = itemView.findViewById(R.id.image_name);
            imageView = itemView.findViewById(R.id.image_slider);
            likeButton = itemView.findViewById(R.id.like_button);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_layout,parent,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // Get data at the position to bind data on the view
        Image image = images.get(position);

        // The label shows the category's name, not the image's own name.
        holder.nameView.setText(image.getCategory().getName());

        String imageName = image.getName();

        StringBuilder bucketUrl = new StringBuilder("gs://")
                .append(activity.getResources().getString(R.string.google_storage_bucket))
                .append("/")
                .append(activity.getPackageName());
        StorageReference storageRef = storage.getReferenceFromUrl(bucketUrl.toString());
        StorageReference imageReference = storageRef.child(imageName);

        try {
            imageReference.getDownloadUrl().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImageLoadListener(this, holder));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        holder.imageView.setOnClickListener(new ImageClickListener(this, image));
        // The liked state lives in a boolean preference keyed by the image name plus "_boolean",
        // the same key LikeStateListener writes. A like made in one row therefore shows again
        // whenever that image is bound, and images with no saved state default to not liked.
        holder.likeButton.setLiked(PrefsHelper.getBooleanPref(image.getName() + "_boolean", false));
        holder.likeButton.setOnLikeListener(new LikeStateListener(this, image));
    }

    /**
     * Shows the given list from now on.
     */
    public void updateItems(List<Image> images) {
        this.images = images;
        // Redraws all rows, since no finer change information is kept; the old list is simply
        // dropped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are reused only for the same position.
        return i;
    }
}

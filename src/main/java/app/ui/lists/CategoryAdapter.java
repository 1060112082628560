/*
 * Binds a list of categories to circular-image rows that show the name, the item count and a
 * background picture. Binding resolves the category's first image in Firebase Storage and hands
 * the download URL to CategoryImageLoadListener, which loads it into the row on the main thread. A
 * CategoryClickListener on each row opens the category detail screen. Both listeners reach the
 * activity through the adapter's field.
 */
package app.ui.lists;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lanmelia.imagenesdehumor.R;

import app.models.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public List<Category> categories;
    public FirebaseStorage storage;
    /**
     * Supplies resources and the package name here, and both listener classes read it to load
     * images and start activities.
     */
    public Activity activity;

    public CategoryAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
        this.storage = FirebaseStorage.getInstance();
    }
    // Create a ViewHolder
    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public CircularImageView backgroundView;
        public TextView titleView;
        public TextView countView;
        public CategoryViewHolder(View itemView) {
            super(itemView);

            // Find views
            titleView = itemView.findViewById(R.id.tv_category_name);
            countView = itemView.findViewById(R.id.tv_item_count);
            backgroundView = itemView.findViewById(R.id.background_image);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_circled_categories,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Get data at the position to bind data on the view
        Category category = categories.get(position);

        holder.titleView.setText(category.getName());
        holder.countView.setText(Integer.toString(category.getItemCount()));

        // Only the first image is shown, so every category needs a non-empty image list or get(0)
        // throws.
        String image = category.getImages().get(0).getName();

        StringBuilder bucketUrl = new StringBuilder("gs://")
                .append(activity.getResources().getString(R.string.google_storage_bucket))
                .append("/")
                .append(activity.getPackageName());
        StorageReference storageRef = storage.getReferenceFromUrl(bucketUrl.toString());
        StorageReference imageReference = storageRef.child(image);

        // The download URL arrives asynchronously, and the listener runs on the main thread
        // because it touches views. Exceptions thrown while registering are only printed.
        try {
            imageReference.getDownloadUrl().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CategoryImageLoadListener(this, holder));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        holder.backgroundView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}

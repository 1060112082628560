package app.ui.lists;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lanmelia.imagenesdehumor.R;

import app.models.Category;
import app.models.Image;

import d.f.b.b.n.l_2;

import java.util.List;

/**
 * Binds categories to circular tiles showing the name, the item count and the first image as
 * background.
 */
public class CategoryAdapter extends RecyclerView.d_2 {

    public List<Category> categories;
    public d.f.d.a0.c_2 storage;
    public Activity activity;

    public CategoryAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
        this.storage = d.f.d.a0.c_2.a();
    }
    // Create a ViewHolder
    public class CategoryViewHolder extends RecyclerView.z
    {
        public CircularImageView backgroundView;
        public TextView titleView;
        public TextView countView;
        public CategoryViewHolder(View itemView) {
            super(itemView);

            // Find views
            titleView = (TextView) itemView.findViewById(R.id.tv_category_name);
            countView = (TextView) itemView.findViewById(R.id.tv_item_count);
            backgroundView = (CircularImageView) itemView.findViewById(R.id.background_image);
        }
    }


    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_circled_categories,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void d(RecyclerView.z viewHolder, final int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Get data at the position to bind data on the view
        Category category = categories.get(position);

        holder.titleView.setText(category.getName());
        holder.countView.setText(Integer.toString(category.getItemCount()));

        // Throws when a category has no images, since the first one is always read.
        String image = ((Image) category.getImages().get(0)).getName();

        StringBuilder bucketUrl = new StringBuilder("gs://")
                .append(activity.getResources().getString(R.string.google_storage_bucket))
                .append("/")
                .append(activity.getPackageName());
        d.f.d.a0.i_2 storageRef = storage.c(bucketUrl.toString());
        d.f.d.a0.i_2 httpsReference = storageRef.i(image);

        // Failures starting the URL lookup are only logged, leaving the tile without a background.
        try {
            httpsReference.m().g(l_2.a, new CategoryImageLoadListener(this, holder));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A new listener is set on each bind so a recycled holder carries the current position.
        holder.backgroundView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int a() {
        return categories.size();
    }

    /**
     * Ids and view types both equal the position, so every row is a distinct id and type and
     * holders are never shared across positions.
     */
    @Override
    public long b(int i) {
        return i;
    }

    @Override
    public int c(int i) {
        return i;
    }
}

package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.data.DataRepository;
import app.models.Category;
import app.ui.lists.CategoryAdapter;

import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Grid of all categories, refilled from the repository each time onResume runs.
 */
public class CategoryFragment extends Fragment {
    public View rootView;
    public ArrayList<Category> categories;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused, so the layout is inflated only once per
        // instance.
        if (this.rootView == null) this.rootView = inflater.inflate(R.layout.fragment_category, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling the same list the adapter holds, rather than replacing it, keeps the adapter
        // bound to current data.
        categories.clear();
        categories.addAll(DataRepository.instance.categoryStore.getCategories());
        // notify the adapter that its data changed
        adapter.notifyDataSetChanged();
        // Sets the toolbar title; throws if the activity or its bar is missing.
        Objects.requireNonNull(((MainActivity) Objects.requireNonNull(getActivity())).getSupportActionBar())
                .setTitle(getString(R.string.categories_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list is created with the adapter, so an adapter kept from an earlier view still
        // shows the list that onResume refills.
        if (recyclerView == null || adapter == null) {
            categories = new ArrayList<>();
            adapter = new CategoryAdapter(getActivity(), categories);
            // here Three is the number of columns
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView = view.findViewById(R.id.rv_category);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ((SimpleItemAnimator) Objects.requireNonNull(this.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(adapter);
        }
    }

}

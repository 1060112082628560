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
import app.models.Image;
import app.ui.lists.ImageAdapter;

import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Grid of favorite images; the list is copied from the repository on each onResume.
 */
public class FavoriteFragment extends Fragment {
    public View rootView;
    public ArrayList<Image> favorites;
    public ImageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the view exists; without an adapter the refresh is skipped and only the
        // title is set.
        if (adapter != null) {
            // A fresh copy is handed to the adapter so later repository changes do not alter the
            // shown list.
            favorites = new ArrayList<>();
            favorites.addAll(DataRepository.instance.favorites);
            adapter.updateItems(favorites);
        }
        Objects.requireNonNull(((MainActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(getString(R.string.fav_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is rebuilt on every view creation, so onResume always refreshes the current one.
        favorites = new ArrayList<>();
        adapter = new ImageAdapter(getActivity(), favorites);
        // here Three is the number of columns
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }
}

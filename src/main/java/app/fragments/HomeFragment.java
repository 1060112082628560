/*
 * Builds the home screen: onViewCreated copies the repository's categories and images into new
 * lists, feeds the images to a carousel pager and the categories to a horizontal list, and wires
 * the view-categories button to a ViewCategoriesClickListener that holds this fragment. onResume
 * only sets the action bar title. Both lists are snapshots taken when the view is created, so
 * repository changes appear only after the view is created again.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.data.DataRepository;
import app.models.Category;
import app.models.Image;
import app.ui.lists.CategoryAdapter;
import app.ui.lists.ImagePagerAdapter;

import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.MainActivity;
import com.lanmelia.imagenesdehumor.viewpager.CarouselViewPager;

import java.util.ArrayList;
import java.util.Objects;

public class HomeFragment extends Fragment {

    /**
     * Replaced with fresh copies on every onViewCreated; the adapters keep references to these
     * lists.
     */
    public ArrayList<Category> categories;
    public ArrayList<Image> images;
    public ImagePagerAdapter carouselAdapter;
    public CarouselViewPager carouselViewPager;
    public CategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on every call and none is cached, so onViewCreated rebuilds both
        // adapters each time.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the fragment attached to a MainActivity that has a support action bar; otherwise
        // the cast or requireNonNull throws.
        Objects.requireNonNull(((MainActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle(getString(R.string.home_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        categories = new ArrayList<>();
        images = new ArrayList<>();

        // Copies the elements at this moment; later changes in the repository do not reach these
        // lists.
        categories.addAll(DataRepository.instance.categoryStore.getCategories());
        images.addAll(DataRepository.instance.images);
        // Uses getChildFragmentManager(), unlike the category adapter, which takes getActivity().
        carouselAdapter = new ImagePagerAdapter(getChildFragmentManager(), images);

        carouselViewPager = view.findViewById(R.id.carousal_view_pager);
        carouselViewPager.setAdapter(carouselAdapter);
        carouselViewPager.setAnimationEnabled(true);
        carouselViewPager.setFadeEnabled(true);
        carouselViewPager.setFadeFactor(0.6f);

        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // The false argument keeps the layout unreversed, so the first category sits at the start
        // of the row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(categoryAdapter);

        view.findViewById(R.id.view_categories).setOnClickListener(new ViewCategoriesClickListener(this));
    }

}

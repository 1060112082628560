package app.fragments;

import android.view.View;

import com.lanmelia.imagenesdehumor.activities.MainActivity;

import java.util.Objects;

public final class ViewCategoriesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ViewCategoriesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
         // Selects the first page of the activity's pager; both calls need the fragment attached
         // to a MainActivity, otherwise requireNonNull throws.
         HomeFragment homeFragment = fragment;
         ((MainActivity) Objects.requireNonNull(homeFragment.getActivity())).viewPager.setCurrentItem(0);
         ((MainActivity) Objects.requireNonNull(homeFragment.getActivity())).viewPager.arrowScroll(66);
    }
}

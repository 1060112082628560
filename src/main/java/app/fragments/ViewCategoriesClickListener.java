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
         // Moves the activity's pager from the first page to the next, the categories (an arrow
         // scroll would only move the focus while the page holds a focusable view); both calls
         // need the fragment attached to a MainActivity, otherwise requireNonNull throws.
         ((MainActivity) Objects.requireNonNull(fragment.getActivity())).viewPager.setCurrentItem(0);
         ((MainActivity) Objects.requireNonNull(fragment.getActivity())).viewPager.setCurrentItem(1);
    }
}

package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.ImageSliderFragment;
import app.models.Image;

import java.util.ArrayList;

/**
 * Pager of image slider fragments, built on a saved-state pager adapter that resumes only the
 * current fragment.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Image> images;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<Image> images) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    // Items for the pager
    @Override
    public int getCount() {
        // A null list is treated as empty.
        return images == null ? 0 : images.size();
    }

    // Get description for top tabbar
    @Override
    public CharSequence getPageTitle(int position){
        return images.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        ImageSliderFragment fragment = new ImageSliderFragment();
        fragment.image = images.get(position);

        return fragment;
    }

    // for ViewPager
    @Override
    public int getItemPosition(Object object) {
        // update all pages
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }
}

package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.n.a.j_2;
import b.n.a.s;

import app.fragments.ImageSliderFragment;
import app.models.Image;

import java.util.ArrayList;

/**
 * Pager of image slider fragments, built on a saved-state pager adapter with behaviour flag 1.
 */
public class ImagePagerAdapter extends s {
    public ArrayList<Image> images;

    public ImagePagerAdapter(j_2 fm, ArrayList<Image> images) {
        super(fm, 1);
        this.images = images;
    }

    // Items for the pager
    @Override
    public int c() {
        // A null list is treated as empty.
        return images == null ? 0 : images.size();
    }

    // Get description for top tabbar
    @Override
    public CharSequence e(int position){
        return images.get(position).getName();
    }

    @Override
    public Object f(ViewGroup container, int position) {
        // A fragment already created for this position is reused.
        if(f.size() > position) {
            Fragment f = (Fragment) this.f.get(position);
            if(f != null) {
                return f;
            }
        }

        if(d_5 == null) {
            d_5 = b_4.a();
        }
        ImageSliderFragment fragment = new ImageSliderFragment();
        fragment.image = images.get(position);

        // Restores saved state for this position, which is only allowed before the fragment is
        // added.
        if(e.size() > position) {
            Fragment.d_2 fss = (Fragment.d_2) this.e.get(position);
            if(fss != null) {
                if (fragment.t != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                fragment.d_5 = fss.c;
            }
        }

        // Pads the fragment list with nulls so set(position) is in range.
        while (f.size() <= position) {
            f.add(null);
        }
        fragment.a0(false);

        if(c == 0) {
            fragment.d0(false);
        }
        f.set(position, fragment);
        d_5.e(container.getId(), fragment, null, 1);

        // With behaviour 1, new pages are capped at STARTED until they become primary.
        if(c == 1) {
            d_5.g(fragment, b.q.d_2.b_2.STARTED);
        }

        return fragment;
    }

    // for ViewPager
    @Override
    public int d(Object object) {
        // update all pages
        return -2;
    }

    @Override
    public boolean g(View view, Object object) {
        return ((Fragment)object).H == view;
    }
}

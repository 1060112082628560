package app.ui.lists;

import androidx.fragment.app.Fragment;

import b.n.a.j_2;
import b.n.a.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab adapter whose fragments and titles lists must stay the same length and order.
 */
public class TabPagerAdapter extends q {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(j_2 fm){
        super(fm, 1);
    }

    @Override
    public int c() {
        // The tab count comes from fragments only, so a missing title throws in e().
        return fragments.size();
    }

    @Override
    public CharSequence e(int position) {
        return titles.get(position);
    }
}

/*
 * Opens CategoryDetailActivity for the clicked row and passes the row's list position as the
 * "category_id" extra, rather than any id taken from the category itself.
 */
package app.ui.lists;

import android.content.Intent;
import android.view.View;

import com.lanmelia.imagenesdehumor.activities.CategoryDetailActivity;

public final class CategoryClickListener implements View.OnClickListener {
  public final CategoryAdapter adapter;
  public final int position;

  public CategoryClickListener(CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public final void onClick(View v) {
    Intent intent = new Intent(adapter.activity, CategoryDetailActivity.class);
    intent.putExtra("category_id", position);
    adapter.activity.startActivity(intent);
  }
}

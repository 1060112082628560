/*
 * Parses the bundled JSON catalogue into a new repository, publishes it as the shared instance,
 * and then rebuilds its favourites from the stored like flags. Each category keeps its own image
 * list, and the flat images list is those lists joined in file order, so both hold the same Image
 * objects.
 */
package app.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.actions.AppActions;
import app.models.Category;
import app.models.Image;

/**
 * The catalogue, read from assets/catalogue.json: categories in file order, all images, and the
 * liked ones.
 */
public class DataRepository {
    public static DataRepository instance;

    public final CategoryStore categoryStore = new CategoryStore();
    public final List<Image> images = new ArrayList<>();
    public final List<Image> favorites = new ArrayList<>();

    public static class CategoryStore {
        private final List<Category> categories = new ArrayList<>();

        public List<Category> getCategories() {
            return categories;
        }
    }

    public static void load(Context context) {
        DataRepository repository = new DataRepository();
        try (InputStream in = context.getAssets().open("catalogue.json")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in 4096-byte chunks until read returns -1, so the whole file is in
            // memory before JSON parsing starts.
            for (int read; (read = in.read(buffer)) != -1; ) text.write(buffer, 0, read);
            JSONArray categories = new JSONObject(text.toString("UTF-8")).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject entry = categories.getJSONObject(i);
                Category category = new Category(entry.getString("name"));
                JSONArray names = entry.getJSONArray("images");
                for (int j = 0; j < names.length(); j++) {
                    category.getImages().add(new Image(names.getString(j), category));
                }
                repository.categoryStore.categories.add(category);
                repository.images.addAll(category.getImages());
            }
        } catch (IOException | JSONException e) {
            // An unreadable file, malformed JSON or a missing key ends loading with an unchecked
            // exception, and instance is left unchanged.
            throw new IllegalStateException("Cannot read the catalogue", e);
        }
        // Published only after parsing succeeds, and before syncFavorites, which reads the static
        // instance.
        instance = repository;
        AppActions.syncFavorites();
    }
}

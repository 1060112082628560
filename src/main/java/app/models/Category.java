/*
 * A named group whose image list is handed out live: the catalogue loader adds to it directly, and
 * the item count follows its size.
 */
package app.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of images.
 */
public class Category implements Serializable {
    private final String name;
    private final List<Image> images = new ArrayList<>();

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getItemCount() {
        return images.size();
    }

    public List<Image> getImages() {
        return images;
    }
}

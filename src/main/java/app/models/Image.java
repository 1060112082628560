package app.models;

import java.io.Serializable;

/**
 * One image: its object name in the storage bucket, which also keys its like flag, and its
 * category.
 */
public class Image implements Serializable {
    private final String name;
    /**
     * Serializing an Image also writes its category and every image in that category.
     */
    private final Category category;

    public Image(String name, Category category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }
}

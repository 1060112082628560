// Stand-in for the Firebase Storage client and server (not served by any registry).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for a Firebase Storage object reference (see FirebaseStorage): a path inside the
 * folder that the "storage.root" system property names.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path + "/" + name);
    }

    /**
     * Succeeds with the object's URI where it exists, and fails where it does not.
     */
    public Task<Uri> getDownloadUrl() {
        File file = new File(System.getProperty("storage.root", "storage"), path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        // Returns a file URI, not the client's https URL.
        return Tasks.forResult(Uri.fromFile(file));
    }
}

// Stand-in for the Firebase Storage client and server (not served by any registry).
package com.google.firebase.storage;

/**
 * Stand-in for the Firebase Storage client and its server, which no registry serves: a bucket
 * "gs://bucket/path" is the folder bucket/path under the folder named by the system property
 * "storage.root" (the build sets it to stubs/storage).
 */
public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    /**
     * Takes a "gs://bucket/path" URL; anything else is refused as the client refuses it.
     */
    public StorageReference getReferenceFromUrl(String url) {
        // Unlike the client, https download URLs throw here.
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// URL: " + url);
        }
        return new StorageReference(url.substring("gs://".length()));
    }
}

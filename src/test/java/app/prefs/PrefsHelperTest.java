/*
 * Checks two PrefsHelper helpers by example: which HTTP method names count as writes, and the
 * path-and-query string built from an OkHttp URL.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.HttpUrl;

import org.junit.Test;

public class PrefsHelperTest {
    @Test
    public void onlyGetAndHeadAreNotWrites() {
        assertFalse(PrefsHelper.isWriteMethod("GET"));
        assertFalse(PrefsHelper.isWriteMethod("HEAD"));
        assertTrue(PrefsHelper.isWriteMethod("POST"));
        // The comparison is case-sensitive, so lowercase get is treated as a write.
        assertTrue(PrefsHelper.isWriteMethod("get"));
    }

    @Test
    public void theQueryFollowsThePathOnlyWhenThereIsOne() {
        assertEquals("/a/b?x=1&y=%20", PrefsHelper.buildUrlWithQuery(HttpUrl.parse("https://h.example/a/b?x=1&y=%20")));
        // With no query, no question mark is added.
        assertEquals("/a", PrefsHelper.buildUrlWithQuery(HttpUrl.parse("https://h.example/a")));
    }
}

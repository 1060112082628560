// Stand-in for the like button library (not served by any registry).
package d.i;

import com.like.LikeButton;

/**
 * Stand-in for the like button library's listener (see com.like.LikeButton), under the name its
 * callers write.
 */
public interface d_2 {
    /** The button became liked. */
    void a(LikeButton likeButton);

    /** The button became unliked. */
    void b(LikeButton likeButton);
}

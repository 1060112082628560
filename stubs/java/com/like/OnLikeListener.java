// Stand-in for the like button library (not served by any registry).
package com.like;

/**
 * Stand-in for the like button library's listener (see com.like.LikeButton).
 */
public interface OnLikeListener {
    /** The button became liked. */
    void liked(LikeButton likeButton);

    /** The button became unliked. */
    void unLiked(LikeButton likeButton);
}

/*
 * Request for the cache action, paged by book_id, chapter_id and page.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class CacheDataRequest extends ApiRequest {
    public CacheDataRequest(Context context, int bookId, int chapterId, int page) {
        super(context, "cache", "book_id", bookId, "chapter_id", chapterId, "page", page);
    }
}

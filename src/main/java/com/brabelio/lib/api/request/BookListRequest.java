/*
 * Request for the books action, filtered by cid.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class BookListRequest extends ApiRequest {
    public BookListRequest(Context context, int cid) {
        super(context, "books", "cid", cid);
    }
}

/*
 * Hands the URI to startActivity without a try, so when no app matches, the
 * ActivityNotFoundException reaches the caller.
 */
package com.lornerex.rootchecker.pro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkUtils {

    /** Opens the address in whatever app views it. */
    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

// Stand-in for Matisse (not served by Maven Central): only what this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

/** Starts the system picker for the chosen kinds of files. */
public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** The picked files come back to the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        // Only the first type in the set is sent. Matisse filters its picker by every type in the
        // set.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeTypes.iterator().next().type)
                .addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Click handler that opens a mail composer through ACTION_SENDTO with a fixed address and subject,
 * then calls DialogManager.setOptOut for the activity.
 */
package com.valtatro.maker.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class FeedbackListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FeedbackListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The address and subject are URI-encoded so that the spaces and colon in the subject
        // survive inside the mailto query.
        this.activity.startActivity(new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + Uri.encode("feedback@mail.example") + "?subject=" + Uri.encode("Lock Screen Password: Feedback"))));
        DialogManager.setOptOut(this.activity);
    }
}

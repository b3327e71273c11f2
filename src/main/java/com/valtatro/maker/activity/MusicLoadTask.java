/*
 * Loads the device music list off the UI thread while a progress dialog is shown. doInBackground
 * fills the activity's musicList and picks the first track as selected, or sets musicPath to
 * "record" when the list is empty. onPostExecute dismisses the dialog, then shows the list, loads
 * the selected track and refreshes the options menu, or with an empty list shows a toast.
 */
package com.valtatro.maker.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

public final class MusicLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Created in onPreExecute, so onPostExecute depends on that having run first.
     */
    ProgressDialog progressDialog = null;

    final ActivityEditMusical activity;

    public MusicLoadTask(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setTitle("Please wait");
        this.progressDialog.setMessage("Loading music...");
        this.progressDialog.show();
    }

    public final Void doInBackground(Void... params) {
        this.activity.musicList = ActivityEditMusical.loadMusicList(this.activity);
        if (this.activity.musicList.size() > 0) {
            this.activity.selectedTrack = this.activity.musicList.get(0);
            this.activity.musicPath = this.activity.selectedTrack.path;
        } else {
            this.activity.musicPath = "record";
        }

        return null;
    }

    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        if (!this.activity.musicPath.equals("record")) {
            ActivityEditMusical.showMusicList(this.activity);
            ActivityEditMusical.loadSelectedTrack(this.activity);
            this.activity.supportInvalidateOptionsMenu();
        } else if (this.activity.musicList.size() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
        }

    }
}

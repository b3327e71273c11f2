/*
 * Lets the user pick photos from three lists: a horizontal strip of folders, a three-column grid
 * of photos, and a horizontal tray of the photos already chosen that the header shows or hides.
 * Each adapter gets its own listener object built around this activity. onResume rebinds the count
 * and both photo lists to app.selectedImages each time the screen returns. The done item shows a
 * loaded interstitial first, or otherwise calls onDoneClicked, which needs at least three photos
 * before it opens ActivityEditPhoto.
 */
package com.valtatro.maker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.adapter.AlbumAdapter;
import com.valtatro.maker.adapter.EditPhotoAdapter;
import com.valtatro.maker.adapter.FolderAdapter;
import com.valtatro.maker.util.AdsUtils;
import com.valtatro.maker.view.SlideState;
import com.valtatro.maker.view.SlideStateListener;
import com.videoslideshow.videomaker.photovideomaker.R;

public class ActivitySelectionPhoto extends AppCompatActivity implements View.OnClickListener {
    FolderAdapter adapter;
    EditPhotoAdapter selectedAdapter;
    MyApplication app;
    TextView countText;
    ImageView arrowIcon;
    /**
     * The id of the last options item chosen, stored before the done check.
     */
    int menuItemId;
    InterstitialAd interstitialAd;
    /**
     * The selected-photos RecyclerView; onClick switches it between VISIBLE and GONE.
     */
    View tray;
    /**
     * Told EXPANDED or COLLAPSED on each toggle of the tray.
     */
    SlideStateListener trayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_photo);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        app = MyApplication.getInstance();
        // The folder strip, photo grid and tray each get a listener holding this activity, so
        // events in one list can update the activity's views.
        AlbumAdapter albumAdapter = new AlbumAdapter(this);
        albumAdapter.listener = new SelectionRefreshListener(this);
        adapter = new FolderAdapter(this);
        adapter.listener = new SelectionCountListener(this);
        selectedAdapter = new EditPhotoAdapter(this);
        selectedAdapter.listener = new SelectionCountRefreshListener(this);
        RecyclerView albums = (RecyclerView) findViewById(R.id.rvAlbum);
        albums.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albums.setAdapter(albumAdapter);
        RecyclerView images = (RecyclerView) findViewById(R.id.rvImageAlbum);
        // Photos are laid out three per row.
        images.setLayoutManager(new GridLayoutManager(this, 3));
        images.setAdapter(adapter);
        RecyclerView selected = (RecyclerView) findViewById(R.id.rvSelectedImages);
        selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selected.setAdapter(selectedAdapter);
        tray = selected;
        countText = (TextView) findViewById(R.id.tvImageCount);
        arrowIcon = (ImageView) findViewById(R.id.ivArrow);
        findViewById(R.id.llTrayHeader).setOnClickListener(this);
        // SheetStateListener gets this activity twice, once as the owner and once as the click
        // handler.
        trayListener = new SheetStateListener(this, this);
        // The interstitial uses the ad unit id from resources; its listener holds this activity so
        // it can react to ad events.
        interstitialAd = AdsUtils.createInterstitialAd(this, getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new SelectionDoneAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview's exit unwinds to the main screen
        if (MyApplication.isExitRequested) {
            // finish() followed by return keeps the rest of onResume from touching the views of a
            // closing screen.
            finish();
            return;
        }
        // Reset on every resume, so coming back to this screen always leaves isEditEnabled false.
        app.isEditEnabled = false;
        // The count and both adapters are refreshed on each resume so they match
        // app.selectedImages as it is now.
        countText.setText(String.valueOf(app.selectedImages.size()));
        adapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    /** The tray header opens or closes the tray of selected photos. */
    @Override
    public void onClick(View view) {
        // INVISIBLE also counts as closed. Example: tray GONE gives open true, so the tray becomes
        // VISIBLE and the listener gets EXPANDED; a second tap gives GONE and COLLAPSED.
        boolean open = tray.getVisibility() != View.VISIBLE;
        tray.setVisibility(open ? View.VISIBLE : View.GONE);
        trayListener.onSlideStateChanged(open ? SlideState.EXPANDED : SlideState.COLLAPSED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_done) {
            // When no ad has loaded yet, the done action runs at once instead of waiting for one.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                onDoneClicked();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so listener classes in this package can load the next ad with a fresh AdRequest.
     */
    static void requestNewInterstitial(ActivitySelectionPhoto activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void onDoneClicked() {
        // Example: with 2 photos chosen a toast asks for more and nothing opens; with 3 or more
        // ActivityEditPhoto starts.
        if (app.selectedImages.size() < 3) {
            Toast.makeText(this, R.string.select_more_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ActivityEditPhoto.class));
    }
}

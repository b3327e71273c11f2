package com.valtatro.maker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.valtatro.maker.adapter.GalleryAdapter;
import com.valtatro.maker.util.BitmapScaler;
import com.valtatro.maker.util.FilterFactory;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class ActivityEditorPhoto extends AppCompatActivity {
    public static ArrayList<Bitmap> previewBitmaps = new ArrayList<Bitmap>();
    Bitmap photo;
    // The photo with the chosen filter (filter 0 leaves it as it is)
    Bitmap filtered;
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_photo);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("IMAGE_SOURCE"));
        photoView = (ImageView) findViewById(R.id.ivEditPhoto);
        photoView.setImageBitmap(photo);
        filtered = photo;
        // The 12 previews: each filter on a small thumbnail
        Bitmap thumb = BitmapScaler.scaleBitmap(photo, 120, 120);
        previewBitmaps.clear();
        for (int i = 0; i < 12; i++) {
            previewBitmaps.add(applyFilter(thumb, i));
        }
        RecyclerView gallery = (RecyclerView) findViewById(R.id.rvFilters);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gallery.setAdapter(new GalleryAdapter(this));
    }

    final Bitmap applyFilter(Bitmap source, int filter) {
        GPUImage renderer = new GPUImage(this);
        renderer.setImage(source);
        renderer.setFilter(FilterFactory.createFilter(this, filter));
        return renderer.getBitmapWithFilterApplied();
    }

    /** A tapped preview shows its filter on the photo. */
    public final void showFilter(int filter) {
        filtered = applyFilter(photo, filter);
        photoView.setImageBitmap(filtered);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.item_save).setTitle(R.string.save);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            saveImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Writes the photo with the chosen filter and returns its path to the caller (request 1111). */
    final void saveImage() {
        FileUtils.tempDir.mkdirs();
        File file = new File(FileUtils.tempDir, "edit_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            filtered.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("IMAGE_SOURCE", file.getPath()));
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Lets the user pick one device image as a theme background and hands it on to ThemeApplyActivity.
 * onCreate binds the layout and builds a three-column grid with an empty adapter. It then loads
 * images once storage permission is granted, either at once or after the runtime request answers
 * in onRequestPermissionsResult. Loaded images reach the adapter through a main-thread handler. A
 * tap on a cell only records mSelectedImage; the next button refuses to continue until it is set,
 * and both buttons finish the activity.
 */
package com.lorvavex.mirotapp.app.csmenu.theme;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.Folder;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.Image;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.ImageFileLoader;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.ImageLoaderListener;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityThemePickerBinding;
import com.lorvavex.mirotapp.util.app.ui.VerticalSpacingItemDecoration;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ThemePickerActivity extends BaseActivity  implements View.OnClickListener
{
    ActivityThemePickerBinding mBinding;

    /**
     * Only one of these three views is visible at a time: showLoading shows the grid or the
     * spinner, and showEmpty shows the empty message alone.
     */
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private TextView mEmptyTextView;

    private ImageFileLoader mImageLoader;

    /**
     * Request code given to requestPermissions in IsPermision; onRequestPermissionsResult acts
     * only on this value.
     */
    private final int PERMISSION_REQ_CODE = 225;
    /**
     * Checked and requested as one batch by IsPermision.
     */
    private String[] permisionlist = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private ImageListAdapter mAdapter;
    /**
     * Kept so initRecycler can remove the previous decoration before adding a new one; without
     * that, each extra call would stack another spacing decoration.
     */
    private RecyclerView.ItemDecoration mItemDecoration = null;
    /**
     * Bound to the main looper; runOnUiIfAvailable posts the loader's results through it.
     */
    private Handler mMainThread = new Handler(Looper.getMainLooper());

    /**
     * Set by the adapter's click callback. It stays null until a cell is tapped, and the next
     * button will not continue while it is null.
     */
    private Image mSelectedImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_theme_picker);

        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.relBack).setOnClickListener(this);
        findViewById(R.id.relNext).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.rv_content);
        mProgressBar = findViewById(R.id.progress_bar);
        mEmptyTextView = findViewById(R.id.tv_empty_images);

        this.mImageLoader = new ImageFileLoader(this);
        mImageLoader.abortLoadImages();

        // The adapter must exist before getData runs, because the loader callback writes into
        // mAdapter.
        initRecycler();
        getDataWithPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.relNext:
                if (mSelectedImage == null)
                {
                    CommonUtil.showToast(this, R.string.select);
                    return;
                }
                // The Image is stored as an extra, so it must implement Serializable or Parcelable
                // for this putExtra call to resolve.
                Intent intent = new Intent(this, ThemeApplyActivity.class);
                intent.putExtra("THEME_IMAGE", mSelectedImage);
                startActivity(intent);
                // Finishing removes the picker from the back stack, so going back from
                // ThemeApplyActivity does not return here.
                finish();
                break;
            case R.id.relBack:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            // Reached after the system dialog started by IsPermision closes. A grant loads the
            // images; a refusal shows the storage explanation and closes the screen.
            case PERMISSION_REQ_CODE: {
                try {
                    // An interrupted request (empty results) or a single denial sets bSuccess to false.
                    boolean bSuccess = grantResults.length > 0;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            bSuccess = false;
                        }
                    }
                    if (bSuccess) {
                        getData();
                    } else {
                        Toast.makeText(this, getText(R.string.permission_storage_desc), Toast.LENGTH_LONG).show();
                        finish();
                    }
                } catch (Exception e) {
                }
            }
            break;
        }
    }

    /**
     * With true the grid is shown and the spinner hidden; with false it is the reverse. The empty
     * message is hidden either way.
     */
    public void showLoading(boolean visible) {
        mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        mEmptyTextView.setVisibility(View.GONE);
    }

    public void showEmpty() {
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.VISIBLE);
    }

    private void getDataWithPermission()
    {
        // Storage access is checked once at creation; when it is already granted, images load
        // without a prompt.
        int readImagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readImagePermission == PackageManager.PERMISSION_GRANTED)
        {
            getData();
        }
        else
        {
            IsPermision();
        }
    }

    private void getData()
    {
        this.mImageLoader.loadDeviceImages(false, false, false, new ArrayList<>(),
                new ImageLoaderListener() {
                    @Override
                    public void onImageLoaded(List<Image> images, List<Folder> folders) {
                        // The adapter is changed only on the main thread, whatever thread delivers
                        // the callback.
                        runOnUiIfAvailable(() -> {
                            // A null list keeps whatever the adapter already held, but
                            // notifyDataSetChanged still runs.
                            if (images != null) {
                                mAdapter.setImages(images);
                            }
                            mAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });
    }

    private boolean IsPermision() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // As soon as any entry is denied, the whole list is requested and false is returned.
            // The user's answer arrives later in onRequestPermissionsResult, not through this
            // return value.
            for (String permission : permisionlist) {
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(permisionlist, PERMISSION_REQ_CODE);
                    return false;
                }
            }
            return true;
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    private void runOnUiIfAvailable(Runnable runnable) {

        // This always posts, even when called on the main thread, so the runnable runs on a later
        // pass of the loop rather than at once.
        mMainThread.post(() -> {
            runnable.run();
        });
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        if (mItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new VerticalSpacingItemDecoration(CommonUtil.dpToPx(this, 4));
        mRecyclerView.addItemDecoration(mItemDecoration);

        // Starts with an empty list; getData fills it once images are loaded.
        this.mAdapter = new ImageListAdapter(this, R.layout.item_theme_image, new ArrayList<>());
        this.mAdapter.setAdapterListener(new ImageListAdapter.AdapterListener() {
            @Override
            public void onClick(int position, Image image) {
                // The last tap wins. A tap only records the choice; nothing moves on until the
                // next button is pressed.
                mSelectedImage = image;
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setAdapter(this.mAdapter);
    }
}

/*
 * RecyclerView adapter that shows Image thumbnails with single selection. It works directly on the
 * caller's list. Clicking a row clears every is_select flag, sets the clicked one, reports the row
 * to the AdapterListener, and rebinds all rows so only that row shows its check mark.
 */
package com.lorvavex.mirotapp.app.csmenu.theme;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.Image;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_ITEM_LIST = 0;
    private final int VIEW_PROG = 1;
    /**
     * This is the caller's list itself, not a copy, so changes here are seen by the caller and the
     * reverse.
     */
    private ArrayList<Image> mLstInfo;
    private Context mContext;
    public boolean bDeleMode = false;
    public boolean bTotDelete = false;


    public ImageListAdapter(Context context, int resource, ArrayList<Image> objects) {
        mLstInfo = objects;
        mContext = context;

    }

    @Override
    public int getItemCount() {
        return mLstInfo.size();
    }

    /**
     * Replaces the contents in place but does not notify, so the caller must refresh the adapter
     * afterwards.
     */
    public void setImages(List<Image> images) {
        mLstInfo.clear();
        mLstInfo.addAll(images);
    }

    // Inflates the view and returns a ListItemViewHolder or ProgressViewHolder by passing the view to it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The view type decides which layout and holder are built: the image row, or the progress
        // row.
        if (viewType == VIEW_ITEM_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_image, parent, false);
            viewHolder = new ListItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Image gridItem = mLstInfo.get(position);
        if (holder instanceof ListItemViewHolder) {
            ((ListItemViewHolder) holder).bindItem(gridItem, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        Image item;
        int position;

        public ListItemViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Stores the bound item and position, then reads the row again from mLstInfo by position.
         * Any exception during binding is logged, and the row may then be left partly bound.
         */
        public void bindItem(Image item, final int position) {
            this.item = item;
            this.position = position;
            try {
                Image data = mLstInfo.get(position);
                if (data != null) {
                    ImageView imageView = view.findViewById(R.id.iv_photo);
                    CommonUtil.loadImage(mContext, imageView, 0, data.getPath());

                    ImageView ivCheck = view.findViewById(R.id.iv_check);

                    // The check mark is visible only for the selected item.
                    if (data.isIs_select())
                        ivCheck.setVisibility(View.VISIBLE);
                    else
                        ivCheck.setVisibility(View.GONE);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every flag before setting the clicked one, so at most one
                            // item stays selected. Example: tapping row 2 after row 0 clears row
                            // 0.
                            for (int i = 0; i < mLstInfo.size(); i++) {
                                mLstInfo.get(i).setIs_select(false);
                            }

                            mLstInfo.get(position).setIs_select(true);

                            // The listener is optional; with none set, the selection still
                            // changes.
                            if (mListener != null)
                                mListener.onClick(position, mLstInfo.get(position));

                            // Redraws every row so the previously checked row hides its mark.
                            ImageListAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            } catch (Exception exception) {
                LogW.log(ListItemViewHolder.this, exception);
            }
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        View view;
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            this.view = view;
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Callback that receives the clicked position and its item.
     */
    interface AdapterListener {
        void onClick(int position, Image item);

        void onLoadMore();
    }

    private AdapterListener mListener;

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }
}

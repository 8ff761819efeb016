/*
 * Binds image paths to square grid cells and tracks the selection by writing straight into the
 * selected-path list the caller passed in. It calls the listener after every addition or removal.
 * Both lists are held by reference, so the owner refills or reads them and then asks for a
 * refresh. Each bind rebuilds the cell's image at a size worked out once from the screen width. A
 * selection mark appears only when more than one pick is allowed.
 */
package com.velnerel.autoparts.pic.pick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.List;

public class PicSelectAdapter extends RecyclerView.Adapter<PicSelectAdapter.ViewHodler> {
    private Context context;
    private List<String> paths;
    private List<String> selectedPaths;
    /**
     * Side length in pixels of each square cell image.
     */
    private int itemSize;
    private LayoutInflater inflater;
    private DataChangeListener selectionListener;
    private int maxCount;

    public PicSelectAdapter(Context context, List<String> paths, List<String> selectedPaths, int maxCount, DataChangeListener selectionListener) {
        this.context = context;
        this.selectedPaths = selectedPaths;
        this.paths = paths;
        this.selectionListener = selectionListener;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the screen size used below. For example, at 1080 px wide with
        // 3 dp = 9 px, each cell is (1080 - 45) / 4 = 258 px after integer division.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // four columns separated by five 3dp gaps
        itemSize = (displayMetrics.widthPixels - DisplayUtils.dpToPx(this.context, 3.0F) * 5) / 4;
    }

    /**
     * Compares by equals in a linear scan, so cost grows with the number of selected paths.
     */
    private boolean isSelected(String path) {
        for (String s : selectedPaths) {
            if (s.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_picselect, parent, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        final String path = paths.get(position);
        // A fresh ImageView replaces the cell's contents on every bind, so a recycled holder never
        // keeps the previous picture. The last two arguments of displayResized pass 60 dp for both
        // dimensions while the view itself is itemSize square.
        ImageView iv = new ImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemSize, itemSize);
        lp.topMargin = DisplayUtils.dpToPx(context, 3.0F);
        iv.setLayoutParams(lp);
        ImageLoader2.getInstance().displayResized(path, iv, R.drawable.image_placeholder, R.drawable.image_placeholder, DisplayUtils.dpToPx(context, 60.0F), DisplayUtils.dpToPx(context, 60.0F));
        holder.flContent.removeAllViews();
        holder.flContent.addView(iv);
        // Single mode hides the mark because the activity finishes on the first tap.
        if (maxCount == 1) {
            holder.ivSelect.setVisibility(View.GONE);
        } else {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setImageResource(isSelected(path) ? R.mipmap.icon_pic_selected : R.mipmap.icon_pic_normal);

        }
        // A tap on a selected path removes it. Otherwise the path is added only while fewer than
        // maxCount are selected; e.g. with 3 of 3 chosen, a tap on a new picture does nothing and
        // the listener is not called.
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected(path)) {
                    selectedPaths.remove(path);
                } else {
                    if (selectedPaths.size() < maxCount) {
                        selectedPaths.add(path);
                    } else {
                        return;
                    }
                }
                selectionListener.onDataChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null path list counts as empty.
        return paths == null ? 0 : paths.size();
    }

    /**
     * Holds the cell's container, selection mark and image view. Binding only fills flContent and
     * sets ivSelect.
     */
    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.fl_content)
        FrameLayout flContent;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

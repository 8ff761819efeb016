/*
 * Shows part-model entries (name, main group, sub group, position text and an image) in a
 * RecyclerView, followed by one footer row that is always last. getItemCount adds one slot for the
 * footer, getItemViewType gives the last position type 0 and every other position type 1, and
 * createHolder and bindViewHolder branch on those types and holder classes. Besides the model
 * list, the noData flag decides the footer: setNoData stores it and rebinds all rows so the footer
 * swaps between its loading view and its no-data text.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.product.dialog.CarPartsElementPicsDialog;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class FitModelAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Models in display order; the adapter keeps this reference, so a caller that changes the list
     * must notify the adapter itself.
     */
    private List<FitModle> fitModels;
    /**
     * False by default, so a new adapter shows the loading view in the footer.
     */
    private boolean noData;

    public FitModelAdapter(Context context, List<FitModle> fitModels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fitModels = fitModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 models give 4 rows, positions 0 to 2 for models and 3
        // for the footer; a null list gives just the footer.
        return fitModels == null ? 1 : fitModels.size() + 1;
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        else
            return new NormalViewHolder(inflater.inflate(R.layout.adapter_carparts_element_item_2, parent, false));
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        if (viewHolder instanceof NormalViewHolder) {
            NormalViewHolder holder = (NormalViewHolder) viewHolder;
            // The footer comes after the models, so a normal row's position is also its list index
            // with no offset.
            final FitModle fitModel = fitModels.get(position);
            holder.tvName.setText(fitModel.getDescription());
            holder.tvYear.setVisibility(View.GONE);
            holder.tvMainGroup.setText("主组：" + fitModel.getMainGroupName());
            holder.tvSubGroup.setText("分组：" + fitModel.getSubGroupName());
            holder.tvSn.setText("位置信息：" + fitModel.getImageSN());
            // With no image URL the view turns INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            if (!ValidateUtils.isEmpty(fitModel.getImageUrl())) {
                holder.ivImg.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(fitModel.getImageUrl(), holder.ivImg);
            } else {
                holder.ivImg.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on each bind and captures this row's model, so a recycled
            // holder never opens the pictures of an earlier model.
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture dialog opens only when the model has at least one picture;
                    // otherwise the click does nothing.
                    if (fitModel.getImgs() != null && fitModel.getImgs().size() > 0)
                        new CarPartsElementPicsDialog(context, fitModel.getImgs()).show();
                }
            });
        } else {
            FooterViewHodler hodler = (FooterViewHodler) viewHolder;
            // Exactly one of the two footer views is shown: the no-data text when noData is true,
            // the loading view otherwise.
            hodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size(), right after the last model. A null list leaves the
        // footer alone at index 0, as getItemCount allows.
        if (position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * notifyDataSetChanged rebinds every row, which is how the footer picks up the new flag.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyDataSetChanged();
    }

    static class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_mainGroup)
        TextView tvMainGroup;
        @BindView(R.id.tv_subGroup)
        TextView tvSubGroup;
        @BindView(R.id.tv_sn)
        TextView tvSn;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common base so onBindViewHolder can cast any holder this adapter creates before
     * bindViewHolder checks the concrete type.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}

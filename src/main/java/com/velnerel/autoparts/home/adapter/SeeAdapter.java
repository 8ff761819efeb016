/*
 * Lists the articles held by a NewsListPresenter in a RecyclerView. onCreateViewHolder inflates
 * adapter_see into a ViewHolder, and onBindViewHolder hands the article at that position to
 * bindArticle, which lays out its pictures, fills the text and wires the taps. The presenter owns
 * the list: the adapter reads it on every count and bind call. On a like tap it asks the presenter
 * to send the like and updates the Article object itself.
 */
package com.velnerel.autoparts.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Article;
import com.velnerel.autoparts.home.SeeWebActivity;
import com.velnerel.autoparts.home.news.NewsListPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;

public class SeeAdapter extends RecyclerView.Adapter {

  Context context;
  LayoutInflater inflater;

  NewsListPresenter dataSource;

  public SeeAdapter(Context context, NewsListPresenter dataSource) {
    this.context = context;
    this.dataSource = dataSource;
    inflater = LayoutInflater.from(context);
  }

  public SeeAdapter.ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
    // The parent is passed only so layout params resolve; false leaves attaching the row to the
    // RecyclerView.
    return new ViewHolder(inflater.inflate(R.layout.adapter_see, viewGroup, false));
  }

  public void bindArticle(final SeeAdapter.ViewHolder viewHolder, int i) {
    final Article article = dataSource.getArticles().get(i);
    // A null list or a list with zero or one picture gives one large image; two or more pictures
    // use the three-slot row.
    if (article.getPicture() == null ||
        article.getPicture().size() == 0 || article.getPicture().size() == 1){
      LinearLayout.LayoutParams lr =
          (LinearLayout.LayoutParams) viewHolder.llImg.getLayoutParams();
      // For example, a screen width of 1080 px gives a row height of 360 px.
      lr.height = DisplayUtils.getScreenWidth() / 3;
      viewHolder.llImg.setLayoutParams(lr);
      viewHolder.ivImg0.setVisibility(View.VISIBLE);
      viewHolder.ivImg1.setVisibility(View.GONE);
      viewHolder.ivImg2.setVisibility(View.GONE);
      viewHolder.ivImg3.setVisibility(View.GONE);
      if (article.getPicture() != null && article.getPicture().size() > 0){
        ImageLoader2.getInstance().load(article.getPicture().get(0),viewHolder.ivImg0);
      } else {
        // Clearing the drawable keeps a recycled holder from showing the previous article's image.
        viewHolder.ivImg0.setImageDrawable(null);
      }
    }else {
      LinearLayout.LayoutParams lr =
          (LinearLayout.LayoutParams) viewHolder.llImg.getLayoutParams();
      // Three images share the width left after four 15 dp gaps. At 1080 px and 3x density the gap
      // is 45 px, so each image is (1080 - 180) / 3 = 300 px wide and the row is 300 * 4 / 5 = 240
      // px tall.
      int imgWidth1 = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 15) * 4) / 3;
      lr.height = imgWidth1 * 4 / 5;
      viewHolder.llImg.setLayoutParams(lr);
      viewHolder.ivImg0.setVisibility(View.GONE);
      viewHolder.ivImg1.setVisibility(View.VISIBLE);
      viewHolder.ivImg2.setVisibility(View.VISIBLE);
      // Index 1 exists here because this branch needs at least two pictures.
      ImageLoader2.getInstance().load(article.getPicture().get(0),viewHolder.ivImg1);
      ImageLoader2.getInstance().load(article.getPicture().get(1),viewHolder.ivImg2);

      if (article.getPicture().size() <= 2) {
        // INVISIBLE rather than GONE keeps the third slot's space in the row.
        viewHolder.ivImg3.setVisibility(View.INVISIBLE);
      } else {
        viewHolder.ivImg3.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().load(article.getPicture().get(2),viewHolder.ivImg3);
      }
    }

    viewHolder.tvTitle.setText(article.getTitle());
    viewHolder.tvSeCount.setText(article.getView()+"");
    viewHolder.tvZanCount.setText(article.getLike()+"");
    // A liked article shows the selected icon and has its like button disabled, so it can be liked
    // once from this list.
    viewHolder.ivZan.setImageResource(article.isLiked() ?
        R.mipmap.ic_zan_selected : R.mipmap.ic_zan);
    viewHolder.ivZan.setEnabled(!article.isLiked());
    viewHolder.tvDate.setText(AppUtils.formatDate(article.getCreatedAt()));

    // Each bind sets a new listener, replacing the one left from the holder's previous article.
    viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(context, SeeWebActivity.class);
        //remote url
        intent.putExtra("url","http://m.newsportal.example/m/news/detail/"+article.getId());
        context.startActivity(intent);
      }
    });

    viewHolder.ivZan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dataSource.likeArticle(article.getId());
        // The Article is marked liked and its count raised on the tap itself. notifyDataSetChanged
        // then rebinds the rows, so the new count and the disabled icon show.
        article.setLiked(true);
        article.setLike(article.getLike()+1);
        notifyDataSetChanged();
      }
    });
  }

  @Override public int getItemCount() {
    // A null article list counts as zero items.
    return dataSource.getArticles() == null ? 0 : dataSource.getArticles().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // The cast holds because onCreateViewHolder only creates SeeAdapter.ViewHolder.
    bindArticle((ViewHolder) viewHolder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return inflateViewHolder(viewGroup, i);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_img0) ImageView ivImg0;
    @BindView(R.id.iv_img1) ImageView ivImg1;
    @BindView(R.id.iv_img2) ImageView ivImg2;
    @BindView(R.id.iv_img3) ImageView ivImg3;
    @BindView(R.id.ll_img) LinearLayout llImg;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_seCount) TextView tvSeCount;
    @BindView(R.id.iv_zan) ImageView ivZan;
    @BindView(R.id.tv_zanCount) TextView tvZanCount;
    @BindView(R.id.ll_root) LinearLayout llRoot;

    /**
     * ButterKnife.bind fills the fields above from the inflated item view.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

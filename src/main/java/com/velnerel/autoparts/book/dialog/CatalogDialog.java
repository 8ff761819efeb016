/*
 * Searchable tree picker for the catalog nodes under one car type. refreshList walks the root
 * nodes in catalogs and flattens them into visibleCatalogs, the list the adapter shows, setting
 * each node's show and showSub flags for the current keyword. Taps then edit visibleCatalogs in
 * place: expanding a branch inserts its shown descendants after it, collapsing removes them, and
 * tapping a leaf selects it and reports it to the outer listener 100 ms later. setCatalogs
 * supplies the roots later or moves the selection, expanding the path to it and scrolling it into
 * view.
 */
package com.velnerel.autoparts.book.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CatalogDialog extends BaseDialog
{

    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    Context context;
    Handler handler;
    CatalogAdapter adapter;
    List<Catalog> catalogs;
    OnCatalogSelectListener listener;
    String keyword = "";
    Catalog selected;
    /**
     * The adapter holds this same instance, so it must be edited in place and never reassigned.
     */
    List<Catalog> visibleCatalogs = new ArrayList<>();

    public CatalogDialog(@NonNull Context context, Catalog carType, List<Catalog> catalogs, OnCatalogSelectListener listener)
    {
        super(context);
        setContentView(R.layout.dialog_book_catalog);
        // The views exist only after setContentView, so binding must come after it; every use of
        // the bound fields below depends on this order.
        ButterKnife.bind(this);
        // This handler runs on the main looper and is used only to delay the leaf callback in
        // onCatalogClicked.
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.context = context;
        this.catalogs = catalogs;
        if (carType != null)
        {
            tvName.setText(carType.brandName + "-" + carType.carType + "-" + carType.getName());
            ImageLoader.getInstance().displayImage(carType.brandIcon, ivIcon);
        }

        setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                // Once the dialog is shown, the window height is pinned to the content's laid-out
                // height. This step is skipped while that height is still zero.
                if (llRoot.getHeight() > 0)
                {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.height = llRoot.getHeight();
                    getWindow().setAttributes(params);
                }
            }
        });

        this.et.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit re-filters the whole tree from scratch through refreshList; the clear
                // icon's visibility follows whether the text is empty.
                ivDel.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                keyword = s.toString();
                refreshList();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every adapter tap is routed to onCatalogClicked, and the outer listener is reached only
        // from there.
        adapter = new CatalogAdapter(getContext(), visibleCatalogs, new OnCatalogSelectListener()
        {
            @Override
            public void onCatalogSelected(final Catalog catalog)
            {
                onCatalogClicked(catalog);
            }
        });
        rv.setAdapter(adapter);

        // This must follow setAdapter, because refreshList calls adapter.updateFilter. When
        // catalogs is null, the list stays empty.
        refreshList();
    }

    /**
     * Returns the nearest node, starting with catalog itself and walking parent links, that is in
     * visibleCatalogs, or null when none is.
     */
    private Catalog findVisibleAncestor(Catalog catalog)
    {
        if (catalog == null)
            return null;
        if (visibleCatalogs.contains(catalog))
            return catalog;
        return findVisibleAncestor(catalog.parent);
    }

    /**
     * Rebuilds visibleCatalogs from every root in pre-order, redraws, then scrolls so the selected
     * row sits five rows below the top. For example, a selection at index 12 scrolls to 7, while
     * one at index 3 or one not listed scrolls to 0.
     */
    private void refreshList()
    {
        visibleCatalogs.clear();
        if (catalogs != null)
            for (Catalog catalog : catalogs)
            {
                collectMatches(visibleCatalogs, catalog);
            }

        adapter.updateFilter(keyword, selected);

        int scrollPosition = visibleCatalogs.contains(selected) && (visibleCatalogs.indexOf(selected) - 5) >= 0 ? visibleCatalogs.indexOf(selected) - 5 : 0;
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
    }

    /**
     * Marks catalog and each ancestor up to the root as shown and expanded. Only flags change;
     * visibleCatalogs is untouched.
     */
    private void expandParents(final Catalog catalog)
    {
        catalog.show = true;
        catalog.showSub = true;
        if (catalog.parent != null)
            expandParents(catalog.parent);
    }

    /**
     * Pre-order walk that appends nodes to the given list and sets their flags. With an empty
     * keyword every node is added and expanded. Otherwise a leaf is added when isBingo or
     * isParentBingo holds. A branch is added when isBingo, hasBingo or isParentBingo holds, and is
     * expanded only when hasBingo holds. Children are walked only under an expanded branch.
     */
    private void collectMatches(List<Catalog> visibleCatalogs, final Catalog catalog)
    {
        // Flags are reset first so state from an earlier keyword or earlier taps does not carry
        // into this pass.
        catalog.show = false;
        catalog.showSub = false;
        if (StringUtil.isEmpty(keyword))
        {
            visibleCatalogs.add(catalog);
            catalog.show = true;
            catalog.showSub = true;
        } else
        {
            if (catalog.isEnd())
            {
                if (catalog.isBingo(keyword)
                        || catalog.isParentBingo(catalog, keyword))
                {
                    visibleCatalogs.add(catalog);
                    catalog.show = true;
                }
            } else
            {
                //有子集搜索结果，父集展开并展示，且也展示父集搜索结果
                if (catalog.isBingo(keyword)
                        || catalog.hasBingo(catalog, keyword)
                        || catalog.isParentBingo(catalog, keyword))
                {
                    visibleCatalogs.add(catalog);
                    catalog.show = true;
                }
                //如果子集存在搜索结果，则子集需展开
                if (catalog.hasBingo(catalog, keyword))
                {
                    catalog.showSub = true;
                }
            }
        }
        if (catalog.showSub && !catalog.isEnd())
        {
            for (Catalog subCatalog : catalog.getSubCatalogs())
            {
                collectMatches(visibleCatalogs, subCatalog);
            }
        }
    }

    /**
     * Gathers in pre-order the descendants whose show flag is set, descending only through
     * expanded nodes. Nodes already in visibleCatalogs are skipped, which keeps the tapped node
     * itself out of the result.
     */
    private void collectVisible(List<Catalog> visibleCatalogs, Catalog catalog)
    {
        if (catalog.show && !this.visibleCatalogs.contains(catalog))
        {
            visibleCatalogs.add(catalog);
        }

        if (catalog.showSub)
        {
            for (Catalog subCatalog : catalog.getSubCatalogs())
            {
                collectVisible(visibleCatalogs, subCatalog);
            }
        }
    }

    /**
     * True when catalog or any ancestor is in visibleCatalogs. This is the same walk as
     * findVisibleAncestor, which is non-null exactly when this is true.
     */
    private boolean hasVisibleAncestor(Catalog catalog)
    {
        if (catalog == null)
            return false;
        if (visibleCatalogs.contains(catalog))
            return true;

        if (catalog.parent != null)
            return hasVisibleAncestor(catalog.parent);
        return false;
    }

    /**
     * From the adapter, showSub has already been flipped. A leaf becomes the selection; a branch
     * that is now expanded gets its shown descendants inserted right after it; a branch that is
     * now collapsed loses all its descendants. For example, expanding B at index 4 with shown
     * children C and D puts C at 5 and D at 6.
     */
    private void onCatalogClicked(final Catalog catalog)
    {
        if (catalog.isEnd())
        {//end
            selected = catalog;
        } else if (catalog.showSub)
        {//展开时在其后插入可见的子项
            List<Catalog> subCatalogs = new ArrayList<>();
            collectVisible(subCatalogs, catalog);
            // If catalog is not in the list, indexOf gives -1 and the children are inserted at
            // index 0.
            visibleCatalogs.addAll(visibleCatalogs.indexOf(catalog) + 1, subCatalogs);
        } else
        {//关闭时关闭本层及下层
            collapse(catalog);
        }

        // All rows are redrawn so the icons and the highlight match the edits; this path does not
        // scroll.
        adapter.updateFilter(keyword, selected);

        if (catalog.isEnd())
        {
            // Only leaves reach the outer listener, and the call is posted to run 100 ms later on
            // the main thread.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onCatalogSelected(catalog);
                }
            }, 100);
        }
    }

    /**
     * Removes every descendant from visibleCatalogs, shown or not; removing an absent node does
     * nothing. Descendant flags are left as they are, so a later expand restores the children's
     * previous expand state through collectVisible.
     */
    private void collapse(Catalog catalog)
    {
        if (catalog.isEnd())
        {
            visibleCatalogs.remove(catalog);
            return;
        }
        for (Catalog subCatalog : catalog.getSubCatalogs())
        {
            visibleCatalogs.remove(subCatalog);
            collapse(subCatalog);
        }
    }

    /**
     * The first call, while catalogs is still null, stores the roots and builds the list. Later
     * calls ignore the catalogs argument and only move the selection: a selection hidden under a
     * listed ancestor is revealed beneath it, then the rows are redrawn and scrolled to the
     * selection.
     */
    public void setCatalogs(List<Catalog> catalogs, Catalog selected)
    {
        this.selected = selected;
        if (this.catalogs == null)
        {
            this.catalogs = catalogs;
            refreshList();
        } else
        {
            // Nothing is expanded when the selection is already listed or when no ancestor of it
            // is listed.
            if (!visibleCatalogs.contains(this.selected) && hasVisibleAncestor(this.selected))
            {
                Catalog needToShow = findVisibleAncestor(this.selected);
                if (needToShow != null)
                {
                    // This sets show and showSub along the path so collectVisible reaches the
                    // selection. needToShow's showSub is now true, so onCatalogClicked takes the
                    // expand case and never calls the outer listener.
                    expandParents(this.selected);
                    onCatalogClicked(needToShow);
                }
            }
            adapter.updateFilter(keyword, this.selected);

            if (visibleCatalogs.contains(this.selected))
            {
                // An index of 3 scrolls to 0 and an index of 9 scrolls to 4.
                int scrollPosition = (visibleCatalogs.indexOf(this.selected) - 5) < 0 ? 0 : visibleCatalogs.indexOf(this.selected) - 5;
                ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event)
    {
        // Every touch first calls DensityUtil.hideSoftInput, then the event is dispatched
        // unchanged.
        DensityUtil.hideSoftInput(llRoot);
        return super.dispatchTouchEvent(event);
    }

    @OnClick(R.id.iv_del)
    public void onViewClicked()
    {
        // Setting the text fires afterTextChanged, which updates this icon's visibility and
        // re-runs refreshList with the new keyword.
        et.setText("");
    }

    /**
     * Inside the dialog this carries every adapter tap; the caller's instance receives only leaf
     * nodes.
     */
    public interface OnCatalogSelectListener
    {
        void onCatalogSelected(Catalog Catalog);
    }
}

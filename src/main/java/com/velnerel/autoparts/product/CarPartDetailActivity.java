/*
 * Shows the details of one car part as a single scrolling list built from several asynchronous
 * loads: the part detail, brand parts with contacts, stock and paged fit models. Each load
 * callback appends a titled section to the shared items list that the adapter renders, and records
 * the index where that section starts. Those indexes drive the tab bar, which jumps to a section,
 * and the scroll listener, which recolors the tab of the section in view. Sections always go in
 * the same order: price, replacements, brand parts, stock, fit models. loadState and stockLoaded
 * keep that order even when the results arrive in a different one. Adding a row to the collection
 * plays an icon flight to the toolbar's order icon and raises its badge, and a CloseEvent reloads
 * the detail and rebuilds the first sections in place.
 */
package com.velnerel.autoparts.product;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.ReplacePart;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.mine.event.CloseEvent;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenter;
import com.velnerel.autoparts.product.presenter.HistoryPresenter;
import com.velnerel.autoparts.product.presenter.PartDetailPresenter;
import com.velnerel.autoparts.product.presenter.SupplierPresenter;
import com.velnerel.autoparts.product.adapter.CarPartDetailAdapter;
import com.velnerel.autoparts.product.model.ListItem;
import com.velnerel.autoparts.product.dialog.ForbiddenDialog;
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件详情
 */

public class CarPartDetailActivity extends BaseActivity implements HistoryPresenter.HistoryView, SupplierPresenter.SupplierView, CarPartCollectionPresenter.CarPartCollectionView,PartDetailPresenter.PartDetailView {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_arch_price)
    TextView tvArchPrice;
    @BindView(R.id.tv_arch_replace)
    TextView tvArchReplace;
    @BindView(R.id.tv_arch_brand)
    TextView tvArchBrand;
    @BindView(R.id.tv_arch_contact)
    TextView tvArchContact;
    @BindView(R.id.rv)
    XRecycleView rv;
    @BindView(R.id.line_arch_replace)
    View lineArchReplace;
    @BindView(R.id.line_arch_brand)
    View lineArchBrand;
    @BindView(R.id.line_arch_contact)
    View lineArchContact;
    @BindView(R.id.lv)
    LoadView lv;
    @BindView(R.id.tv_arch_fitmodel)
    TextView tvArchFitmodel;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    /**
     * Handed to the adapter by reference in onCreate, so contacts appended in onContactsLoaded are
     * visible to it without passing the list again; it is also forwarded to BrandPartActivity.
     */
    List<Contact>contacts=new ArrayList<>();
    /**
     * These three ids come from the intent in onCreate and are passed unchanged to every
     * loadPartDetail call, including the reload in onEvent.
     */
    private String selectorId;
    private String mainGroupId;
    private String subGroupId;
    private CarInfo carInfo;
    private Part part;
    /**
     * The flat list the adapter renders, shared by reference. The row type codes used here are 0
     * detail, 1 a row with no payload, 2 section title, 3 loading text, 4 fit model, 5 loaded-all
     * footer, 6 brand part, 7 replacement, 8 price attribute and 11 stock.
     */
    List<ListItem>items=new ArrayList<>();
    /**
     * 原配件
     */
    private PartDetailPresenter detailPresenter;
    /**
     * Each holds the index in items of a section's title row, or 0 when that section is absent. 0
     * can serve as the marker because index 0 always holds the detail row, so no section can start
     * there. Tab visibility, tab highlighting and tab scrolling all read these values.
     */
    public int replaceSectionPos;
    public int brandSectionPos;
    public int contactSectionPos;
    public int fitModelSectionPos;
    List<BrandPart>brandParts;
    List<Stock>stocks;
    /**
     * 0 before brand parts arrive, 1 once onContactsLoaded has stored them, and 2 once the brand
     * section has been appended. onPartDetailLoaded and onStocksLoaded check it so that the brand
     * and stock sections are built only after everything ahead of them is in items.
     */
    private int loadState;
    /**
     * Set when stocks arrive, so buildBrandSection knows it can append the stock section at once
     * if the stocks came first.
     */
    private boolean stockLoaded;
    /**
     * True after the list has been touched. The scroll listener recolors tabs only while it is
     * set, and selectTab clears it so a programmatic jump keeps the tab that was clicked.
     */
    private boolean userTouched;
    private CarPartCollectionPresenter collectionPresenter;
    private CarPartDetailAdapter adapter;
    /**
     * Mirrors the toolbar badge; flyIconToCollection adds one to it when its animation ends.
     */
    private int orderCount;
    public CartPresenter analytics;
    private SupplierPresenter supplierPresenter;
    private HistoryPresenter historyPresenter;
    private BrandPart selectedBrandPart;
    /**
     * The price section title always sits at index 2, after the detail row and the row at index 1.
     */
    private int pricePos=2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpart_detail);
        ButterKnife.bind(this);
        selectorId=getIntent().getStringExtra("selectorId");
        mainGroupId=getIntent().getStringExtra("mainGroupId");
        subGroupId=getIntent().getStringExtra("subGroupId");
        // carinfo may be absent. A null carInfo means no part id is sent with the detail request
        // and collection names use the part's own brand.
        carInfo= (CarInfo) getIntent().getSerializableExtra("carinfo");
        part= (Part) getIntent().getSerializableExtra("part");
        xtb.setTitle("配件详情");
        xtb.setRightIconAndCount(R.mipmap.icon_top_order,0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(OrderActivity.class);
            }
        });
        xtb.setRight2Icon(R.mipmap.icon_top_home);
        xtb.setRight2ClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(MainActivity.class);
            }
        });
        detailPresenter=new PartDetailPresenter();
        detailPresenter.attachView(this);
        collectionPresenter=new CarPartCollectionPresenter();
        collectionPresenter.attachView(this);
        supplierPresenter=new SupplierPresenter();
        supplierPresenter.attachView(this);
        historyPresenter=new HistoryPresenter();
        historyPresenter.attachView(this);
        analytics=new CartPresenter();
        // Registered so onEvent receives CloseEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Three requests start here: the part detail, the brand parts and the stock offers for the
        // part code. The part id is sent only when a car is known; otherwise null is passed.
        detailPresenter.loadPartDetail(part.getBrandCode(),carInfo==null? null:part.getId(),selectorId,mainGroupId,subGroupId, part.getPartCode(), part.getMarketCode());
        detailPresenter.loadBrandParts(part.getPartCode());
        historyPresenter.loadStocks(part.getBrandCode(), part.getPartCode());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CarPartDetailAdapter(this,items, contacts, new CarPartDetailAdapter.ItemActionListener() {
            @Override
            public void onSectionClick(int selectedTab) {
                selectTab(selectedTab);
            }

            @Override
            public void onAddClick(View icon,ListItem item) {
                // Nothing is collected until the detail has loaded, because the price row's
                // request takes its part name from that detail.
                if (detailPresenter.getPartDetail() == null)return;
                AddPartCollectionRequest collectionRequest=null;
                if(item.partAttr!=null){
                    // With no car or an empty VIN, the collection name is the row's brand name.
                    // Otherwise it is the car brand and the VIN joined by '-', so brand B and VIN
                    // V give "B-V".
                    String collName = carInfo == null || StringUtil.isEmpty(carInfo.getVin()) ? item.partAttr.getBrandName() : carInfo.getBrandName() + "-" + carInfo.getVin();
                    collectionRequest = new AddPartCollectionRequest(item.partAttr.getBrandCode(),item.partAttr.getMarketCode(), item.partAttr.getMarketName(), collName, item.partAttr.getPartCode(), detailPresenter.getPartDetail().getPartName());
                }
                // If a row carried both payloads, the replacement part would win, because this
                // request is built second.
                if(item.replacePart!=null){
                    String collName = carInfo == null || StringUtil.isEmpty(carInfo.getVin()) ? item.replacePart.getBrandName() : carInfo.getBrandName() + "-" + carInfo.getVin();
                    collectionRequest = new AddPartCollectionRequest(item.replacePart.getBrandCode(), item.replacePart.getMarketCode(), item.replacePart.getMarketName(), collName, item.replacePart.getPartCode(), item.replacePart.getPartName());
                }
                if (collectionRequest!=null){
                    collectionPresenter.addCollection(collectionRequest);
                    // The animation starts right after the request is issued, not after it
                    // succeeds, and the end of the animation raises the badge.
                    flyIconToCollection(icon);
                }
            }

            @Override
            public void onBrandPartClick(BrandPart item) {
                // Shows the loading view while the supplier detail is fetched. The tapped part is
                // kept so that onPartDetailError can fill gaps in that detail from it.
                lv.setVisibility(View.VISIBLE);
                selectedBrandPart=item;
                supplierPresenter.loadBrandPartDetail(selectedBrandPart.getSupplierId(),selectedBrandPart.getDataSupplierArticleNumber());
            }

            @Override
            public void onMoreClick(int position) {
                // The position chooses which full list to open: 0 manufacturer prices, 1
                // replacements, 2 brand parts, 3 stock; any other value opens nothing. The brand
                // parts screen gets the page already loaded together with the total and the
                // loaded-all flag.
                Intent intent=null;
                if (position==0){//厂商价
                    intent=new Intent(CarPartDetailActivity.this,CarPratPriceActivity.class);
                    intent.putExtra("carInfo",carInfo);
                    intent.putExtra("partDetail",detailPresenter.getPartDetail());
                }else if (position==1){//替换件
                    intent=new Intent(CarPartDetailActivity.this,CarPartReplaceActivity.class);
                    intent.putExtra("carInfo",carInfo);
                    intent.putExtra("partDetail",detailPresenter.getPartDetail());
                }else if (position==2){//品牌件
                    intent=new Intent(CarPartDetailActivity.this,BrandPartActivity.class);
                    intent.putExtra("datas", (Serializable) brandParts);
                    intent.putExtra("contacts", (Serializable) contacts);
                    intent.putExtra("partCode",part.getPartCode());
                    intent.putExtra("totalCount",detailPresenter.getBrandPartTotal());
                    intent.putExtra("isLoadedAll",detailPresenter.isBrandPartsLoadedAll());
                }else if (position==3){//库存
                    intent=new Intent(CarPartDetailActivity.this,StockActivity.class);
                    intent.putExtra("stocks", (Serializable) stocks);
                }
                if (intent!=null)startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        rv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Asks the presenter for more fit models only while it reports that not all of
                // them are loaded.
                if(!detailPresenter.isFitModelsLoadedAll()){
                    detailPresenter.loadFitModels(part.getBrandCode(),part.getPartCode());
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tab bar llOp is shown once the first visible row is past index 0, meaning
                // the detail row has scrolled off the top. This check is queued as a later
                // main-thread message rather than run inline.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        llOp.setVisibility(firstVisibleItem>=1? View.VISIBLE:View.GONE);
                    }
                });
                // Below, each present section's tab is compared against the start of the next
                // present section. The fit-model section, always last, gets 0 as its end, meaning
                // it runs to the end of the list. Example: price at 2, no replacements, brands at
                // 6, no stock and fit models at 10 give the ranges 2 to 6, 6 to 10 and 10 onward.
                if (!userTouched)return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

                if (pricePos > 0) {
                    updateTabColor(linearLayoutManager, pricePos,replaceSectionPos>0?replaceSectionPos: (brandSectionPos>0? brandSectionPos : (contactSectionPos > 0 ? contactSectionPos : fitModelSectionPos)), tvArchPrice);
                }
                if (replaceSectionPos > 0) {
                    updateTabColor(linearLayoutManager, replaceSectionPos,  brandSectionPos>0? brandSectionPos : (contactSectionPos > 0 ? contactSectionPos : fitModelSectionPos), tvArchReplace);
                }
                if (brandSectionPos > 0) {
                    updateTabColor(linearLayoutManager, brandSectionPos, contactSectionPos>0? contactSectionPos : fitModelSectionPos, tvArchBrand);
                }
                if (contactSectionPos > 0) {
                    updateTabColor(linearLayoutManager, contactSectionPos, fitModelSectionPos, tvArchContact);
                }
                if (fitModelSectionPos > 0) {
                    updateTabColor(linearLayoutManager, fitModelSectionPos, 0, tvArchFitmodel);
                }
            }

        });
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userTouched=true;
                return false;
            }
        });
    }

    // Highlights the tab while the first visible item lies inside its section (startPos up to endPos)
    private void updateTabColor(LinearLayoutManager linearLayoutManager, int startPos, int endPos, TextView textView) {
        // Positions are adapter indexes. 40dp is the same offset selectTab scrolls a title to, so
        // a row whose bottom edge lies at or above 40dp from the list top counts as already
        // scrolled past.
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // Before the section the tab turns black. The exception is when the row just above the
        // title has its bottom at or above 40dp; the title is then effectively at the top, and the
        // tab turns red. With startPos 5, a first visible row 4 ending at 30dp gives red, and one
        // ending at 60dp gives black.
        if (firstVisibleItem<startPos && !(firstVisibleItem==startPos-1 && isItemAboveHeader(linearLayoutManager,firstVisibleItem))){
            textView.setTextColor(getResources().getColor(R.color.text_black));
        }else{
            // No end means the last section, which stays red from its start onward.
            if (endPos<=0){
                textView.setTextColor(getResources().getColor(R.color.red));
            }else{
                // The tab stays red while the first visible row is before the row that precedes
                // the next title. It also stays red while that preceding row still reaches below
                // 40dp. With endPos 9, a first visible row 7 is red, and a first visible row 8
                // ending at 20dp is black because the next section now owns the top.
                if (firstVisibleItem<endPos-1 || (firstVisibleItem==endPos-1 && isItemBelowHeader(linearLayoutManager,firstVisibleItem))){
                    textView.setTextColor(getResources().getColor(R.color.red));
                }else{
                    textView.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        }

    }

    /**
     * Animates a temporary copy of the add icon from the tapped view to the toolbar's right icon,
     * then removes the copy and adds one to the order count.
     */
    private void flyIconToCollection(View view){
        int[] location = new int[2];
        int[] locationPro = new int[2];
        int[] locationRv = new int[2];
        int[] locationRoot = new int[2];
        llRoot.getLocationInWindow(locationRoot);
        // The coordinates are window coordinates taken relative to llRoot. The start is the tapped
        // icon's corner, and the end is the toolbar icon shifted 10dp right and 8dp down.
        view.getLocationInWindow(location);
        xtb.getRinghtIcon().getLocationInWindow(locationPro);
        rv.getLocationInWindow(locationRv);

        final PointF startPoint = new PointF();
        final PointF endPoint = new PointF();
        final PointF controlPoint = new PointF();
        startPoint.x=location[0]-locationRoot[0];
        startPoint.y=location[1]-locationRoot[1];
        endPoint.x=(locationPro[0]-locationRoot[0]+DensityUtil.dp2px(CarPartDetailActivity.this,10));
        endPoint.y=locationPro[1]-locationRoot[1]+DensityUtil.dp2px(CarPartDetailActivity.this,8);
        // The control point takes the end's x and the start's y and is handed to BezierPointEvaluator
        // along with the start and end points.
        controlPoint.x=endPoint.x;
        controlPoint.y=startPoint.y;
        final ImageView icon=new ImageView(CarPartDetailActivity.this);
        // The flying copy is a temporary child of llRoot, 22dp square, and is placed with setX and
        // setY on every animation frame.
        llRoot.addView(icon);
        icon.setImageResource(R.mipmap.icon_add_red);
        icon.setVisibility(View.VISIBLE);
        icon.getLayoutParams().width= DensityUtil.dp2px(CarPartDetailActivity.this,22);
        icon.getLayoutParams().height=DensityUtil.dp2px(CarPartDetailActivity.this,22);
        icon.setX(startPoint.x);
        icon.setY(startPoint.y);
        ValueAnimator anim = ValueAnimator.ofObject(new BezierPointEvaluator(controlPoint),  startPoint,endPoint);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                icon.setX(pointF.x);
                icon.setY(pointF.y);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary view and shows the badge one higher than the last stored
                // count.
                llRoot.removeView(icon);
                showOrderCount(orderCount+1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * True when the row's bottom edge (top plus height) lies lower than 40dp from the list top.
     * isItemAboveHeader below returns exactly the opposite result for the same row.
     */
    private boolean isItemBelowHeader(LinearLayoutManager linearLayoutManager, int firstVisibleItem) {
        return linearLayoutManager.findViewByPosition(firstVisibleItem).getHeight()+linearLayoutManager.findViewByPosition(firstVisibleItem).getTop()>DensityUtil.dp2px(CarPartDetailActivity.this,40);
    }

    private boolean isItemAboveHeader(LinearLayoutManager linearLayoutManager, int firstVisibleItem) {
        return linearLayoutManager.findViewByPosition(firstVisibleItem).getHeight()+linearLayoutManager.findViewByPosition(firstVisibleItem).getTop()<=DensityUtil.dp2px(CarPartDetailActivity.this,40);
    }

    @Override
    public void showOrderCount(int count) {
        this.orderCount=count;
        xtb.setRightIconAndCount(R.mipmap.icon_top_order,count);
    }

    @Override
    public void onCollectionChanged(boolean isCollected) {

    }

    @Override
    public void onRequestFinished(boolean flag) {

    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Appends the stock title with the full count and at most three stock rows, and records its
     * start in contactSectionPos, which the contact tab uses. It then always starts the fit-model
     * section. For example, 5 stocks give a title showing 5 and rows for the first 3.
     */
    private void buildStockSection() {
        if (stocks!=null && stocks.size()>0){
            contactSectionPos=items.size();
            int total=stocks.size();
            items.add(new ListItem(2,"库存("+total+")"));
            int max=3;
            for (int i = 0; i < (total>max? max :total); i++) {
                items.add(new ListItem(11,stocks.get(i)));
            }
        }
        // The contact tab and its divider are hidden when no stock section exists.
        tvArchContact.setVisibility(contactSectionPos ==0 ? View.GONE : View.VISIBLE);
        lineArchContact.setVisibility(contactSectionPos ==0 ? View.GONE : View.VISIBLE);
        // Fit models are appended here, so they always follow the stock section.
        loadFitModels();

    }

    /**
     * Appends up to three brand-part rows. The title's count comes from the presenter's total
     * rather than the list size, so it can exceed the number of rows loaded so far.
     */
    private void buildBrandSection() {
        if (brandParts!=null && brandParts.size()>0){
            brandSectionPos=items.size();
            int total=brandParts.size();
            items.add(new ListItem(2,"品牌件("+detailPresenter.getBrandPartTotal()+")"));
            int max=3;
            for (int i = 0; i < (total>max? max :total); i++) {
                items.add(new ListItem(6,brandParts.get(i)));
            }
        }
        tvArchBrand.setVisibility(brandSectionPos ==0 ? View.GONE : View.VISIBLE);
        lineArchBrand.setVisibility(brandSectionPos ==0 ? View.GONE : View.VISIBLE);
        // If stocks arrived earlier they are appended now; otherwise onStocksLoaded appends them
        // once loadState below has become 2.
        if (stockLoaded)buildStockSection();
        loadState=2;
    }

    /**
     * Every replacement, shown or not, is stamped with the detail's brand code before up to three
     * of them become rows. The title counts the whole list.
     */
    private void buildReplaceSection(List<ReplacePart>replacements){
        replaceSectionPos=0;
        if (replacements!=null && replacements.size()>0){
            replaceSectionPos = items.size();
            int totalCount=replacements.size();
            items.add(new ListItem(2,"替换件("+totalCount+")"));
            int maxCount=3;
            int cur=0;
            for (int i = 0; i < totalCount; i++) {
                replacements.get(i).setBrandCode(detailPresenter.getPartDetail().getBrandCode());
                if (cur<maxCount) {
                    items.add(new ListItem(7, replacements.get(i)));
                    cur++;
                }
            }
        }
        tvArchReplace.setVisibility(replaceSectionPos ==0 ? View.GONE : View.VISIBLE);
        lineArchReplace.setVisibility(replaceSectionPos ==0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a PartAttr for the current market from the detail's own fields and inserts it at the
     * front of the detail's attribute list, creating that list if it is null. The detail object
     * itself is therefore modified, and the title count includes the new entry. For example, 4
     * attributes become 5, the title shows 5, and the first 3 rows start with the current market.
     */
    private void buildPriceSection(PartDetail detail) {
        PartAttr m = new PartAttr();
        m.isCurMarket = true;
        m.setBrandName(detail.getBrandName());
        m.setPrice(detail.getPrice());
        m.setCost(detail.getCost());
        m.setPriceFC(detail.getPriceFC());
        m.setPriceUpdatedAt(detail.getPriceUpdatedAt());
        m.setMarketName(detail.getMarketName());
        m.setBrandCode(detail.getBrandCode());
        m.setMarketCode(detail.getMarketCode());
        m.setPartCode(detail.getPartCode());
        if (detail.getPartAttributes() == null)detail.setPartAttributes(new ArrayList<PartAttr>());
        detail.getPartAttributes().add(0, m);
        int total=detail.getPartAttributes().size();
        items.add(new ListItem(2,"厂商价("+total+")"));
        int max=3;
        for (int i = 0; i < (total>max? max :total); i++) {
            items.add(new ListItem(8,detail.getPartAttributes().get(i)));
        }
    }

    /**
     * Records the viewed part by brand and part code; it runs only on the first successful load.
     */
    private void recordHistory(PartDetail partDetail) {
        historyPresenter.addHistory(partDetail.getBrandCode(),partDetail.getPartCode());
    }

    @Override
    public void onPartDetailLoaded(PartDetail detail) {
        // A non-empty items list means this is a reload, such as the one onEvent triggers after a
        // CloseEvent.
        if (items.size()>0){
            if (detail==null)return;
            // The new detail is posted on EventBus before the list is rebuilt.
            EventBus.getDefault().post(detail);
            // reload: rebuild the price and replacement sections, keep the header rows and the later sections
            List<ListItem> oldItems=new ArrayList<>();
            // The old rows are copied first because items is cleared and then refilled from that
            // copy.
            oldItems.addAll(items);
            items.clear();
            items.addAll(oldItems.subList(0,2));
            buildPriceSection(detail);
            buildReplaceSection(detail.getReplacements());
            // Everything from the first later section onward is carried over. Its start is the
            // brand section, or failing that the stock section, or failing that the fit-model
            // section.
            int oldStart=brandSectionPos!=0? brandSectionPos : (contactSectionPos!=0? contactSectionPos : fitModelSectionPos);
            if (oldStart==0)oldStart=oldItems.size();
            int shift=items.size()-oldStart;
            if (brandSectionPos!=0)brandSectionPos+=shift;
            if (contactSectionPos!=0)contactSectionPos+=shift;
            if (fitModelSectionPos!=0)fitModelSectionPos+=shift;
            items.addAll(oldItems.subList(oldStart, oldItems.size()));
            adapter.notifyDataSetChanged();
            return;
        }
        // On the first load this adds the detail row, the row at index 1, and the price and
        // replacement sections. The brand section follows here only if brand parts are already in
        // (loadState 1); otherwise onContactsLoaded adds it.
        if (detail!=null){
            recordHistory(detail);
            items.add(new ListItem(0,detail));
            items.add(new ListItem(1));
            buildPriceSection(detail);
            buildReplaceSection(detail.getReplacements());
            if (loadState==1)buildBrandSection();
        }else{
            // A null detail hides the loader and shows the no-data tip, and no sections are built.
            lv.setVisibility(View.GONE);
            ToastUtil2.show(AppConfig.NO_DATA_TIP);
        }
    }

    @Override
    public void onPartDetailError(String msg) {
        // This callback handles two cases. A restricted result opens ForbiddenDialog. Otherwise,
        // if the supplier presenter holds a brand-part detail, that detail is opened.
        lv.setVisibility(View.GONE);
        if("受限".equals(msg)){
            new ForbiddenDialog(CarPartDetailActivity.this,8).show();
            return;
        }
        // Without a brand-part detail the message is just shown as a toast.
        if (supplierPresenter.getBrandPartDetail() == null) {
            ToastUtil2.show(msg);
            return;
        }
        // Blank fields of the loaded brand-part detail are filled from the tapped row. An empty or
        // missing image list gets the row's picture as its only entry.
        if(selectedBrandPart!=null){
            if(StringUtil.isEmpty(supplierPresenter.getBrandPartDetail().getProductName())){
                supplierPresenter.getBrandPartDetail().setProductName(selectedBrandPart.getProductName());
            }
            if(StringUtil.isEmpty(supplierPresenter.getBrandPartDetail().getArticleNumber())){
                supplierPresenter.getBrandPartDetail().setArticleNumber(selectedBrandPart.getDataSupplierArticleNumber());
            }
            if(StringUtil.isEmpty(supplierPresenter.getBrandPartDetail().getSupplierName())){
                supplierPresenter.getBrandPartDetail().setSupplierName(selectedBrandPart.getSupplierName());
            }
            if(StringUtil.isEmpty(supplierPresenter.getBrandPartDetail().getSupplierLogoUrl())){
                supplierPresenter.getBrandPartDetail().setSupplierLogoUrl(selectedBrandPart.getSupplierLogoUrl());
            }
            if(supplierPresenter.getBrandPartDetail().getImageUrls()==null || supplierPresenter.getBrandPartDetail().getImageUrls().size()==0){
                supplierPresenter.getBrandPartDetail().setImageUrls(new ArrayList<String>());
                supplierPresenter.getBrandPartDetail().getImageUrls().add(selectedBrandPart.getPictureUrl());
            }
        }
        Intent brandPartDetail = new Intent(this, BrandPartDetailActivity.class);
        brandPartDetail.putExtra("data", supplierPresenter.getBrandPartDetail());
        startActivity(brandPartDetail);
    }

    @Override
    public void onStocksLoaded(List<Stock> stocks) {
        // Stocks are kept in either case; the section is appended now only if the brand section
        // has already been built.
        stockLoaded=true;
        this.stocks=stocks;
        if (loadState==2)buildStockSection();
    }

    @Override
    public void onContactsLoaded(List<Contact> contacts,List<BrandPart>brandParts,boolean isLoadedAll, String fitModel) {
        // Marks the brand parts as received. If the detail is already in items the brand section
        // is built at once; otherwise onPartDetailLoaded builds it.
        loadState=1;
        this.brandParts=brandParts;
        // Contacts are added to the shared list rather than replacing it, so the adapter's
        // reference stays valid; a null list adds nothing.
        if (contacts!=null)this.contacts.addAll(contacts);
        if (items.size()>0) buildBrandSection();
    }

    @Override
    public void onSuppliersLoaded(int selectedTab, List<BPartSupplier> suppliers) {

    }

    @Override
    public void onFavoriteChanged(boolean isFavorited) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Opens the fit-model section with its title and a loading row (type 3) that onFitModelsLoaded
     * later replaces. It also hides the loader, refreshes the list and asks the presenter for fit
     * models.
     */
    private void loadFitModels() {
        fitModelSectionPos=items.size();
        items.add(new ListItem(2,"适用车型"));
        items.add(new ListItem(3,"数据加载中..."));
        lv.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        detailPresenter.loadFitModels(part.getBrandCode(),part.getPartCode());
    }

    @Override
    public void onFitModelsLoaded(List<FitModle> list, boolean isEnd) {
        // On the first page (page counter 0 or 1) the last row is the loading row. With no results
        // its title is cleared; with results it is removed and the section title gains the total.
        // On later pages the last row is the previous type-5 footer, which is removed so a new one
        // can follow the new models.
        if (detailPresenter.fitModelPage==0 || detailPresenter.fitModelPage==1){
            if (list==null || list.size()==0){
                items.get(items.size()-1).title=null;
            }else{
                items.remove(items.size()-1);
                items.get(items.size()-1).title="适用车型("+detailPresenter.fitModelTotal+")";
            }
        }else{
            items.remove(items.size()-1);
        }
        if (list!=null && list.size()>0) {
            for (FitModle model : list) {
                items.add(new ListItem(4, model));
            }
            // The footer carries whether all pages are loaded, and it is added only when this page
            // had models.
            items.add(new ListItem(5,detailPresenter.isFitModelsLoadedAll()));
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event){
        detailPresenter.loadPartDetail(part.getBrandCode(),carInfo==null? null:part.getId(),selectorId,mainGroupId,subGroupId, part.getPartCode(), part.getMarketCode());
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: it stops EventBus delivery and passes null to each presenter's
        // attachView.
        EventBus.getDefault().unregister(this);
        detailPresenter.attachView(null);
        collectionPresenter.attachView(null);
        supplierPresenter.attachView(null);
        historyPresenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the collection count again on every resume.
        collectionPresenter.loadCount();
    }

    /**
     * Resets all five tabs to black, then scrolls the chosen section's title to 40dp below the
     * list top and marks its tab red. The indexes are 0 price, 1 replacements, 2 brand parts, 3
     * stock (the contact tab) and 4 fit models.
     */
    private void selectTab(int i) {
        tvArchPrice.setTextColor(getResources().getColor(R.color.text_black));
        tvArchReplace.setTextColor(getResources().getColor(R.color.text_black));
        tvArchBrand.setTextColor(getResources().getColor(R.color.text_black));
        tvArchFitmodel.setTextColor(getResources().getColor(R.color.text_black));
        tvArchContact.setTextColor(getResources().getColor(R.color.text_black));
        // Clearing the flag stops the scroll listener from recoloring tabs during this
        // programmatic scroll; the next touch turns it back on.
        userTouched=false;
        TextView textView=null;
        switch (i){
            case 0:
                textView = tvArchPrice;
                ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(pricePos, DensityUtil.dp2px(CarPartDetailActivity.this,40));
                break;
            case 1:
                textView = tvArchReplace;
                ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(replaceSectionPos, DensityUtil.dp2px(CarPartDetailActivity.this,40));
                break;
            case 2:
                textView = tvArchBrand;
                ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(brandSectionPos, DensityUtil.dp2px(CarPartDetailActivity.this,40));
                break;
            case 3:
                textView = tvArchContact;
                ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(contactSectionPos, DensityUtil.dp2px(CarPartDetailActivity.this,40));
                break;
            case 4:
                textView = tvArchFitmodel;
                ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(fitModelSectionPos, DensityUtil.dp2px(CarPartDetailActivity.this,40));
                break;
        }
        if (textView!=null) {
            textView.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @OnClick({R.id.tv_arch_price, R.id.tv_arch_replace, R.id.tv_arch_brand, R.id.tv_arch_contact, R.id.tv_arch_fitmodel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_arch_price:
                selectTab(0);
                break;
            case R.id.tv_arch_replace:
                selectTab(1);
                break;
            case R.id.tv_arch_brand:
                selectTab(2);
                break;
            case R.id.tv_arch_contact:
                selectTab(3);
                break;
            case R.id.tv_arch_fitmodel:
                selectTab(4);
                break;
        }
    }
}

/*
 * Lets the user search parts for one vehicle, passed in as the "carinfo" extra, either by typing a
 * keyword or by tapping a suggested keyword chip. onCreate reads the vehicle, registers this
 * activity as the presenter's listener and asks the presenter to load common parts for the brand.
 * The presenter later calls needsTitleBarOffset, which rebuilds the chips from getCommonParts.
 * Every search goes through searchParts, which shows the loading dialog, remembers the keyword and
 * passes brand code, VIN, selector id and keyword to the presenter. onSearchResult then closes the
 * dialog and either opens the result screen with the presenter's result or shows the message.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.Commonpart;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.order2.OrderEntity;
import com.velnerel.autoparts.product.presenter.EpcPartPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class QuickPartsSearchActivity extends BaseActivity implements EpcPartPresenter.EpcPartListener {

    @BindView(R.id.rv)
    RecyclerView                  rv;
    @BindView(R.id.iv_clear)
    ImageView                     ivClear;
    @BindView(R.id.tv_cancel)
    TextView                      tvCancel;
    @BindView(R.id.et)
    EditText                      et;
    @BindView(R.id.aull)
    AutoNewLineLayout             aull;
    @BindView(R.id.ll_nosearch)
    LinearLayout                  llNosearch;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.mtv)
    MarqueeTextView mtv;

    private EpcPartPresenter partSearchPresenter;
    private CarInfo          carInfo;
    private LoadingDialog    loadingDialog;
    private String           keyword; //当前正搜索的关键字

    private List<OrderEntity> keywordItems = new ArrayList<>();

    /**
     * Shared entry point for the keyboard search action, chip taps and the search label. The
     * dialog is created on first use and reused after that. The keyword is stored here so
     * onSearchResult forwards the text that was actually searched, even if the field has changed
     * since.
     */
    private void searchParts(String keyword) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        this.keyword = keyword;
        // carInfo must be non-null by now; it is only set in onCreate from the intent extra.
        partSearchPresenter.searchEpcParts(carInfo.getBrandCode(), carInfo.getVin(), carInfo
                .getSelectorId(), keyword);
    }

    /**
     * Builds one tappable chip for a suggested keyword: 15dp left and top margins and horizontal
     * padding, 8dp vertical padding, a single line and a gray oval background. Tapping the chip
     * searches for that exact text and leaves the edit field untouched.
     */
    private View createKeywordView(final String text) {
        int h = DisplayUtils.dpToPx(this, 15);
        int v = DisplayUtils.dpToPx(this, 8);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = h;
        lp.topMargin = h;
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(lp);
        tv.setSingleLine();
        tv.setTextColor(getResources().getColor(R.color.text_gray));
        tv.setBackgroundResource(R.drawable.bg_item_search_gray_oval);
        tv.setPadding(h, v, h, v);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParts(text);
            }
        });

        return tv;
    }

    private void setupViews() {
        // 4.4以上系统为状态栏留出高度
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The cast assumes vStatus sits in a LinearLayout. Its height is set to the status bar
            // height so the content starts below the status bar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatus
                    .getLayoutParams();
            params.height = AppUtils.getStatusBarHeight(this);

            vStatus.setLayoutParams(params);
        }

        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false for every action lets the
                // editor keep its default handling too. The text is trimmed first, so "  abs "
                // searches for "abs", and blank input, as judged by ValidateUtils.isEmpty on the
                // trimmed text, shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideCurrentSoftInput();
                    String _et = et.getText().toString().trim();
                    if (ValidateUtils.isEmpty(_et)) {
                        ToastUtils.show("请输入查询关键字");
                        return false;
                    }
                    searchParts(_et);
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit so the clear icon and the right-hand label follow the
                // field's content.
                updateSearchButton();
            }
        });

        mtv.setText("当前车型："+carInfo.getName());
        mtv.setSelected(true);
    }

    /**
     * The label on tvCancel also serves as state. An empty field hides the clear icon (INVISIBLE
     * keeps its space) and shows the cancel label. Any text, even only spaces, shows the search
     * label, which onViewClicked checks.
     */
    private void updateSearchButton() {
        if ("".equals(et.getText().toString())) {
            ivClear.setVisibility(View.INVISIBLE);
            tvCancel.setText("取消");
        } else {
            ivClear.setVisibility(View.VISIBLE);
            tvCancel.setText("搜索");
        }
    }

    @Override
    public void onSearchResult(boolean success, String message) {
        // loadingDialog is never null here, because searchParts always creates it before the
        // presenter can report a result.
        loadingDialog.dismiss();
        if (success) {
            Intent intent = new Intent(this, QuickPartsSearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            // The result screen reads "keyword", "parts" and "carinfo" under these same keys.
            intent.putExtra("parts", partSearchPresenter.getEpcResult());
            intent.putExtra("carinfo", carInfo);
            startActivity(intent);
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void needsTitleBarOffset() {
        // Removes old chips first so a repeated callback does not duplicate them. A null list
        // leaves the area empty.
        aull.removeAllViews();
        if (partSearchPresenter.getCommonParts() != null) {
            for (Commonpart commonpart : partSearchPresenter.getCommonParts()) {
                aull.addView(createKeywordView(commonpart.getKeyword()));
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard on every touch anywhere, then dispatches normally, so the touch still
        // reaches its view.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_parts_search);
        ButterKnife.bind(this);

        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        partSearchPresenter = new EpcPartPresenter();
        // The listener is set before loadCommonParts so the callback has a receiver. setupViews
        // comes after both because it reads carInfo's name.
        partSearchPresenter.setListener(this);
        partSearchPresenter.loadCommonParts(carInfo.getBrandCode());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops late presenter callbacks from reaching this destroyed
        // activity. The dialog is dismissed only if a search ever created it.
        partSearchPresenter.setListener(null);
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting the text already triggers afterTextChanged, so this call repeats the
                // same update.
                et.setText("");
                updateSearchButton();
                break;
            case R.id.tv_cancel:
                // Compares against the label that updateSearchButton set: the search label runs a
                // trimmed search, while the cancel label leaves the screen.
                if ("搜索".equals(tvCancel.getText())) {
                    String _et = et.getText().toString().trim();
                    if (ValidateUtils.isEmpty(_et)) {
                        ToastUtils.show("请输入查询关键字");
                    } else {
                        searchParts(_et);
                    }
                } else {
                    onBackPressed();
                }
                break;
        }
    }

}

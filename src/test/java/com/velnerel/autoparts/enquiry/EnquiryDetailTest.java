/*
 * Tests an enquiry's detail screen, appending parts to it, a single supplier's quotation, and the
 * signed-out, expired and closed cases, all against the backend. Screens.server() runs before the
 * class and again before each test. The package-private statics detail, firstOffer and loaded
 * build a detail screen for an enquiry id, reach into a supplier row, and wait for the list's
 * adapter. Row 0 of the detail list is the enquiry header and every later row is a supplier.
 * Enquiry 101 is an open enquiry with one supplier, 102 is open and gets closed, and 103 has
 * expired.
 */
package com.velnerel.autoparts.enquiry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.trade.OrderConfirmActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: an enquiry's detail with the suppliers' quotations (EnquiryDetailActivity, opened by the
 * push tap and Mine's enquiry notice with the enquiry's "id"): ticks, totals, cart and buying;
 * appending parts from its header (PublishEnquiryAddActivity); one supplier's quotation
 * (QuotationDetailActivity). Rules: signed out goes to login; an expired and a closed enquiry.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryDetailTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Before
    public void resetServer() {
        Screens.server();
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen has started its
     * load when this returns.
     */
    static EnquiryDetailActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnquiryDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(EnquiryDetailActivity.class, intent).setup().get();
    }

    /** The first offer under the first asked part of a supplier's row. */
    static View firstOffer(View supplier) {
        // Walks two nested ll_container levels: first the supplier's asked parts, then that part's
        // offers, taking index 0 at each level.
        ViewGroup item = (ViewGroup) ((ViewGroup) supplier.findViewById(R.id.ll_container)).getChildAt(0);
        return ((ViewGroup) item.findViewById(R.id.ll_container)).getChildAt(0);
    }

    /**
     * Waits only until an adapter is attached, which marks the enquiry as loaded; it does not wait
     * for any particular row count.
     */
    static RecyclerView loaded(EnquiryDetailActivity screen) {
        final RecyclerView list = screen.findViewById(R.id.rv);
        Screens.waitFor("the enquiry", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return list;
    }

    @Test
    public void quotationsAreTickedAddedToTheCartAndBought() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        EnquiryDetailActivity screen = detail(101);
        RecyclerView list = loaded(screen);
        View header = Screens.row(list, 0);
        assertTrue(Screens.textOf(header, R.id.tv_state).startsWith("询价中"));
        assertEquals("编号：XJ20200605101", Screens.textOf(header, R.id.tv_sn));
        // The header's part list stays hidden until tv_detail is tapped.
        assertFalse(header.findViewById(R.id.ll_parts).isShown());
        Screens.click(header.findViewById(R.id.tv_detail));
        assertTrue(header.findViewById(R.id.ll_parts).isShown());
        // The item count minus the header row gives the number of suppliers, 1 here.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        View supplier = Screens.row(list, 1);
        assertEquals("杭州众联汽配", Screens.textOf(supplier, R.id.tv_companyName));

        // Ticking one offer reports 2 items, because the asked part's quantity is 2, not one per
        // ticked row.
        Screens.click(firstOffer(supplier).findViewById(R.id.ll_root));
        assertEquals("共2件商品", Screens.textOf(screen.findViewById(android.R.id.content), R.id.tv_totalCount));
        Screens.click(screen, R.id.tv_add);
        Screens.waitForToast("已加入购物车");

        Screens.click(screen, R.id.tv_buy);
        // Buying passes the selection as the serializable "datas" list of ShopCompany; its first
        // item carries the ticked offer's part number.
        @SuppressWarnings("unchecked")
        List<ShopCompany> companies = (List<ShopCompany>) Screens.started(OrderConfirmActivity.class).getSerializableExtra("datas");
        assertEquals("06J115403Q", companies.get(0).getShoppingItems().get(0).getSn());
    }

    @Test
    public void partsAreAppendedFromTheHeader() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        EnquiryDetailActivity screen = detail(101);
        RecyclerView list = loaded(screen);
        Screens.click(Screens.row(list, 0).findViewById(R.id.fl_add));
        PublishEnquiryAddActivity add = Screens.open(PublishEnquiryAddActivity.class).get();
        // Saving before any part or memo is refused.
        Screens.click(add, R.id.tv_save);
        Screens.waitForToast("请添加配件");
        // tv_parttype switches to the memo form, where a memo alone is accepted as the appended
        // need.
        Screens.click(add, R.id.tv_parttype);
        Screens.type(add, R.id.et_memo, "右前大灯总成");
        Screens.click(add, R.id.tv_save);
        Screens.waitForToast("追加成功");
        final RecyclerView appended = list;
        Screens.waitFor("the appended part", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 0 is looked up again on every check because the header is rebound after the
                // append.
                return Screens.textOf(Screens.row(appended, 0), R.id.tv_carinfo).endsWith("需求见备注");
            }
        });
    }

    @Test
    public void oneSuppliersQuotationIsAddedToTheCart() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        EnquiryDetailActivity screen = detail(101);
        loaded(screen);
        // The quotation screen is built directly from the detail's loaded quotationData, so
        // loaded(screen) must finish before these extras are read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotationDetailActivity.class)
                .putExtra("data", screen.quotationData.getQuotations().get(0))
                .putExtra("enquiry", screen.quotationData.getInquiry());
        QuotationDetailActivity quotation = Robolectric.buildActivity(QuotationDetailActivity.class, intent).setup().get();
        Screens.settle();
        Screens.click(quotation, R.id.tv_add);
        // Adding to the cart with nothing ticked is refused.
        Screens.waitForToast("请选择商品");
        RecyclerView list = quotation.findViewById(R.id.rv);
        // Row 1 holds the first asked part; its first offer is ticked.
        Screens.click(((ViewGroup) Screens.row(list, 1).findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.ll_root));
        assertEquals("已选：2", Screens.textOf(quotation.findViewById(android.R.id.content), R.id.tv_totalCount));
        // the offer's 38 for each of the part's 2
        assertEquals("￥76.00", Screens.textOf(quotation.findViewById(android.R.id.content), R.id.tv_totalMoney));
        Screens.click(quotation, R.id.tv_add);
        Screens.waitForToast("已加入购物车");
    }

    @Test
    public void signedOutTheDetailAsksForLogin() {
        Screens.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnquiryDetailActivity.class).putExtra("id", 101);
        // Only create() runs: a signed-out detail finishes already during creation and starts
        // LoginActivity instead.
        assertTrue(Robolectric.buildActivity(EnquiryDetailActivity.class, intent).create().get().isFinishing());
        Screens.started(LoginActivity.class);
    }

    @Test
    public void anExpiredEnquiryCannotBeAppendedAndAnOpenOneIsClosed() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        View expired = Screens.row(loaded(detail(103)), 0);
        assertEquals("已过期", Screens.textOf(expired, R.id.tv_state));
        // An expired enquiry hides its add button.
        assertEquals(View.GONE, expired.findViewById(R.id.fl_add).getVisibility());

        RecyclerView list = loaded(detail(102));
        // tv_op on the open enquiry 102 closes it, and the header's state text changes once the
        // reply arrives.
        Screens.click(Screens.row(list, 0).findViewById(R.id.tv_op));
        Screens.waitForToast("关闭成功");
        final RecyclerView closed = list;
        Screens.waitFor("the closed state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已关闭".equals(Screens.textOf(Screens.row(closed, 0), R.id.tv_state));
            }
        });
    }
}

/*
 * Runs the parts mall as the signed-in member against the shared server, and tests the chip layout
 * on its own. The first test follows one path through the mall: catalogue, chips, search
 * suggestion, brand filter, VIN filter, enquiry, detail, cart and order. Each step waits on
 * rows(rv, n) before the next one acts. The two later tests check that chips fit inside their row
 * and how AutoNewLineLayout stacks uneven rows.
 */
package com.velnerel.autoparts.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the parts mall (host-started ShopActivity): a chip of a catalogue row or a suggestion of the
 * search lists the mall's stock goods of that part, the brand filter or a VIN (VinSelectActivity) narrows them, a row opens its detail, where the stepper
 * stays within stock, the good goes to the cart and 立即购买 opens the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsMallTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @Test
    public void aChipListsGoodsTheBrandNarrowsThemAndARowGoesToTheCartAndToTheOrder() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        // The main screen is paused before the mall is built, so that the mall is the screen in
        // front.
        main.pause();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)).setup().get();
        View root = shop.getWindow().getDecorView();
        Screens.settle();

        // a second-level row of the catalogue shows its chips; the search's suggestion lists its goods
        Screens.tap(shop.findViewById(R.id.scv), "制动系统");
        Screens.tap(shop.findViewById(R.id.rvtype), "刹车盘");
        Screens.tap(shop.findViewById(R.id.anll), "刹车盘");
        final RecyclerView rv = shop.findViewById(R.id.rv_result);
        // The chip's listing must show a 本田 good before the search path is tried.
        Screens.text(rv, "本田");
        Screens.tap(shop.findViewById(R.id.ll_keywords), "刹车盘");
        Screens.type(shop, R.id.et, "机油");
        Screens.tap(shop.findViewById(R.id.rv_search), "机油滤清器");
        // The suggestion 机油滤清器 lists 5 goods, and the 丰田 filter narrows them to 1.
        rows(rv, 5);
        Screens.click(shop, R.id.tv_brand);
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "丰田");
        rows(rv, 1);
        assertEquals("丰田", ((TextView) shop.findViewById(R.id.tv_brand)).getText().toString());
        // the good's code is the part's OE number, as the cart and the orders show it
        assertEquals("04152-YZZA6", Screens.textOf(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_code));

        // a VIN (of a BMW) takes the place of the brand
        Screens.click(shop, R.id.label_vin);
        Intent asked = Screens.started(VinSelectActivity.class);
        VinSelectActivity vin = Robolectric.buildActivity(VinSelectActivity.class, asked).setup().get();
        ViewGroup recent = vin.findViewById(R.id.ll_container);
        // The recent list must have loaded at least one entry with its brand icon before the VIN
        // is typed.
        Screens.waitFor("a recent VIN's brand icon", () -> recent.getChildCount() > 0
                && ((ImageView) recent.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable() != null);
        // No button is pressed: a full VIN is enough for VinSelectActivity to find the car and
        // finish with its result.
        Screens.type(vin, R.id.et, "LBVKY9103KSR41752");
        Screens.waitFor("the VIN's car", vin::isFinishing);
        // Robolectric does not send a finished activity's result back by itself, so the VIN
        // screen's result intent is delivered to the mall as the answer to the request it made.
        shadowOf(shop).receiveResult(asked, Activity.RESULT_OK, shadowOf(vin).getResultIntent());
        Screens.text(rv, "宝马");
        rows(rv, 1);
        // While a VIN is set, the brand label returns to 全部品牌, because the VIN replaces the brand
        // filter.
        assertEquals("全部品牌", ((TextView) shop.findViewById(R.id.tv_brand)).getText().toString());
        Screens.click(shop, R.id.iv_clearVin);
        // Clearing the VIN brings back the 5 goods of the search, and the brand filter can be
        // applied again.
        rows(rv, 5);
        Screens.click(shop, R.id.tv_brand);
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "丰田");
        rows(rv, 1);

        Screens.tap(root, "询价");
        Screens.started(PublishEnquiryActivity.class);

        // With only the 丰田 good left, position 0 is that good, and its root opens the detail.
        Screens.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root));
        ShopGoodDetailActivity detail = Screens.open(ShopGoodDetailActivity.class).get();
        Screens.settle();
        // Four presses leave the count at 3, so the stepper stops at the good's stock; the minus
        // press then makes it 2.
        for (int i = 0; i < 4; i++) Screens.click(detail, R.id.iv_plus);
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_dcount)).getText().toString());
        Screens.click(detail, R.id.iv_jian);
        Screens.click(detail, R.id.tv_add);
        Screens.waitForToast("已加入购物车");
        // The cart badge in the title bar shows the 2 pieces just added.
        Screens.text(detail.findViewById(R.id.xtb), "2");

        Screens.click(detail, R.id.tv_buy);
        @SuppressWarnings("unchecked")
        List<ShopCompany> datas = (List<ShopCompany>) Screens.started(OrderConfirmActivity.class).getSerializableExtra("datas");
        assertEquals("杭州众联汽配", datas.get(0).getCompanyName());
        assertEquals(2, datas.get(0).getShoppingItems().get(0).getQuantity());
        // The order item carries the same OE number that the mall row showed.
        assertEquals("04152-YZZA6", datas.get(0).getShoppingItems().get(0).getSn());
    }

    @Test
    public void everyChipOfASecondLevelRowLiesWithinItsRow() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)).setup().get();
        Screens.settle();
        Screens.tap(shop.findViewById(R.id.scv), "保养件");
        Screens.tap(shop.findViewById(R.id.rvtype), "滤清器");
        ViewGroup chips = shop.findViewById(R.id.anll);
        Screens.text(chips, "空调滤清器");
        // The 滤清器 row has 4 chips, and each must lie between 0 and the width of the layout.
        assertEquals(4, chips.getChildCount());
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            assertTrue(((TextView) chip).getText() + " ends at " + chip.getRight() + " of " + chips.getWidth(),
                    chip.getLeft() >= 0 && chip.getRight() <= chips.getWidth());
        }
    }

    @Test
    public void aRowStartsBelowTheTallestChipOfTheRowAbove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoNewLineLayout rows = new AutoNewLineLayout(activity);
        // Five chips 100 wide in a 250-wide layout fit two to a row, giving rows of heights
        // [80,40], [40,80] and [40].
        for (int height : new int[]{80, 40, 40, 80, 40}) {
            View chip = new View(activity);
            chip.setLayoutParams(new ViewGroup.MarginLayoutParams(100, height));
            rows.addView(chip);
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 250, rows.getMeasuredHeight());
        // Each row starts below the tallest chip of the row above: 80 for the second row, then
        // 80+80 = 160 for the third, and the height is 160+40 = 200.
        assertEquals(80, rows.getChildAt(2).getTop());
        assertEquals(160, rows.getChildAt(4).getTop());
        assertEquals(200, rows.getMeasuredHeight());
    }

    /**
     * The adapter holds one item more than the goods, so count + 1 items are awaited. The first
     * row must also be laid out, because callers then use findViewHolderForAdapterPosition(0).
     */
    private static void rows(final RecyclerView rv, final int count) {
        Screens.waitFor(count + " goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() - 1 == count && rv.findViewHolderForAdapterPosition(0) != null;
            }
        });
    }
}

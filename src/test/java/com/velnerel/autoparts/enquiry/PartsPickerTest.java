package com.velnerel.autoparts.enquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Job: picking an enquiry's parts (PartsSearchActivity, from the enquiry's add-parts row): a
 * typed name offers the standard part tree's matching names; with a VIN the car's EPC catalogue
 * is a column, showing only the sub-groups and parts that belong to the VIN.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsPickerTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static void count(final RecyclerView list, final int rows) {
        Screens.waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
    }

    @Test
    public void treeNamesAndTheVinsCataloguePartsArePicked() {
        PublishEnquiryActivity screen = PublishEnquiryTest.open();
        PublishEnquiryTest.vin(screen, PublishEnquiryTest.VIN, false);
        Screens.click(screen, R.id.ll_addParts);
        PartsSearchActivity picker = Screens.open(PartsSearchActivity.class).get();
        Screens.settle();

        Screens.type(picker, R.id.et, "空调");
        count((RecyclerView) picker.findViewById(R.id.rv), 2);    // the typed text, 空调滤清器
        Screens.tap(picker.findViewById(R.id.rv), "空调滤清器");
        Screens.click(picker, R.id.iv_clear);

        Screens.tap(picker.findViewById(R.id.scv), "EPC目录");
        RecyclerView subGroups = picker.findViewById(R.id.rv_subgroup);
        count(subGroups, 2);                                      // 空气滤清器(2.0T) is not this VIN's
        Screens.click(Screens.row(subGroups, 0).findViewById(R.id.fl_root));
        RecyclerView parts = picker.findViewById(R.id.sgdv).findViewById(R.id.rv);
        count(parts, 3);                                          // 06A115561B is not this VIN's
        Screens.click(Screens.row(parts, 0).findViewById(R.id.iv_select));
        assertEquals("2", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());

        Screens.click(picker, R.id.tv_ok);
        Screens.result(screen, picker);
        ViewGroup rows = (LinearLayout) screen.findViewById(R.id.ll_parts_c);
        assertEquals(2, rows.getChildCount());
        assertEquals("空调滤清器", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());
        assertEquals("06J115403Q", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_key)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_addParts).getVisibility());
    }
}

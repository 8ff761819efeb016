package com.velnerel.autoparts.enquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.pic.preview.CarPhotoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: a part row of a new enquiry opens its memo and photos (AddPartMemoActivity), its place in
 * the catalogue diagram with the hot spot (PartEpcActivity) and the suppliers' stock of it
 * (PartStockActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryPartToolsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Before
    public void resetServer() {
        Screens.server();
    }

    @Test
    public void aPartRowOpensItsMemoDiagramAndStock() {
        PublishEnquiryActivity screen = PublishEnquiryTest.open();
        PublishEnquiryTest.vin(screen, PublishEnquiryTest.VIN, false);
        PublishEnquiryTest.pickParts(screen, "06J115403Q");
        View row = PublishEnquiryTest.stockShown(screen, 0);

        Screens.click(row.findViewById(R.id.tv_memo));
        AddPartMemoActivity memo = Screens.open(AddPartMemoActivity.class).get();
        Screens.type(memo, R.id.et_memo, "带密封圈");
        Screens.click(memo, R.id.tv_save);
        Screens.result(screen, memo);
        assertEquals("带密封圈", ((TextView) row.findViewById(R.id.tv_memo)).getText().toString());

        Screens.click(row.findViewById(R.id.btn_epc));
        final PartEpcActivity epc = Screens.open(PartEpcActivity.class).get();
        Screens.waitFor("the part's hot spot", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CarPhotoView diagram = epc.findViewById(R.id.cpv);
                return diagram.getPoints() != null && diagram.getPoints().size() == 1 && diagram.getPoints().get(0).isSelected;
            }
        });
        Screens.waitFor("the brand icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) epc.findViewById(R.id.iv_brand)).getDrawable() != null;
            }
        });
        Screens.settle();
        // The loaded brand icon is bounded, so the diagram under it keeps its height.
        assertTrue("the diagram shows", epc.findViewById(R.id.cpv).getHeight() > 0);

        Screens.click(row.findViewById(R.id.btn_stock));
        final RecyclerView stock = Screens.open(PartStockActivity.class).get().findViewById(R.id.rv);
        Screens.settle();
        assertEquals("杭州众联汽配", Screens.textOf(Screens.row(stock, 1), R.id.tv_companyName));
        // each offer by its OE number, as the mall shows it: the asked part and its replacement
        assertEquals("06J115403Q", Screens.textOf(Screens.row(stock, 1), R.id.tv_numb));
        assertEquals("06L115562B", Screens.textOf(Screens.row(stock, 2), R.id.tv_numb));
    }
}

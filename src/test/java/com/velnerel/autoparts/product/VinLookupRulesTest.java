/*
 * Checks the refusals of a VIN lookup: a length that does not fit the chosen brand, a VIN that
 * cannot be decoded, an unserved brand, and a used-up query allowance. lookUp types into the field
 * and presses search. data reads the member's figures straight from the server, so the allowance
 * can be checked and used up without the UI. Each test begins from a reset server.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules a VIN lookup rests on: the length the chosen brand allows, a VIN the server cannot
 * decode, a brand it does not serve, and the query allowance used up.
 */
@RunWith(RobolectricTestRunner.class)
public class VinLookupRulesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Every test opens the VIN search from Home after signing in.
     */
    private static VinSearchActivity search() {
        return VinScreens.openFromHome(VinScreens.signedInHome(), R.id.tv_search, VinSearchActivity.class).get();
    }

    private static void lookUp(VinSearchActivity search, String vin) {
        Screens.type(search, R.id.et, vin);
        Screens.click(search, R.id.btn_search);
    }

    /** The "data" of the stand-in's answer to a GET with the signed-in member's token. */
    private static JsonElement data(String path) {
        return new JsonParser().parse(PartLists.send(server, "GET", path, null)).getAsJsonObject().get("data");
    }

    private static void assertTip(VinSearchActivity search, String tip) {
        assertEquals(View.VISIBLE, VinScreens.waitForText(search.findViewById(R.id.tv_tip), tip).getVisibility());
    }

    @Test
    public void aVinOfAnotherLengthThanTheBrandAllowsIsRefusedAndItsSuffixFindsTheCar() {
        VinSearchActivity search = search();

        // MAGOTAN has 17 characters, so dropping the first one leaves 16, which no brand is
        // expected to accept.
        lookUp(search, VinScreens.MAGOTAN.substring(1));
        assertTip(search, "*VIN码规则不对，请重新输入*");

        VinScreens.chooseBrand(search, "大众");
        // Choosing 大众 changes the field's hint to say that this brand takes the last 8 characters.
        assertEquals("大众支持后8位", ((TextView) search.findViewById(R.id.et)).getHint().toString());
        lookUp(search, VinScreens.MAGOTAN);
        assertTip(search, "*VIN码规则不对，请重新输入*");
        // No screen may be started after a refused VIN.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // substring(9) leaves the 8 characters G3012345, which fits what 大众 allows and still
        // resolves to the full VIN.
        lookUp(search, VinScreens.MAGOTAN.substring(9));
        CarInfo car = (CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo");
        assertEquals(VinScreens.MAGOTAN, car.getVin());
        // One successful lookup leaves 34 in the allowance; the next test's 35 lookups then reach
        // 0.
        assertEquals(34, data("/api/member/get/details").getAsJsonObject().get("vinQueryCount").getAsInt());
    }

    @Test
    public void aSuffixTypedWithATrailingSpaceStillFindsTheCar() {
        VinSearchActivity search = search();

        VinScreens.chooseBrand(search, "大众");
        // The typed text is 9 characters long with the space, yet the lookup must succeed, so the
        // space must not count toward the 8 characters.
        lookUp(search, VinScreens.MAGOTAN.substring(9) + " ");
        CarInfo car = (CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo");
        assertEquals(VinScreens.MAGOTAN, car.getVin());
    }

    @Test
    public void aVinTheServerCannotDecodeOffersTheModelPicker() {
        VinSearchActivity search = search();

        lookUp(search, "LHGCR2F50E8012345");

        Dialog dialog = VinScreens.dialogWith(R.id.tv_des);
        assertEquals("VIN码无法解析", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(dialog.findViewById(R.id.tv_ok));
        // Confirming the dialog leads to the model picker by brand.
        Screens.started(CarBrandSearchActivity.class);
    }

    @Test
    public void aBrandTheServerDoesNotServeShowsItsMessageUnderTheField() {
        VinSearchActivity search = search();

        lookUp(search, VinScreens.GEELY);

        // The refusal text names the brand, so the VIN is recognised as Geely before it is
        // refused.
        assertTip(search, "*暂不支持吉利品牌的VIN查询*");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onceTheAllowanceIsUsedUpNoVinIsDecodedAndTheDialogOffersToBuyAService() {
        VinSearchActivity search = search();
        // 35 direct VIN queries through the API each succeed with resCode 0 and use the allowance
        // up without touching the screen.
        for (int i = 0; i < 35; i++) {
            assertEquals(0, data("/api/epc/vin?vin=" + VinScreens.CAMRY).getAsJsonObject().get("resCode").getAsInt());
        }

        // The lookup made after that is refused with a dialog instead of opening a car.
        lookUp(search, VinScreens.MAGOTAN);

        Dialog dialog = VinScreens.dialogWith(R.id.tv_des);
        assertEquals("查询次数不足", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(dialog.findViewById(R.id.tv_cancel));
        // The dialog's cancel view, not its ok view, opens the service purchase screen.
        Screens.started(BuyServiceActivity.class);
        assertEquals(0, data("/api/member/get/details").getAsJsonObject().get("vinQueryCount").getAsInt());
        // The refused lookup is not counted: the allowance stays at 0, and today's list still
        // holds exactly the 35 API queries.
        assertEquals(35, data("/api/app/vin/today").getAsJsonArray().size());
    }
}

/*
 * Robolectric tests of the credit-account screen, run against one backend server shared by the
 * whole class. Each test builds CreditActivity from its own intent over a signed-in main screen
 * through MemberSteps.host. Before each test the server is reset and AppConfig.authenticated is
 * cleared, and after each test MemberSteps.closeAll destroys the opened screens, so nothing
 * carries from one test to the next. The tests differ mainly by the member who signs in: the
 * sample member has an account with bills, and the two other mobiles stand for members without
 * one. Server answers arrive later, so the helpers poll the screen through Screens.waitFor instead
 * of asserting at once.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.mine.credit.BillDetailActivity;
import com.velnerel.autoparts.mine.credit.BillHistoryActivity;
import com.velnerel.autoparts.mine.credit.CreditActivity;
import com.velnerel.autoparts.trade.PayActivity;
import com.velnerel.autoparts.widget.pic.PicAddGroupView;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the credit account (CreditActivity, started from its intent as the pay screen starts it):
 * an account with credit shows its amounts, lines and bills, a bill's items are confirmed and its
 * repayment by bank card is taken but stays unpaid; a member of a certified company without an account
 * sees no certification tip, applies with photos and waits for review; an application of a company
 * without an approved certification is refused, without the contract photos nothing is sent, and
 * declining the company certification tip leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    /**
     * Shared by every test of the class. It is set once in startServer and reset before each test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Obtained once for the class; the tests only reset it afterwards.
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        // Confirming a bill or sending an application changes server data, so without this reset
        // the outcome of one test would depend on which tests ran before it.
        server.reset();
        // as at a fresh start: the certification seen by an earlier test's session does not carry over
        AppConfig.authenticated = false;
    }

    @After
    public void closeScreens() {
        // Screens opened through MemberSteps stay alive until destroyed, and a countdown left
        // running could fire during the next test.
        MemberSteps.closeAll();
    }

    @Test
    public void theAccountShowsAmountsAndBillsAndABillIsConfirmedThenRepaid() {
        // signedIn uses the sample member, the only member in these tests whose account has bills.
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        // A null intent makes host build an empty one addressed to CreditActivity; main is paused
        // first.
        ActivityController<CreditActivity> credit = MemberSteps.host(main, CreditActivity.class, null);
        View screen = credit.get().getWindow().getDecorView();
        // details waits for ten items: the head and nine lines.
        RecyclerView rv = details(credit.get());
        // The left and used amounts add up to the full limit: 15889.50 + 4110.50 = 20000.00.
        assertEquals("￥15889.50", Screens.textOf(rv, R.id.tv_money_left));
        assertEquals("￥4110.50", Screens.textOf(rv, R.id.tv_money_used));
        assertEquals("2020年5月账单", Screens.textOf(rv, R.id.tv_daihuan_title));
        // Row 0 is the head, so row 1 is the first bill line, and its tip names the order behind
        // it.
        assertEquals("订单：SO2020060301", ((TextView) MemberSteps.row(rv, 1).findViewById(R.id.tv_tip)).getText().toString());

        Screens.tap(screen, "历史账单");
        // Pausing the credit screen leaves only the history screen in the foreground, as it would
        // be on a device.
        credit.pause();
        BillHistoryActivity history = MemberSteps.open(BillHistoryActivity.class).get();
        // Two rows are expected in the history list; row 0 holds the year 2020.
        RecyclerView years = MemberSteps.rows(history, R.id.rv, 2);
        assertEquals("2020年", Screens.textOf(MemberSteps.row(years, 0), R.id.tv_year));
        // April is a settled month, so the bill it opens should offer no action.
        Screens.tap(MemberSteps.row(years, 0), "4月账单");
        BillDetailActivity paid = MemberSteps.open(BillDetailActivity.class).get();
        MemberSteps.rows(paid, R.id.rv, 4);
        Screens.text(paid.getWindow().getDecorView(), "售后：RS2020042201");
        // The bottom bar that holds the confirm and repay button is hidden for a settled bill.
        assertEquals(View.GONE, paid.findViewById(R.id.ll_bottom).getVisibility());

        credit.resume();
        // The head row's button opens the current, unconfirmed bill.
        Screens.click(MemberSteps.row(rv, 0).findViewById(R.id.tv_daihuan_ok));
        BillDetailActivity bill = MemberSteps.open(BillDetailActivity.class).get();
        MemberSteps.rows(bill, R.id.rv, 4);
        // Before confirmation the button offers 完成对账. After one click it turns into 立即还款 on the
        // bill screen.
        MemberSteps.shows(bill, R.id.tv_ok, "完成对账");
        Screens.click(bill, R.id.tv_ok);
        MemberSteps.shows(bill, R.id.tv_ok, "立即还款");
        // The account list, still held in rv, shows the new state without being reopened.
        assertEquals("立即还款", Screens.textOf(MemberSteps.row(rv, 0), R.id.tv_daihuan_ok));

        // The second click on the same button now starts the repayment instead of confirming
        // again.
        Screens.click(bill, R.id.tv_ok);
        Intent repay = Screens.started(PayActivity.class);
        // The bill travels to the pay screen as the serialized "item" extra; 12 is its id in the
        // server data.
        assertEquals(12, ((BillDetailItem) repay.getSerializableExtra("item")).getId());
        // Robolectric only records an intent passed to startActivity, so the recorded intent is
        // used to build the pay screen.
        final PayActivity pay = MemberSteps.host(main, PayActivity.class, repay).get();
        // Waits until tv_pay is enabled, which is taken here as the bank cards having loaded.
        Screens.waitFor("the bank cards", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.findViewById(R.id.tv_pay).isEnabled();
            }
        });
        Screens.click(pay, R.id.tv_pay);
        // The first click only requests a verification code; this toast confirms it was sent.
        Screens.waitForToast("发送成功");
        Dialog verify = Screens.dialog();
        ((TextView) verify.findViewById(R.id.et_code)).setText(server.lastCode(Screens.MOBILE));
        Screens.click(verify.findViewById(R.id.tv_ok));
        // The payment request is accepted but not settled.
        Screens.waitForToast("支付请求已受理，请留意账单变化");

        // A new CreditActivity reloads the account from the server. The bill still offers
        // repayment because the payment has not gone through.
        ActivityController<CreditActivity> again = MemberSteps.host(main, CreditActivity.class, null);
        rv = details(again.get());
        assertEquals("立即还款", Screens.textOf(MemberSteps.row(rv, 0), R.id.tv_daihuan_ok));
    }

    @Test
    public void aMemberWithoutAnAccountAppliesWithPhotosAndWaitsForReview() {
        // This member signs in with his own mobile and password instead of signedIn(), which would
        // use the sample member who already has an account.
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, "13800000005", "pass3003");
        CreditActivity screen = MemberSteps.host(main, CreditActivity.class, null).get();
        // When the member has no account, the screen shows ll_apply.
        waitVisible(screen, R.id.ll_apply, "the application form");
        // Passes when no dialog was shown, or when the latest one is already closed.
        assertFalse("his company is certified: no certification tip",
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        applyWithPhotos(screen);
        // After sending, the screen switches from the form to ll_applying.
        waitVisible(screen, R.id.ll_applying, "the application under review");

        // A freshly built screen also shows the review state, so the application is stored on the
        // server and not only on the open screen.
        ActivityController<CreditActivity> again = MemberSteps.host(main, CreditActivity.class, null);
        waitVisible(again.get(), R.id.ll_applying, "the application under review");
    }

    @Test
    public void anApplicationOfACompanyWithoutCertificationIsRefused() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, "13800000003", "new24680");
        CreditActivity screen = MemberSteps.host(main, CreditActivity.class, null).get();
        // This member gets the certification tip. Its tv_ok starts CompanyInfoActivity, and the
        // credit form stays usable behind it.
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.started(CompanyInfoActivity.class);
        applyWithPhotos(screen);
        // The form passes its own checks, and the refusal comes back as a toast.
        Screens.waitForToast("您的企业尚未认证，认证后才能申请挂账");
        // A reopened screen shows the form again, so nothing was stored.
        waitVisible(MemberSteps.host(main, CreditActivity.class, null).get(), R.id.ll_apply, "the application form");
    }

    /** Sends an application with its photos. */
    private static void applyWithPhotos(CreditActivity screen) {
        // Granted in advance so that picking from the album is not halted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two device pictures are placed for the contract pages; pickPictures takes the newest
        // ones.
        MediaPictures.put("contract1.png", Color.LTGRAY, 120, 160);
        MediaPictures.put("contract2.png", Color.GRAY, 120, 160);
        final PicAddGroupView contract = screen.findViewById(R.id.pagv);
        // The add image of the contract group opens a source dialog; tv_album picks from the
        // album.
        Screens.click(contract.findViewById(R.id.iv_image));
        Screens.click(Screens.dialog().findViewById(R.id.tv_album));
        MemberSteps.pickPictures(screen, 2);
        // Both contract pages must appear in the group before the other pictures are added.
        Screens.waitFor("two contract pages uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contract.getImageCount() == 2;
            }
        });
        // iv_zheng and iv_fan each take one album picture, one after the other.
        for (int side : new int[]{R.id.iv_zheng, R.id.iv_fan}) {
            Screens.click(screen, side);
            Screens.click(Screens.dialog().findViewById(R.id.tv_album));
            MemberSteps.pickPictures(screen, 1);
            // Waits until the loading overlay is hidden before the next picture or the submit
            // starts.
            MemberSteps.loaded(screen);
        }

        Screens.click(screen, R.id.tv_ok);
    }

    @Test
    public void anApplicationWithoutTheContractPhotosIsNotSent() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, "13800000003", "new24680");
        CreditActivity screen = MemberSteps.host(main, CreditActivity.class, null).get();
        // Declining the certification tip closes the screen at once.
        Screens.click(Screens.dialog().findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());

        screen = MemberSteps.host(main, CreditActivity.class, null).get();
        // On the second opening the tip is accepted, and the form is sent with no photos at all.
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.click(screen, R.id.tv_ok);
        // The toast is read right after the click without waiting, so the form refused the send on
        // the click itself.
        assertEquals("请上传合同照片", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, such as the CompanyInfoActivity start, before the screen is
        // rebuilt.
        Screens.settle();
        // The rebuilt screen still shows the form, because nothing was sent.
        waitVisible(MemberSteps.host(main, CreditActivity.class, null).get(), R.id.ll_apply, "the application form");
    }

    /** The account's detail list (head and nine lines), once the answer has put it on screen. */
    private static RecyclerView details(final CreditActivity screen) {
        // The list view may not be in the layout until the answer arrives, so this waits for it to
        // be found before counting its items.
        Screens.waitFor("the account details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.rv) != null;
            }
        });
        return MemberSteps.rows(screen, R.id.rv, 10);
    }

    /**
     * Polls until the view exists and is VISIBLE; what is only the label for the wait.
     */
    private static void waitVisible(final CreditActivity screen, final int id, String what) {
        Screens.waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = screen.findViewById(id);
                return view != null && view.getVisibility() == View.VISIBLE;
            }
        });
    }
}

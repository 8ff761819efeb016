/*
 * Base for the app's activities: onCreate adapts the screen to the device width and, on API 19 and
 * up, makes the status bar translucent. onStart, only for the six listed screens, fits the content
 * to system windows and lays a title-coloured bar behind the status bar once per instance. Pause
 * and resume are reported to Umeng analytics, back hides the keyboard first, and several helpers
 * start activities by class.
 */
package com.velnerel.autoparts.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.login.EditInfoActivity;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.login.RegisterActivity;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.InvoicesApplyActivity;
import com.velnerel.autoparts.rong.KeFuActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ScreenAdapter;
import com.velnerel.xhero.util.DisplayUtils;

public class BaseActivity extends FragmentActivity {

    /**
     * Guards onStart so the bar is attached to the decor view only once, since onStart runs again
     * each time the activity comes back to the foreground.
     */
    private boolean tintLineAdded = false;


    /**
     * True only for the six screens whose layout needs room under the translucent status bar;
     * every other activity returns from onStart without the overlay work.
     */
    private boolean needsTitleBarOffset(){

        if (this instanceof InvoicesApplyActivity
                || this instanceof KeFuActivity
                || this instanceof BuyServiceActivity
                || this instanceof LoginActivity
                || this instanceof RegisterActivity
                || this instanceof EditInfoActivity)   return true;

        return false;

    }


    /**
     * Passes the focused view, which is null when nothing has focus, straight to DisplayUtils.
     */
    public void hideCurrentSoftInput(){

        View v = getCurrentFocus( );
        DisplayUtils.hideKeyboard( v );

    }

    public void navigateTo( @NonNull Class<?> classActivity ){

        super.startActivity( new Intent( this, classActivity ));
    }

    /**
     * navigateTo under the names other screens call it by.
     */
    public void openActivity( @NonNull Class<?> classActivity ){

        navigateTo( classActivity );
    }

    public void jumpTo( @NonNull Class<?> classActivity ){

        navigateTo( classActivity );
    }




    /**
     * The value goes in the extra "type", and the request code is always 0, so onActivityResult
     * cannot tell these launches apart by code.
     */
    public void navigateForResult( @NonNull Class<?> classActivity, int type ){


        Intent intent = new Intent( this, classActivity );
        intent.putExtra( "type", type );

        super.startActivityForResult( intent, 0x0000 );
    }

    /**
     * The caller's request code reaches onActivityResult unchanged.
     */
    public void openActivityForResult( @NonNull Class<?> classActivity, int requestCode ){

        super.startActivityForResult( new Intent( this, classActivity ), requestCode );
    }




    public void hideSoftInput( View v ){

        DisplayUtils.hideKeyboard( v );

    }

    public void showSoftInput( View v ){

        DisplayUtils.showKeyboard( v );

    }


    @Override
    public void onBackPressed( ) {

        // The keyboard is hidden before the back press is handled, while the focused view still
        // exists.
        this.hideCurrentSoftInput();
        super.onBackPressed();
    }





    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        ScreenAdapter.adaptWidth( this);

        // FLAG_TRANSLUCENT_STATUS needs API 19, so older devices keep an opaque status bar and
        // onStart skips the overlay as well.
        if(Build.VERSION.SDK_INT >= 19)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so each visible stretch of the screen is
        // reported with a start and an end.
        MobclickAgent.onPause( this );
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!needsTitleBarOffset())   return;


        if(Build.VERSION.SDK_INT >= 19) {

            // The first child of the content frame gets fitsSystemWindows so it is padded below
            // the translucent bar; this requires that a layout has already been set.
            FrameLayout rootView = (FrameLayout) this.getWindow().getDecorView().findViewById(android.R.id.content );
            View containerLayout = rootView.getChildAt( 0 );
            containerLayout.setFitsSystemWindows(true);

            // 在状态栏位置添加一个标题栏颜色的占位视图
            View tintLine = new View(this);
            // The height is the status bar height from AppUtils plus 5 dp converted by
            // DisplayUtils, so the bar reaches a little below the status bar.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                    AppUtils.getStatusBarHeight(this) +  DisplayUtils.dpToPx( this, 5.0F ));
            tintLine.setLayoutParams( lp );
            tintLine.setBackgroundColor( getResources().getColor( R.color.title_bg ));
            ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
            // A new view is built on every onStart, but only the first one is attached.
            if (!tintLineAdded) {
                decorView.addView( tintLine );
                tintLineAdded = true;
            }
        }
    }



}

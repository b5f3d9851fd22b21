/*
 * Shows the product list of one investment account. The Account travels as a Parcelable extra
 * under "bk_account": startWithAccount puts it there and initData reads it back, and without it
 * the screen closes at once. When it is present, the title becomes the account name and
 * BkInvestmentProductListFragment is created for that account.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentProductListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/investment/product/list")
public class BkInvestmentProductListActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_float_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Account account = getIntent().getParcelableExtra("bk_account");
        // A missing or null extra finishes the activity before any view is touched, so nothing
        // below runs with a null account.
        if (account == null) {
            finish();
            return;
        }
        // mask_view must exist in the float container layout because findViewById is dereferenced
        // directly. It is painted C30 behind the content.
        findViewById(R.id.mask_view).setBackgroundColor(ContextCompat.getColor(this, R.color.C30));

        setTitle(account.getName());

        // Skipped on recreation, because the restored fragment already holds the account it was
        // created with.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            BkInvestmentProductListFragment.newInstance(account))
                    .commit();
        }
    }

    @Override
    protected void processImmersionBar() {
        // Unlike the investment list, this screen asks for dark status icons, with 0.3f as the
        // alpha argument.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }


    /**
     * The extra key must match the one initData reads, or the screen finishes as soon as it opens.
     */
    public static void startWithAccount(Context context, @NonNull Account account) {
        ARouter.getInstance().build("/bookkeeping/investment/product/list")
                .withParcelable("bk_account", account)
                .navigation(context);
    }
}

/*
 * Lets the user pick a second-level subject when adding an asset or liability account. The account
 * type arrives as the int extra "AccountType", set by start or startWithType. It chooses the
 * screen title through getTitleForType and is passed on to BkSecondLevelSubjectListFragment.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkSecondLevelSubjectListFragment;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;

@Route(path = "/bookkeeping/subject/second", extras = 1)
public class BkSecondLevelSubjectListActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.bk_default_fragment_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra, the type falls back to flagAll, the same value start sends.
        final int type = getIntent().getIntExtra("AccountType", BookkeepingConstants.flagAll);

        setTitle(getTitleForType(type));

        if (savedInstanceState == null) {
            // Only on first creation; on recreation the FragmentManager restores the fragment with
            // its original type.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BkSecondLevelSubjectListFragment.newInstance(type))
                    .commit();
        }
    }

    /**
     * Same as startWithType with flagAll.
     */
    public static void start(Context context) {
        ARouter.getInstance()
                .build("/bookkeeping/subject/second")
                .withInt("AccountType", BookkeepingConstants.flagAll)
                .navigation(context);
    }

    public static void startWithType(Context context, int type) {
        ARouter.getInstance()
                .build("/bookkeeping/subject/second")
                .withInt("AccountType", type)
                .navigation(context);
    }

    private String getTitleForType(int type) {
        // flagAll is compared for equality first. After that, the type is tested against each mask
        // in the order shown, and the first mask that shares any bit with it wins. For example, a
        // type with bits in both flagFirst and flagFifth gets the cash title.
        if (type == BookkeepingConstants.flagAll) {
            return "添加资产/负债账户";
        } else if ((BookkeepingConstants.flagFirst & type) > 0) {
            return "添加现金账户";
        } else if ((BookkeepingConstants.flagSecondAndThird & type) > 0) {
            return "添加投资账户";
        } else if ((BookkeepingConstants.flagFourth & type) > 0) {
            return "添加不动产账户";
        } else if ((BookkeepingConstants.flagFifth & type) > 0) {
            return "添加负债账户";
        } else {
            // A type that is not flagAll and shares no bit with any mask gets an empty title.
            return "";
        }
    }
}

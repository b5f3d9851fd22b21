/*
 * Lists the second-level account subjects for one account type and opens an account-creation
 * screen when a row is tapped. After injection supplies the adapter and presenter, initData()
 * reads the type from the arguments, attaches the adapter to the RecyclerView and asks the
 * presenter to load subjects. showSubjects() replaces the rows and showError() reports a failure.
 * A tap reads the subject code and, for two codes, checks login state through a router service to
 * choose between a type-selection screen and a direct add screen. A bookkeeping event with bit 8
 * set closes the host activity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkSecondLevelSubjectListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkSecondLevelSubjectListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddInvestmentAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkSecondLevelSubjectAdapter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class BkSecondLevelSubjectListFragment extends BaseFragment<BkSecondLevelSubjectListPresenter>
        implements BaseQuickAdapter.OnItemClickListener
             , BkSecondLevelSubjectListContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Supplied by the component built in setupFragmentComponent(); it stays null until that
     * injection runs.
     */
    @Inject
    BkSecondLevelSubjectAdapter adapter;

    /**
     * Starts true. onBackPressed() and an event with bit 8 set it to false, and onPause() sets it
     * back to true.
     */
    boolean isActive = true;

    /**
     * The account type is stored under "AccountType". initData() falls back to
     * BookkeepingConstants.flagAll when the key is absent.
     */
    public static BkSecondLevelSubjectListFragment newInstance(int accountType) {
        BkSecondLevelSubjectListFragment fragment = new BkSecondLevelSubjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("AccountType", accountType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds a component from the app component and two modules, the second taking this
        // fragment as its view, then injects this fragment's @Inject fields such as adapter.
        DaggerBkSecondLevelSubjectListComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkSecondLevelSubjectListModule(new BkSecondLevelSubjectListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_second_level_subject_list, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used without a null check; newInstance() always sets arguments, so a
        // fragment created there is covered.
        int accountType = getArguments().getInt("AccountType", BookkeepingConstants.flagAll);

        // This uses the injected adapter, so setupFragmentComponent() must have run before initData().
        adapter.setOnItemClickListener(this);
        // A vertical, non-reversed linear layout shows one subject per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        // The load is requested only after the adapter and click listener are in place, so any
        // result can be shown and tapped.
        presenter.loadSubjects(accountType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isActive == false) {
            isActive = true;
        }
    }

    @Override
    public void closePage() {
        // getActivity() returns null once the fragment is detached, so the check prevents a
        // NullPointerException when a close request arrives late.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() { isActive = false;
        return super.onBackPressed();
    }

    @Override
    public void showSubjects(@NonNull List<AccountSubject> subjects) {
        // replaceData swaps the whole list, so an empty list clears the rows rather than keeping
        // the old ones.
        adapter.replaceData(subjects);
    }

    @Override
    public void showError(Throwable throwable) {
        // The stack trace goes to standard error, and the toast is skipped when the fragment has
        // no activity.
        throwable.printStackTrace();
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), "获取科目失败");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The user service is looked up by its route path on every tap. A null service counts as
        // logged out, as does a level code below zero; for example, 0 counts as logged in and -1
        // does not.
        IUserService loginService = (IUserService)ARouter.getInstance()
                .build("/mine/user").navigation();
        boolean isLoggedIn = loginService != null
                && loginService.getLevelCode() >= 0;


        // this.adapter is the injected field, not the parameter of the same name; getItem returns
        // null for an out-of-range position, and the check below then skips the tap.
        AccountSubject subject = this.adapter.getItem(position);
        if (subject != null) {
            // Switches on the string subject code: five codes open an add screen directly, two
            // depend on login state, and any other code does nothing.
            switch (subject.getSubject()) {
                case "101":
                    BkAddCashAccountActivity.start(getActivity());
                    break;
                case "400":
                    BkAddAssetsAccountActivity.start(getActivity());
                    break;
                case "102":
                    BkAddDepositAccountActivity.launch(getActivity());
                    break;
                case "903":
                    BkAddCreditCardAccountActivity.launch(getActivity());
                    break;
                case "900":
                    BkAddDebtAccountActivity.launch(getActivity());
                    break;
                case "200":
                    //已登录时跳转至账本类型选择页
                    if (isLoggedIn) {
                        // The break sits inside the if, so a logged-in user never reaches the add
                        // screen below; when logged out, control goes on to the direct add screen.
                        ChooseBkTypeActivity.launch("LC");
                        break;
                    }
                    BkAddFinancialAccountActivity.launch(getActivity());
                    break;
                case "300":
                    // Same pattern as the case above, with a different type code for the selection
                    // screen.
                    if (isLoggedIn) {
                        ChooseBkTypeActivity.launch("TZ");
                        break;
                    }
                    BkAddInvestmentAccountActivity.launch(getActivity());
                    break;
                default:
                    break;
            }
        }
    }


    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Bit test on the event type: types 8, 9 or 24 have the bit and close the page, while 7
        // and 16, the types posted by BkUpdateAssetsAccountFragment, do not.
        if ((event.getType() & 8) > 0) {
            isActive = false;
            closePage();
        }
    }
}

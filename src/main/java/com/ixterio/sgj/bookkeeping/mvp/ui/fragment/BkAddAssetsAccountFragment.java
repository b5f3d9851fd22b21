/*
 * Lets the user add an asset account by entering a valuation and choosing one of three asset
 * types. initData preselects type "401" and sets up the custom keyboard. The OK menu item builds
 * an Account from the field and the chosen type and passes it to the presenter, which reports back
 * through showSavedAccount. That callback posts a BookkeepingEvent, opens the asset list page if
 * it is not already alive, and finishes the host activity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkAddAssetsAccountComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAddAssetsAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.SubjectType;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddAssetsAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAssetsListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BkAddAssetsAccountFragment extends BaseFragment<BkAddAssetsAccountPresenter> implements
        BkAddAssetsAccountContract.View {
    @BindView(2131492937)
    EditText mAssetsValuationEt;
    @BindView(2131492935)
    TextView mAssetsTypeTv;
    SubjectType selectedSubject;
    private KeyboardUtil keyboardUtil;

    /**
     * Takes no arguments; all state is set up in initData.
     */
    public static BkAddAssetsAccountFragment newInstance() {
        BkAddAssetsAccountFragment fragment = new BkAddAssetsAccountFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkAddAssetsAccountComponent
                .builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkAddAssetsAccountModule(new BkAddAssetsAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected run and the OK item
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_add_assets_account, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts with the house type, so saving without opening the picker still uses "401", and
        // the picker first opens on that row.
        selectedSubject = new SubjectType(getString(R.string.bk_assets_types_house), "401");
        updateTypeText();

        setupKeyboard();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound. The field gets focus, the amount input filters from
        // BkUtils, and a CurrencyTextWatcher that reacts to later edits.
        TypefaceUtil.applyDefaultFont(mAssetsValuationEt);
        mAssetsValuationEt.requestFocus();
        mAssetsValuationEt.setFilters(BkUtils.createAmountInputFilters());
        mAssetsValuationEt.addTextChangedListener(new CurrencyTextWatcher(mAssetsValuationEt));
    }

    @Override
    public void closePage() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Short-circuits, so the base check runs only when keyboardUtil.hideKeyboardLayout() returns false.
        // keyboardUtil is created in initData and must exist before this is called.
        return keyboardUtil.hideKeyboardLayout() || super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_add_account_only_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ( item.getItemId() == R.id.menu_ok ) {
            // Saving does not consume the item; the base result is still returned.
            saveAccount();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSavedAccount(@NonNull Account savedAccount) {
        Logger.d("添加不动产账户成功，账户名：%1s", savedAccount.getName());
        // The event carries the saved account and its subject, so that listening pages can react
        // to the new account.
        EventBus.getDefault().post(new BookkeepingEvent(savedAccount, 8, savedAccount.getSubject()));
        // Asks the app's activity manager first, so the list page is launched only when it is not
        // already alive; the page then closes in either case.
        if (!LibBaseUtils.getAppComponent(getContext()).appManager().isActivityAlive(BkAssetsListActivity.class)) {
            //如果全部资产页未打开，打开全部资产页
            BkAssetsListActivity.launch(getContext());
        }
        closePage();
    }

    @OnClick(2131492936)
    void onClickAssetsType() {
        // The custom keyboard is hidden first so that it does not stay over the picker.
        keyboardUtil.hideKeyboardLayout();
        showTypePicker();
    }

    private void setupKeyboard() {
        // Must run before any back press or type click, since both use keyboardUtil without a null
        // check.
        keyboardUtil = new KeyboardUtil(getActivity());
        mAssetsValuationEt.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 3, -1));
    }

    private void updateTypeText() {
        if ( selectedSubject == null ) {
            mAssetsTypeTv.setText(null);
        } else {
            mAssetsTypeTv.setText(selectedSubject.getContent());
        }
    }

    private void saveAccount() {
        Account bean = new Account();
        // The field text goes to BkUtils.parseBoxedDouble with 0D as its fallback value.
        Double amount = BkUtils.parseBoxedDouble(mAssetsValuationEt.getText().toString(), 0D);
        bean.setAmount(amount);
        if ( selectedSubject != null ) {
            // The type's display text also becomes the account name.
            bean.setName(selectedSubject.getContent());
            bean.setSubject(selectedSubject.getSubject());
        } else {    //如果没选资产类型，定义为其他资产
            bean.setName(getString(R.string.bk_subject_name_13));
            bean.setSubject("409");
        }
        // The creation time is the moment of saving.
        bean.setCreatedTime(new Date());
        presenter.addAssetsAccount(bean);
    }

    private void showTypePicker() {
        // Returns early when detached, since the builder needs the activity for context, colour
        // and the fragment_container view.
        if (getActivity() == null) {
            return;
        }
        // These codes must include the default "401" from initData, so that indexOfSelected can
        // find it.
        final List<SubjectType> subjects = new ArrayList<>();
        subjects.add(new SubjectType(getString(R.string.bk_assets_types_house), "401"));
        subjects.add(new SubjectType(getString(R.string.bk_assets_types_car), "402"));
        subjects.add(new SubjectType(getString(R.string.bk_assets_types_other), "409"));

        OptionsPickerView pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the local subjects list, so the picker rows and that list share
                // one order.
                selectedSubject = subjects.get(options1);
                updateTypeText();
            }
        })
                .setLayoutRes(R.layout.bk_common_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                    }
                })
                .setContentTextSize(20)
                .setSelectOptions(indexOfSelected(subjects))
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.bk_picker_bg))
                .setBackgroundId(0)
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) getActivity().findViewById(R.id.fragment_container))
                .build();

        pickerView.setPicker(subjects);
        // Back now cancels the picker, as an outside tap does, and neither changes
        // selectedSubject.
        pickerView.setKeyBackCancelable(true);
        pickerView.show();
    }

    /**
     * Matches by subject code, not display text. With "409" selected it returns 2; with no
     * selection, or a code not in the list, it returns 0, the house row.
     */
    private int indexOfSelected(List<SubjectType> subjects) {
        if ( selectedSubject != null ) {
            for (int i = 0; i < subjects.size(); i++) {
                if ( TextUtils.equals(selectedSubject.getSubject(), subjects.get(i).getSubject())) {
                    return i;
                }
            }
        }
        return 0;
    }
}

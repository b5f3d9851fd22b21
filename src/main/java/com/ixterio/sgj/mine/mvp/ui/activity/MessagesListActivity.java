/*
 * Lists the user's messages with pull-to-refresh and marks visible unread messages as read once
 * the list is loaded or scrolling stops. The Message helper fetches the list with getMessageBySid
 * and delivers it to getList. A pull asks the helper for messageList, and event 5001 triggers a
 * new fetch and ends the refresh animation. When the helper confirms a read through readedMessage,
 * a flag is set, and onDestroy then posts event 5002.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerMessagesListComponent;
import com.ixterio.sgj.mine.di.module.MessagesListModule;
import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;
import com.ixterio.sgj.mine.mvp.presenter.MessagesListPresenter;
import com.ixterio.sgj.mine.mvp.ui.adapter.MessagesListAdapter;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;
import com.ixterio.sgj.modulecore.modules.message.Message;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/activity/messagelist", extras = 1)
public class MessagesListActivity extends BaseActivity<MessagesListPresenter> implements MessagesListContract.View, Message.MessageListCallBack , Message.ReadMessageCallBack{


    @BindView(R2.id.rlv_message_list)
    RecyclerView        mRlvMessageList;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout  mSrlRefresh;

    private MessagesListAdapter          adapter;
    private Message messageHelper;

    /**
     * Set once any read succeeds, and never cleared. It decides whether onDestroy posts 5002.
     */
    private boolean hasReadMessage;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessagesListComponent
                .builder()
                .appComponent(appComponent)
                .messagesListModule(new MessagesListModule(this))
                .build()
                .inject(MessagesListActivity.this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_messages_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Records a view event for the message center page.
        DataReporter.report(this, "消息中心", "消息中心", "view");

        messageHelper = Message.getMessageInstance(this);
        adapter = new MessagesListAdapter(this);
        mRlvMessageList.setLayoutManager(new LinearLayoutManager(this));
        mRlvMessageList.setAdapter(adapter);
        // The empty view stays visible until getList receives a non-empty list.
        adapter.setEmptyView(createEmptyView());
        adapter.getEmptyView().setVisibility(View.VISIBLE);

        mSrlRefresh.setRefreshHeader(new MoneyRefreshHeader(this));
        mSrlRefresh.autoRefresh();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is stopped in refreshList when event 5001 arrives, not
                // here.
                messageHelper.messageList(MessagesListActivity.this,true);
            }
        });

        messageHelper.getMessageBySid(this);//获取消息列表
        // Reads are triggered only when scrolling goes idle, so rows passed during a fling are not
        // marked.
        mRlvMessageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        readVisibleMessages(firstPos, lastPos);

                    }
                }
            }
        });
    }

    /**
     * -1 means the layout has no visible item. subList's end is exclusive, hence +1: first 2 and
     * last 5 take items 2 to 5, four messages. Only entries with readed 0 are sent, and nothing is
     * sent if none remain. Callers must keep lastPos below the data size, or subList throws.
     */
    private void readVisibleMessages(int firstPos, int lastPos) {
        List<MessageInfo> data = adapter.getData();
        if(data.size()==0||firstPos==-1||lastPos==-1){
            return;
        }

        List<MessageInfo> messageInfos = data.subList(firstPos, lastPos + 1);
        List<MessageInfo> unReadMessages = new ArrayList<>();
        for (MessageInfo messageInfo : messageInfos) {
            if(messageInfo.getReaded()==0){
                unReadMessages.add(messageInfo);
            }
        }
        if(unReadMessages.size()!=0){
            messageHelper.readMessage(unReadMessages, this);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The event goes out before super.onDestroy, and only if a read was confirmed during this
        // visit.
        if(hasReadMessage){
            EventBus.getDefault().post(new MessageEvent(5002));
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Event codes other than 5001 are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshList(MessageEvent event){
        if(5001==event.what){
            String result = (String) event.obj;
            messageHelper.getMessageBySid(this);
            if(mSrlRefresh.isRefreshing()){
                mSrlRefresh.finishRefresh();
            }
        }
    }

    public  View createEmptyView(){
        LayoutInflater layoutInflater= LayoutInflater.from(this);
        // Passing the RecyclerView as parent gives the empty view its layout params. attachToRoot
        // is false because the adapter adds it.
        View emptyView = layoutInflater.inflate(R.layout.layout_message_empty, mRlvMessageList, false);
        return emptyView;
    }

    @Override
    public void getList(List<MessageInfo> messageInfoList) {
        // Returns early if the views are already unbound when the callback arrives.
        if (mRlvMessageList == null) {
            return;
        }
        if (messageInfoList.size() > 0) {
            // Rows are replaced only for a non-empty result. An empty result shows the empty view
            // and leaves the old rows in the adapter.
            adapter.replaceData(messageInfoList);
            adapter.getEmptyView().setVisibility(View.GONE);
        } else {
            adapter.getEmptyView().setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRlvMessageList.getLayoutManager();
        // Clamps the layout's visible positions to the new list size. With 3 messages and a
        // reported last position of 7, lastPos becomes 2, so readVisibleMessages stays in range.
        int  lastPos = Math.min(layoutManager.findLastVisibleItemPosition(), messageInfoList.size() - 1);
        int  firstPos = Math.min(layoutManager.findFirstVisibleItemPosition(), messageInfoList.size() - 1);

        if(messageInfoList.size()>0){
            readVisibleMessages(firstPos,lastPos);
        }

    }

    @Override
    public void readedMessage() {
        // Called by the helper after readMessage succeeds.
        hasReadMessage = true;
    }

}

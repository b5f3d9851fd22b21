/*
 * Binds message-center entries to rows of a quick adapter: a relative time, title, content, an
 * optional picture, and a tap handler on the detail area. convert hands every row to bindMessage.
 * bindMessage picks the time source, shows or hides the picture block, and installs a click
 * listener that routes by content type.
 */
package com.ixterio.sgj.mine.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;

import java.text.ParseException;

public class MessagesListAdapter extends BaseQuickAdapter<MessageInfo,BaseViewHolder> {
    private Context context;


    public MessagesListAdapter(Context context ) {
        super(R.layout.adapter_message_list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        bindMessage(helper,item);
    }

    protected void bindMessage(BaseViewHolder helper, final MessageInfo info) {
        // This stays as the shown time when the timestamp is not positive and the informTime text
        // fails to parse, because the ParseException is swallowed.
        String relativeTime = "0:00";
        try {
            // A positive numeric timestamp wins; otherwise the informTime text is parsed,
            // converted to millis and formatted the same way.
            if (info.getInformTimestamp()>0){
                relativeTime = KdDateUtils.formatRelativeTime(info.getInformTimestamp());
            }else{
                relativeTime =KdDateUtils.formatRelativeTime(KdDateUtils.toMillis( KdDateUtils.parseDateTime(info.getInformTime())));
            }
        } catch (ParseException e) {
        }
        helper.setText(R.id.tv_time,relativeTime).setText(R.id.tv_title, info.getTitle()).setText(R.id.tv_content, info.getContent());
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) helper.getView(R.id.iv_picture);
        RelativeLayout rly_picture= (RelativeLayout) helper.getView(R.id.rly_picture);
        // The whole picture container is hidden when the URL is empty, so a recycled row shows no
        // earlier image; otherwise the image is loaded and the container shown.
        if (!TextUtils.isEmpty(info.getPicture())){
            simpleDraweeView.setImageURI(Uri.parse(info.getPicture()));
            rly_picture.setVisibility(View.VISIBLE);
        }else {
            rly_picture.setVisibility(View.GONE);
        }
        LinearLayout lly_message_detail= (LinearLayout) helper.getView(R.id.lly_message_detail);
        lly_message_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开消息详情
                if (!TextUtils.isEmpty(info.getUrl()) ){
                    // Types 4096 and 4097 open the message's own route with type 1 or 2, and any
                    // other value from 4096 to 65535 does nothing on tap. Values outside that
                    // range send a click report and then open the URL in the web view route.
                    if (info.getContentType()>=4096 && info.getContentType()<=65535){
                        switch (info.getContentType()){
                            case 4096:
                                ARouter.getInstance().build(info.getUrl()).withInt("type", 1).navigation();
                                break;
                            case 4097:
                                ARouter.getInstance().build(info.getUrl()).withInt("type", 2).navigation();
                                break;
                        }
                    }else {
                        DataReporter.report(context, "消息中心", "查看详情", "click");
                        ARouter.getInstance().build("/base/webview").withString("url", info.getUrl()).navigation();
                    }
                }

            }
        });
    }

}

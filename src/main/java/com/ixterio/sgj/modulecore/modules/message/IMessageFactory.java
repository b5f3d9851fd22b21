/*
 * Has one method that returns the messages to store; when it returns an empty list,
 * addLocalMessages posts no event.
 */
package com.ixterio.sgj.modulecore.modules.message;

import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;

import java.util.List;

/**
 * 生成本地消息（如收支提醒），由 Message.addLocalMessages 存入消息中心
 */
public interface IMessageFactory {
    List<MessageInfo> generateMessages();
}

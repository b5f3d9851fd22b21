/*
 * Loads badge and page definitions from badge.xml in assets into a flat badge list, where each
 * page owns a contiguous index range. It then keeps counts and extras per badge and pushes
 * PageBadges snapshots to callbacks registered per page key. init must run before the other
 * methods, because while the maps are empty, lookups do nothing or throw. Updating one badge
 * re-notifies every page whose range contains it. getInstance creates the single instance lazily,
 * without locking.
 */
package com.ixterio.sgj.modulecore.modules.badgemanager;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 功能描述：角标管理器
 */
public class BadgeManager {
    private BadgeManager() {
    }

    private static BadgeManager instance;

    public static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    /**
     * Badges in document order. A page's badges are the slice from start to start+count-1.
     */
    private List<Badge> badges = new ArrayList<>();
    private Map<String, Page> pages = new HashMap<>();
    /**
     * Maps a badge name to its index in badges. If a name is repeated, the last index wins.
     */
    private Map<String, Integer> badgeIndexes = new HashMap<>();
    /**
     * Callbacks per page key. Every stacked callback is notified, but removal pops only the most
     * recent one.
     */
    private Map<String, Stack<BadgeChangedCallBack>> callbacks = new HashMap<>();
    /**
     * Extras keyed by badge name. They are only ever added or replaced here, and resetAll keeps
     * them.
     */
    private Map<String,BadgeExtra> extras = new HashMap<>();

    private static int TYPE_DOT = 1;
    private static int TYPE_NUMBER = 2;

    /**
     * Any I/O or parse error is printed and swallowed, keeping whatever was parsed before the
     * failure.
     */
    public void init(Context context) {
        try (InputStream inputStream = context.getAssets().open("badge.xml")) {
            parseConfig(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析 xml 文件生成角标信息
     */
    private void parseConfig(InputStream inputStream) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    // badge属性
                    String typeName = parser.getAttributeValue(0);
                    // badge类型 page/badge
                    String typeValue = parser.getAttributeValue(1);
                    if ("page".equals(typeValue)) {
                        Page page = new Page();
                        // Any other type name leaves type 0, which getPageBadges treats as not
                        // dot.
                        switch (typeName) {
                            case "dot":
                                page.setType(TYPE_DOT);
                                break;
                            case "number":
                                page.setType(TYPE_NUMBER);
                                break;
                            default:
                                break;
                        }
                        page.setName(name);
                        // A page starts at the current badge count, so badges whose tags come
                        // before its end tag belong to it. For example, with 3 badges already
                        // parsed, a page enclosing two more gets start 3 and, at its end tag,
                        // count 2.
                        page.setStart(badges.size());
                        pages.put(name, page);

                    } else if ("badge".equals(typeValue)) {
                        Badge badge = new Badge();
                        badge.setName(name);
                        switch (typeName) {
                            case "dot":
                                badge.setType(TYPE_DOT);
                                break;
                            case "number":
                                badge.setType(TYPE_NUMBER);
                                break;
                            default:
                                break;
                        }
                        badges.add(badge);
                        badgeIndexes.put(name, badges.size() - 1);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // End tags whose name is not a page, such as badge end tags, find no page and
                    // are ignored.
                    Page page = pages.get(parser.getName());
                    if (page == null) {
                        break;
                    }
                    page.setCount(badges.size() - page.getStart());
                    break;
            }
            eventType = parser.next();
        }
    }


    /**
     * 添加callback 会自动触发一次回到，更新ui
     */
    public void addCallBack(String pageKey, BadgeChangedCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (callbacks.get(pageKey) != null) {
            callbacks.get(pageKey).push(callBack);
        } else {
            Stack<BadgeChangedCallBack> stack = new Stack();
            stack.push(callBack);
            callbacks.put(pageKey, stack);
        }
        callBack.onBadgeChanged(getPageBadges(pageKey));
    }

    /**
     * 清除最新的callBack
     */
    public void removeCallBack(@NonNull String pageKey) {
        // Pops the newest callback for the key, whatever object the caller registered. A missing
        // or empty stack is left alone.
        if (callbacks.get(pageKey) != null && callbacks.get(pageKey).size() > 0) {
            callbacks.get(pageKey).pop();
        }
    }

    //更新角标
    public void updateBadge(String key, int count) {
        // Unknown keys are ignored. A known key sets the count and notifies each page whose range
        // holds its index.
        if (badgeIndexes.get(key) != null) {
            int index = badgeIndexes.get(key);
            badges.get(index).setCount(count);
            notifyPages(index);
        }
    }

    //更新角标
    public void updateBadgeWithExtra(String key, int count, BadgeExtra extra) {
        // The extra is stored even when the key is not a configured badge.
        extras.put(key, extra);
        updateBadge(key,count);
    }

    /**
     * 触发页面回调
     *
     * @param badgeIndex 角标坐标
     */
    public void notifyPages(int badgeIndex) {
        Set<String> keys = pages.keySet();
        for (String key : keys) {
            Page page = pages.get(key);
            // Pages with no badges, or whose end tag was never reached, are skipped.
            if (page.getCount() <= 0) {
                continue;
            }
            int count = page.getCount();
            // The range test is half-open: a page with start 2 and count 3 covers indexes 2, 3 and
            // 4, but not 5.
            if (page.getStart() <= badgeIndex && page.getStart() + count > badgeIndex) {
                notifyCallBacks(key, callbacks.get(key));
            }
        }
    }

    /**
     * global reset
     */
    public void resetAll() {
        // Counts are zeroed, but extras stay, so later snapshots still carry them.
        for (Badge badge : badges) {
            badge.setCount(0);
        }
        Set<String> keys = pages.keySet();
        for (String key : keys) {
            notifyCallBacks(key, callbacks.get(key));
        }
    }

    private void notifyCallBacks(String key, Stack<BadgeChangedCallBack> callbacks) {
        if (callbacks == null) {
            return;
        }
        // The stack is walked from index 0 upward, so the oldest callback is called first. Each
        // callback gets its own freshly built snapshot.
        for (int i = 0; i < callbacks.size(); i++) {
            if (callbacks.get(i) != null) {
                callbacks.get(i).onBadgeChanged(getPageBadges(key));
            }
        }
    }


    public PageBadges getPageBadges(String pageKey) {
        PageBadges pageBadges = new PageBadges();
        // An unknown page key throws. This also surfaces from addCallBack after the callback has
        // already been pushed.
        if (pages.get(pageKey) == null) {
            throw new RuntimeException("从badge.xml文件中找不到对应的配置！");
        }
        Page page = pages.get(pageKey);
        int count = 0;
        // Each badge in the page's slice puts its extra, or null, under its name and adds its
        // count to the total. For example, counts 2, 0 and 5 give a total of 7.
        for (int i = page.getStart(); i < page.getStart() + page.getCount(); i++) {
            Badge badge = badges.get(i);
            pageBadges.getBadges().put(badge.getName(),extras.get(badge.getName()));
            count += badge.getCount();
        }
        pageBadges.setTotal(count);
        pageBadges.setDot(TYPE_DOT == page.getType());
        return pageBadges;
    }

    public interface BadgeChangedCallBack {
        void onBadgeChanged(PageBadges pageBadges);
    }
}

/*
 * Data bean for a title bar style. It holds a clientTop flag, a starting and an end color, a
 * background of four colors, and two right-side items that each pair an action with a text. The
 * getters and setters only store and return values, with no checks or conversion, so callers must
 * handle null for anything never set.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

public class TitleBean {

    /**
     * Stays false until setClientTop is called, so an unset value reads the same as an explicit
     * false.
     */
    private boolean clientTop;
    /**
     * Both color strings are kept exactly as given. No format is checked, and each is null until
     * set.
     */
    private String starting_color;
    private String end_color;
    private BackgroundBean background;
    private RItem1Bean r_item1;
    private RItem2Bean r_item2;

    public boolean isClientTop() {
        return clientTop;
    }

    public void setClientTop(boolean clientTop) {
        this.clientTop = clientTop;
    }

    public String getStarting_color() {
        return starting_color;
    }

    public void setStarting_color(String starting_color) {
        this.starting_color = starting_color;
    }

    public String getEnd_color() {
        return end_color;
    }

    public void setEnd_color(String end_color) {
        this.end_color = end_color;
    }

    public BackgroundBean getBackground() {
        return background;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public RItem1Bean getR_item1() {
        return r_item1;
    }

    public void setR_item1(RItem1Bean r_item1) {
        this.r_item1 = r_item1;
    }

    public RItem2Bean getR_item2() {
        return r_item2;
    }

    public void setR_item2(RItem2Bean r_item2) {
        this.r_item2 = r_item2;
    }

    /**
     * Four color strings, a starting and an end value for each of the left and right sides. Like
     * the outer colors, they are stored unchecked and stay null until set.
     */
    public static class BackgroundBean {

        private String starting_left_color;
        private String starting_right_color;
        private String end_left_color;
        private String end_right_color;

        public String getStarting_left_color() {
            return starting_left_color;
        }

        public void setStarting_left_color(String starting_left_color) {
            this.starting_left_color = starting_left_color;
        }

        public String getStarting_right_color() {
            return starting_right_color;
        }

        public void setStarting_right_color(String starting_right_color) {
            this.starting_right_color = starting_right_color;
        }

        public String getEnd_left_color() {
            return end_left_color;
        }

        public void setEnd_left_color(String end_left_color) {
            this.end_left_color = end_left_color;
        }

        public String getEnd_right_color() {
            return end_right_color;
        }

        public void setEnd_right_color(String end_right_color) {
            this.end_right_color = end_right_color;
        }
    }

    /**
     * Pairs an action string with a text string. Either may be null if it was never set.
     */
    public static class RItem1Bean {

        private String action;
        private String text;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Has the same two fields as RItem1Bean but is a separate type, so a value of one cannot be
     * assigned where the other is expected.
     */
    public static class RItem2Bean {

        private String action;
        private String text;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

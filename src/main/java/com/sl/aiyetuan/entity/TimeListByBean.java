/*
 * Holds one page of a paged list of the leave records described in ItemsBean's field notes:
 * totalPage gives the page count and items holds the records on this page. ItemsBean keeps every
 * field as a String, including dates, times and the remaining length, so no date or number parsing
 * or checking happens here. Each record carries two review steps, one by the director and one by
 * the creator, each with its own name, advice, deal result and reply time.
 */
package com.sl.aiyetuan.entity;

import java.util.List;

public class TimeListByBean {

    /**
     * An int, so it reads 0 when never set, while items reads null. A caller checking for an empty
     * page has to handle both a null list and an empty one.
     */
    private int totalPage;
    private List<ItemsBean> items;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the list reference as given, null included. Later changes the caller makes to that
     * list show through getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so an ItemsBean can be created on its own with new
     * TimeListByBean.ItemsBean(), without an outer instance.
     */
    public static class ItemsBean {
        /**
         * tie_id	编号
         * tie_staff_name	员工名
         * tie_start_date	请假时间段（开始）
         * tie_end_date	请假时间段（结束）
         * tie_length_overplus	合计时长（剩余）
         * tte_name	类型
         * tie_content	请假事由
         * tie_create_time	创建时间
         * tie_director_name	主管：名
         * tie_director_advice	主管：意见
         * tie_director_deal	主管：处理
         * tie_director_reply_time	主管：回复时间
         * tie_creator_name	创建者：名
         * tie_creator_advice	创建者：意见
         * tie_creator_deal	创建者：结果
         * tie_creator_reply_time	创建者：回复时间
         */

        private String tie_id;
        private String tie_staff_name;
        private String tte_name;
        /**
         * Start and end dates are separate Strings, and nothing checks that the start comes before
         * the end.
         */
        private String tie_start_date;
        private String tie_end_date;
        /**
         * Remaining total length kept as text. This class does not check its unit or format; it
         * returns exactly what the setter stored.
         */
        private String tie_length_overplus;
        private String tie_content;
        private String tie_create_time;
        /**
         * The four director fields and the four creator fields below mirror each other field for
         * field: name, advice, reply time and deal. Adding or renaming one on one side leaves the
         * two review steps out of step unless the other side gets the same change.
         */
        private String tie_director_name;
        private String tie_director_advice;
        private String tie_director_reply_time;
        private String tie_director_deal;
        private String tie_creator_name;
        private String tie_creator_advice;
        private String tie_creator_reply_time;
        private String tie_creator_deal;

        public String getTie_id() {
            return tie_id;
        }

        public void setTie_id(String tie_id) {
            this.tie_id = tie_id;
        }

        public String getTie_staff_name() {
            return tie_staff_name;
        }

        public void setTie_staff_name(String tie_staff_name) {
            this.tie_staff_name = tie_staff_name;
        }

        public String getTte_name() {
            return tte_name;
        }

        public void setTte_name(String tte_name) {
            this.tte_name = tte_name;
        }

        public String getTie_start_date() {
            return tie_start_date;
        }

        public void setTie_start_date(String tie_start_date) {
            this.tie_start_date = tie_start_date;
        }

        public String getTie_end_date() {
            return tie_end_date;
        }

        public void setTie_end_date(String tie_end_date) {
            this.tie_end_date = tie_end_date;
        }

        public String getTie_length_overplus() {
            return tie_length_overplus;
        }

        public void setTie_length_overplus(String tie_length_overplus) {
            this.tie_length_overplus = tie_length_overplus;
        }

        public String getTie_content() {
            return tie_content;
        }

        public void setTie_content(String tie_content) {
            this.tie_content = tie_content;
        }

        public String getTie_create_time() {
            return tie_create_time;
        }

        public void setTie_create_time(String tie_create_time) {
            this.tie_create_time = tie_create_time;
        }

        public String getTie_director_name() {
            return tie_director_name;
        }

        public void setTie_director_name(String tie_director_name) {
            this.tie_director_name = tie_director_name;
        }

        public String getTie_director_advice() {
            return tie_director_advice;
        }

        public void setTie_director_advice(String tie_director_advice) {
            this.tie_director_advice = tie_director_advice;
        }

        public String getTie_director_reply_time() {
            return tie_director_reply_time;
        }

        public void setTie_director_reply_time(String tie_director_reply_time) {
            this.tie_director_reply_time = tie_director_reply_time;
        }

        public String getTie_director_deal() {
            return tie_director_deal;
        }

        public void setTie_director_deal(String tie_director_deal) {
            this.tie_director_deal = tie_director_deal;
        }

        public String getTie_creator_name() {
            return tie_creator_name;
        }

        public void setTie_creator_name(String tie_creator_name) {
            this.tie_creator_name = tie_creator_name;
        }

        public String getTie_creator_advice() {
            return tie_creator_advice;
        }

        public void setTie_creator_advice(String tie_creator_advice) {
            this.tie_creator_advice = tie_creator_advice;
        }

        public String getTie_creator_reply_time() {
            return tie_creator_reply_time;
        }

        public void setTie_creator_reply_time(String tie_creator_reply_time) {
            this.tie_creator_reply_time = tie_creator_reply_time;
        }

        public String getTie_creator_deal() {
            return tie_creator_deal;
        }

        public void setTie_creator_deal(String tie_creator_deal) {
            this.tie_creator_deal = tie_creator_deal;
        }
    }
}

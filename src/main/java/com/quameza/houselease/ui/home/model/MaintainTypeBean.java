/*
 * Holds a list of question entries, each a nested QuestionBeansBean with title and content strings
 * in two variants plus an isShow flag. The outer getter hands back the list reference that was
 * set, so toggling the flag on an entry read from that list changes the bean itself.
 */
package com.quameza.houselease.ui.home.model;

import java.util.List;

public class MaintainTypeBean {
    private List<QuestionBeansBean> questionBeans;

    public List<QuestionBeansBean> getQuestionBeans() {
        return questionBeans;
    }

    public void setQuestionBeans(List<QuestionBeansBean> questionBeans) {
        this.questionBeans = questionBeans;
    }

    public static class QuestionBeansBean {

        private String questionContent;
        private String questionContentEn;
        private String questionTitle;
        private String questionTitleEn;

        /**
         * The only field that is not a String; it is false for each new entry and has no link to
         * the text fields, so it changes only through setShow.
         */
        private boolean isShow;

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getQuestionContentEn() {
            return questionContentEn;
        }

        public void setQuestionContentEn(String questionContentEn) {
            this.questionContentEn = questionContentEn;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionTitleEn() {
            return questionTitleEn;
        }

        public void setQuestionTitleEn(String questionTitleEn) {
            this.questionTitleEn = questionTitleEn;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}

/*
 * Mutable holder for a list of ListBean entries; each entry has string fields, an item count,
 * nested item lists and user task lists. The objects nest four levels: ListBean entries hold
 * CsXcsblcpa49f0cnj01ItemsBean and UserTasksBean lists, and those hold
 * CsJinJiChengDuCcpbxmt0cnj01Bean and TaskUsersBean objects. No method validates or derives
 * anything. Getters return the stored references rather than copies, so changes to a returned list
 * show up in the holder. toString walks the nesting.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

public class GetHomeMarkInfo {

    /**
     * Null until setList is called; toString then prints list=null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetHomeMarkInfo{" +
                "list=" + list +
                '}';
    }

    /**
     * One entry. For one of its item lists it reuses
     * HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean from the same package, so changes to
     * that type also change what this class holds.
     */
    public static class ListBean {

        private String csDingWeiDianZuoBiaoCcpa45q0cnj01;
        private String csDingWeiDianDeZhiCcpa45u0cnj01;
        private String csDingWeiDianJingDuCcpql9a0cv101;
        private String csDingWeiDianWeiDuCcpql9j0cv101;
        private String billFullStatus;
        private String csZiDingYiRenYuanCcpa4290cnj02;
        /**
         * Stored separately from csPgjwxcpfc2u0ce701Items and never computed from it, so the count
         * and the list size can disagree. As an int it reads 0 when it has not been set.
         */
        private int csPgjwxcpfc2u0ce701ItemsCount;
        private String id;
        private List<HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean> csPgjwxcpfc2u0ce701Items;
        private List<CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items;
        private List<UserTasksBean> userTasks;

        /**
         * String fields are printed in quotes, and lists are appended through their own toString.
         * Elements of csXcsblcpa49f0cnj01Items have no toString override, so they print as class
         * name and hash code rather than showing their code.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "csDingWeiDianZuoBiaoCcpa45q0cnj01='" + csDingWeiDianZuoBiaoCcpa45q0cnj01 + '\'' +
                    ", csDingWeiDianDeZhiCcpa45u0cnj01='" + csDingWeiDianDeZhiCcpa45u0cnj01 + '\'' +
                    ", csDingWeiDianJingDuCcpql9a0cv101='" + csDingWeiDianJingDuCcpql9a0cv101 + '\'' +
                    ", csDingWeiDianWeiDuCcpql9j0cv101='" + csDingWeiDianWeiDuCcpql9j0cv101 + '\'' +
                    ", billFullStatus='" + billFullStatus + '\'' +
                    ", csZiDingYiRenYuanCcpa4290cnj02='" + csZiDingYiRenYuanCcpa4290cnj02 + '\'' +
                    ", csPgjwxcpfc2u0ce701ItemsCount=" + csPgjwxcpfc2u0ce701ItemsCount +
                    ", csPgjwxcpfc2u0ce701Items=" + csPgjwxcpfc2u0ce701Items +
                    ", id='" + id + '\'' +
                    ", csXcsblcpa49f0cnj01Items=" + csXcsblcpa49f0cnj01Items +
                    ", userTasks=" + userTasks +
                    '}';
        }

        public int getCsPgjwxcpfc2u0ce701ItemsCount() {
            return csPgjwxcpfc2u0ce701ItemsCount;
        }

        public void setCsPgjwxcpfc2u0ce701ItemsCount(int csPgjwxcpfc2u0ce701ItemsCount) {
            this.csPgjwxcpfc2u0ce701ItemsCount = csPgjwxcpfc2u0ce701ItemsCount;
        }

        public String getBillFullStatus() {
            return billFullStatus;
        }

        public void setBillFullStatus(String billFullStatus) {
            this.billFullStatus = billFullStatus;
        }

        public String getCsZiDingYiRenYuanCcpa4290cnj02() {
            return csZiDingYiRenYuanCcpa4290cnj02;
        }

        public void setCsZiDingYiRenYuanCcpa4290cnj02(String csZiDingYiRenYuanCcpa4290cnj02) {
            this.csZiDingYiRenYuanCcpa4290cnj02 = csZiDingYiRenYuanCcpa4290cnj02;
        }

        public List<HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean> getCsPgjwxcpfc2u0ce701Items() {
            return csPgjwxcpfc2u0ce701Items;
        }

        public void setCsPgjwxcpfc2u0ce701Items(List<HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean> csPgjwxcpfc2u0ce701Items) {
            this.csPgjwxcpfc2u0ce701Items = csPgjwxcpfc2u0ce701Items;
        }

        public String getCsDingWeiDianJingDuCcpql9a0cv101() {
            return csDingWeiDianJingDuCcpql9a0cv101;
        }

        public void setCsDingWeiDianJingDuCcpql9a0cv101(String csDingWeiDianJingDuCcpql9a0cv101) {
            this.csDingWeiDianJingDuCcpql9a0cv101 = csDingWeiDianJingDuCcpql9a0cv101;
        }

        public String getCsDingWeiDianWeiDuCcpql9j0cv101() {
            return csDingWeiDianWeiDuCcpql9j0cv101;
        }

        public void setCsDingWeiDianWeiDuCcpql9j0cv101(String csDingWeiDianWeiDuCcpql9j0cv101) {
            this.csDingWeiDianWeiDuCcpql9j0cv101 = csDingWeiDianWeiDuCcpql9j0cv101;
        }

        public String getCsDingWeiDianZuoBiaoCcpa45q0cnj01() {
            return csDingWeiDianZuoBiaoCcpa45q0cnj01;
        }

        public void setCsDingWeiDianZuoBiaoCcpa45q0cnj01(String csDingWeiDianZuoBiaoCcpa45q0cnj01) {
            this.csDingWeiDianZuoBiaoCcpa45q0cnj01 = csDingWeiDianZuoBiaoCcpa45q0cnj01;
        }

        public String getCsDingWeiDianDeZhiCcpa45u0cnj01() {
            return csDingWeiDianDeZhiCcpa45u0cnj01;
        }

        public void setCsDingWeiDianDeZhiCcpa45u0cnj01(String csDingWeiDianDeZhiCcpa45u0cnj01) {
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = csDingWeiDianDeZhiCcpa45u0cnj01;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<CsXcsblcpa49f0cnj01ItemsBean> getCsXcsblcpa49f0cnj01Items() {
            return csXcsblcpa49f0cnj01Items;
        }

        public void setCsXcsblcpa49f0cnj01Items(List<CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items) {
            this.csXcsblcpa49f0cnj01Items = csXcsblcpa49f0cnj01Items;
        }

        /**
         * Returns null when no task list was set, so callers that iterate it must check for null
         * first.
         */
        public List<UserTasksBean> getUserTasks() {
            return userTasks;
        }

        public void setUserTasks(List<UserTasksBean> userTasks) {
            this.userTasks = userTasks;
        }

        /**
         * Wraps a single nested object whose only content is a code string.
         * getCsJinJiChengDuCcpbxmt0cnj01 returns null when it was never set, so chaining getCode
         * directly needs that checked first.
         */
        public static class CsXcsblcpa49f0cnj01ItemsBean {

            private CsJinJiChengDuCcpbxmt0cnj01Bean csJinJiChengDuCcpbxmt0cnj01;

            public CsJinJiChengDuCcpbxmt0cnj01Bean getCsJinJiChengDuCcpbxmt0cnj01() {
                return csJinJiChengDuCcpbxmt0cnj01;
            }

            public void setCsJinJiChengDuCcpbxmt0cnj01(CsJinJiChengDuCcpbxmt0cnj01Bean csJinJiChengDuCcpbxmt0cnj01) {
                this.csJinJiChengDuCcpbxmt0cnj01 = csJinJiChengDuCcpbxmt0cnj01;
            }

            public static class CsJinJiChengDuCcpbxmt0cnj01Bean {

                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }

        /**
         * Pairs a task name with that task's users. taskName is public as well as having
         * accessors, so it can change without going through setTaskName.
         */
        public static class UserTasksBean {

            public String taskName;
            private List<TaskUsersBean> taskUsers;

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskUsers(List<TaskUsersBean> taskUsers) {
                this.taskUsers = taskUsers;
            }

            public List<TaskUsersBean> getTaskUsers() {
                return taskUsers;
            }


            @Override
            public String toString() {
                return "UserTasksBean{" +
                        "taskName='" + taskName + '\'' +
                        ", taskUsers=" + taskUsers +
                        '}';
            }

            /**
             * Carries only actionDate, a long that is 0 until set. The class has no toString
             * override, so UserTasksBean.toString prints these users by identity only.
             */
            public static class TaskUsersBean {

                public long actionDate;

                public void setActionDate(long actionDate) {
                    this.actionDate = actionDate;
                }

                public long getActionDate() {
                    return actionDate;
                }
            }
        }
    }
}

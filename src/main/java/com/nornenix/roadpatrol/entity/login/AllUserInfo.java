package com.nornenix.roadpatrol.entity.login;

import java.util.List;

/**
 * Payload of LoginQuery and FindID: the matching users under list.
 */
public class AllUserInfo {

    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    /**
     * One user. An empty csOpenidCcpa46x0cnj01 means the account is not authorised yet.
     */
    public static class UserInfo {

        private String csOpenidCcpa46x0cnj01;
        private String id;
        private String name;
        private String code;
        private DepartmentBean department;
        private List<RolesBean> roles;

        public String getCsOpenidCcpa46x0cnj01() {
            return csOpenidCcpa46x0cnj01;
        }

        public void setCsOpenidCcpa46x0cnj01(String csOpenidCcpa46x0cnj01) {
            this.csOpenidCcpa46x0cnj01 = csOpenidCcpa46x0cnj01;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public DepartmentBean getDepartment() {
            return department;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        public static class DepartmentBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RolesBean {

            private RoleBean role;

            public RoleBean getRole() {
                return role;
            }

            public void setRole(RoleBean role) {
                this.role = role;
            }

            public static class RoleBean {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}

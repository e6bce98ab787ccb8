/*
 * saveAPhone reads the stored list through getPhoneList, drops earlier entries with the same
 * phone, puts the new account first and writes the whole array back, so each save rewrites the
 * stored text.
 */
package com.nornenix.roadpatrol.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nornenix.roadpatrol.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的手机号和密码，以json数组存在UserPF的history里，最近的在前
 */
public class HistoryPhoneUtil {

    /**
     * 历史账号，没有时为空列表
     */
    public static List<AccountInfo> getPhoneList() {
        String history = MyApplication.UserPF.readHistory();
        List<AccountInfo> list = null;
        if (!TextUtils.isEmpty(history)) {
            try {
                // Text that does not parse as a JSON array of accounts is swallowed here, which
                // leaves list null.
                list = JSON.parseArray(history, AccountInfo.class);
            } catch (Exception ignored) {
            }
        }
        // A null list, from empty history or a failed parse, becomes a new modifiable list, which
        // saveAPhone relies on when it removes and adds.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 保存一个登录成功的账号，同一手机号只留最新的
     */
    public static void saveAPhone(String phone, String psw) {
        List<AccountInfo> list = getPhoneList();
        // Walks backward so removing index i does not shift the entries still to check, and every
        // match is removed, not only the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(phone, list.get(i).getPhone())) {
                list.remove(i);
            }
        }
        AccountInfo info = new AccountInfo();
        info.setPhone(phone);
        info.setPsw(psw);
        // Index 0 holds the newest account, so saving B onto [A, B, C] gives [B, A, C].
        list.add(0, info);
        MyApplication.UserPF.saveHistory(JSON.toJSONString(list));
    }

    public static class AccountInfo {
        private String phone;
        private String psw;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPsw() {
            return psw;
        }

        public void setPsw(String psw) {
            this.psw = psw;
        }
    }
}

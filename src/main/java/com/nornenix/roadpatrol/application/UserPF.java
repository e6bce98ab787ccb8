/*
 * Stores the logged-in user's session and profile values in one private SharedPreferences file
 * named "USER". Each value has a save/read pair keyed by a fixed string constant. init must be
 * called first, since every pair uses the preferences field that init sets. Saves use apply(), so
 * a read straight after a save already sees the new value. Reads return "" or false when nothing
 * is stored.
 */
package com.nornenix.roadpatrol.application;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPF {

    /**
     * Stays null until init, so any save or read before init throws NullPointerException.
     */
    private SharedPreferences sharedPreferences;


    /**
     * Both the file name and the key strings below are what is on disk; renaming one makes
     * previously saved values unreachable.
     */
    private static final String DATABASE_NAME = "USER";
    /**
     * Key under which the user token is kept.
     */
    private static final String HEADER = "DATA";
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String IS_REMEMBER_NUM = "IS_REMEMBER_NUM";
    private static final String ACCOUNT_NUM = "ACCOUNT_NUM";
    private static final String USER_NAME = "user_name";
    private static final String ROLE_NAME = "role_name";
    private static final String USER_ID = "user_id";
    private static final String OPEN_ID = "open_id";
    private static final String DEPARTMENT_ID = "department_id";
    private static final String DEPARTMENT_NAME = "department_name";
    private static final String ROLE_ID = "role_id";
    private static final String JURISDICTION = "jurisdiction";
    private static final String ORGANIZER_NAME = "Organizer_Name";
    /**
     * Key for the recent search history string, despite its name.
     */
    private static final String HISTORY_PHONE = "historyPhone";
    private static final String USER_CODE = "UserCode";

    /**
     * Holds no storage until init is called.
     */
    public UserPF() {

    }

    /**
     * 初始化 在application中初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; calling init again just
        // re-fetches the same file.
        this.sharedPreferences = context.getSharedPreferences(
                DATABASE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户token
     * @param token token
     */
    public void saveToken(String token) {
        // apply() updates the in-memory copy at once and writes to disk in the background; no
        // result is reported.
        sharedPreferences.edit().putString(HEADER, token).apply();
    }

    /**
     * 获取用户token
     */
    public String readToken() {
        // Returns "" when no token was saved, which callers cannot tell apart from a saved empty
        // token.
        return sharedPreferences.getString(HEADER, "");
    }

    /**
     * 保存用户是否已经登录
     * @param isLogin 是否登录
     */
    public void saveIsLogin(boolean isLogin){
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    /**
     * 获取用户是否已经登录
     * @return  是否登录
     */
    public boolean readIsLogin(){
        // Defaults to false, so a fresh install or cleared data reads as logged out.
        return sharedPreferences.getBoolean(IS_LOGIN,false);
    }

    /**
     * 保存用户是否需要记住账号
     * @param isRemember 是否记住账号
     */
    public void saveIsRememberNum(boolean isRemember){
        sharedPreferences.edit().putBoolean(IS_REMEMBER_NUM, isRemember).apply();
    }

    /**
     * 获取用户是否需要记住账号
     * @return  是否记住账号
     */
    public boolean readIsRememberNum(){
        // Defaults to false, so the account is not remembered unless it was saved as true.
        return sharedPreferences.getBoolean(IS_REMEMBER_NUM, false);
    }

    /**
     * 保存用户账号
     */
    public void saveAccountNum(String name) {
        sharedPreferences.edit().putString(ACCOUNT_NUM, name).apply();
    }

    /**
     * 获取用户账号
     */
    public String readAccountNum() {
        // Returns "" when nothing was saved.
        return sharedPreferences.getString(ACCOUNT_NUM, "");
    }

    /**
     * 保存用户名称
     */
    public void saveUserName(String name) {
        sharedPreferences.edit().putString(USER_NAME, name).apply();
    }

    /**
     * 获取用户名称
     */
    public String readUserName() {

        return sharedPreferences.getString(USER_NAME, "");
    }

    /**
     * Saves the role name read back by readRoleName.
     */
    public void saveRoleName(String roleName) {
        sharedPreferences.edit().putString(ROLE_NAME, roleName).apply();
    }

    /**
     * 获取角色名称
     */
    public String readRoleName() {
        return sharedPreferences.getString(ROLE_NAME, "");
    }

    /**
     * 保存用户的id
     */
    public void saveUserID(String userid) {
        sharedPreferences.edit().putString(USER_ID, userid).apply();
    }

    /**
     * 获取用户id
     */
    public String readUserId() {
        return sharedPreferences.getString(USER_ID, "");
    }

    /**
     * 保存openId
     */
    public void saveOpenId(String openid) {
        sharedPreferences.edit().putString(OPEN_ID, openid).apply();
    }

    /**
     * 获取openId
     */
    public String readOpenId() {

        return sharedPreferences.getString(OPEN_ID, "");
    }

    /**
     * 保存部门ID
     */
    public void saveDepartmentId(String id) {
        sharedPreferences.edit().putString(DEPARTMENT_ID, id).apply();
    }

    /**
     * 获取部门ID
     */
    public String readDepartmentId() {
        return sharedPreferences.getString(DEPARTMENT_ID, "");
    }
    /**
     * 保存部门名称
     */
    public void saveDepartmentName(String name) {
        sharedPreferences.edit().putString(DEPARTMENT_NAME, name).apply();
    }

    /**
     * 获取部门名称
     */
    public String readDepartmentName() {
        return sharedPreferences.getString(DEPARTMENT_NAME, "");
    }
    /**
     * 保存角色ID
     */
    public void saveRoleId(String id) {
        sharedPreferences.edit().putString(ROLE_ID, id).apply();
    }

    /**
     * 获取角色ID
     */
    public String readRoleId() {

        return sharedPreferences.getString(ROLE_ID, "");
    }

    /**
     * 保存角色权限
     */
    public void saveJurisdiction(String jurisdiction) {
        // The permissions are stored as one opaque string; any parsing is left to the caller.
        sharedPreferences.edit().putString(JURISDICTION, jurisdiction).apply();
    }

    /**
     * 获取角色权限
     */
    public String readJurisdiction() {
        return sharedPreferences.getString(JURISDICTION, "");
    }

    /**
     * 保存组织者名称
     */
    public void saveOrganizerName(String name) {
        sharedPreferences.edit().putString(ORGANIZER_NAME, name).apply();
    }

    /**
     * 获取组织者名称
     */
    public String readOrganizerName() {

        return sharedPreferences.getString(ORGANIZER_NAME, "");
    }

    /**
     * 获取搜索时的近期记录
     */
    public String readHistory() {
        // The whole history is one string in whatever format saveHistory was given; "" when none.
        return sharedPreferences.getString(HISTORY_PHONE, "");
    }

    /**
     * 存储搜索时的近期记录
     */
    public void saveHistory(String s) {
        // Overwrites the previous history completely; merging old and new entries is up to the
        // caller.
        sharedPreferences.edit().putString(HISTORY_PHONE, s).apply();
    }

    /**
     * @return 获取用户编号
     */
    public String readUserCode() {

        // Returns "" when no user code was saved.
        return sharedPreferences.getString(USER_CODE, "");
    }

    /**
     * 存储用户编号
     */
    public void saveUserCode(String userCode) {
        // Overwrites any earlier code under the same key.
        sharedPreferences.edit().putString(USER_CODE, userCode).apply();
    }
}

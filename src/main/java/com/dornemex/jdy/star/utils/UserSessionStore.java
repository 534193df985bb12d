/*
 * Persists the signed-in session, per-user flags and a list of saved accounts as key/value pairs.
 * Every read and write goes through PreferenceUtils.getUserPreferences(), except getPrintTimes,
 * which uses the app-level preferences. Getters fall back to a default chosen per key, so an unset
 * flag still has a definite meaning, such as logged out or first launch. setYzjUid also calls
 * PreferenceUtils.switchUser, so the store used by later calls can change partway through a
 * sequence. Saved accounts are a Gson-serialised JSON array under "jdy_login_info" that is read
 * into a fresh list, edited, and written back whole.
 */
package com.dornemex.jdy.star.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornemex.jdy.star.model.login.GroupEntity;
import com.dornemex.jdy.star.model.login.KLoginInfoEntity;
import com.dornemex.jdy.star.model.login.RoleBean;
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper;
import com.dornemex.jdy.star.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSessionStore {

    /**
     * Read with default true, so the user counts as logged out until setLoggedOut(false) is
     * stored.
     */
    private static final String FLAG_IS_LOGOUT = "is_logout";//注销成功标志，直接调用isLoggedOut()获取状态

    /**
     * Defaults to false and is the first value clearAllSession resets.
     */
    private static final String FLAG_IS_LOGIN_TO_HOME = "key_is_login_to_home";

    private static final String JDY_FIRST_LAUNCH = "JDY_FIRST_LAUNCH";
    /**
     * isFirstLaunch stays true until setFirstLaunch(false) is written.
     */
    private static final boolean DEFAULT_FIRST_LAUNCH = true;

    private static final String JDY_LOGIN_ACCOUNT = "jdy_login_account";
    private static final String JDY_MOBILE = "jdy_mobile";
    private static final String JDY_USERNAME = "jdy_username";
    private static final String JDY_REALNAME = "jdy_realname";
    /**
     * Written only by setPassword, which stores DesCipher output rather than the password it is
     * given; read it through getPassword.
     */
    private static final String JDY_PASSWORD = "jdy_password";
    private static final String FLAG_IGNORE_UPDATE = "ignoreUpdate";

    private static final String YZJ_UID = "yzj_uid";
    private static final String YZJ_EID = "yzj_eid";

    private static final String JDY_TOKEN_LOGIN_NAME = "jdy_token_login_name";
    private static final String JDY_TOKEN_MOBILE = "jdy_token_mobile";
    private static final String JDY_ADMIN = "jdy_admin";
    private static final String JDY_USER_ID = "jdy_userid";
    private static final String V5_NAME = "V5_name";
    private static final String JDY_CORP_ID = "jdy_corp_id";
    private static final String JDY_CORP_NAME = "jdy_corp_name";
    private static final String JDY_EMAIL = "jdy_email";
    private static final String IS_NEW = "jdy_isNew";

    private static final String SCM_SID = "scm_sid";
    /**
     * Read as a long by getScmDbid, unlike the other SCM keys, which are read as strings.
     */
    private static final String SCM_DBID = "scm_dbid";
    private static final String SCM_ACCESS_TOKEN = "scm_accessToken";

    private static final String SERVICE_ID = "service_id";
    private static final String JDY_HAS_FDB = "jdy_has_fdb";
    /**
     * Role data is kept as a raw string, and this class does not parse it.
     */
    private static final String JDY_ROLE_MANAGE = "jdy_role_manage";
    private static final String JDY_OPENED_ROLE = "jdy_opened_role";
    private static final String JDY_FDB_V7_URL = "jdy_fdb_v7_url";
    private static final String JDY_FDB_V7_TOKEN = "jdy_fdb_v7_token";
    private static final String JDY_IS_DEMO = "jdy_is_demo";
    private static final String JDY_DEMO_CID = "jdy_demo_cid";
    private static final String JDY_DEMO_USERNAME = "jdy_demo_username";
    private static final String JDY_DEMO_UID = "jdy_demo_uid";
    private static final String JDY_LOGIN_TOKEN = "jdy_login_token";
    private static final String JDY_LOGIN_CORP_ID = "jdy_login_corp_id";
    private static final String JDY_SHOW_DIALOG = "jdy_show_dialog";
    private static final String JDY_FIRST_LOGIN = "jdy_first_login";
    private static final String JDY_PUSH = "jdy_push";
    private static final String INFRARED_SCAN_ENABLE = "INFRARED_SCAN_ENABLE";
    private static final String JDY_SHOW_PROFILE = "jdy_show_profile";
    /**
     * 是否用X5内核
     */
    private static final String FLAG_X5_WEBVIEW = "is_x5_webview";

    private static final String FLAG_IS_APP_SHOW_TYPE = "app_show_type";

    /**
     * The token and its expiry are written by separate setters and blanked together by
     * resetAccessCredentials.
     */
    private static final String FLAG_V5_ACCESS_TOKEN = "jdy_v5_access_token";
    private static final String FLAG_V5_ACCESS_TOKEN_EXPIRES_TIME = "jdy_v5_access_token_expires_time";

    private static final String LOGIN_V5_SCM_SERVICE = "jdy_service_v5_scm";

    static {
        new RoleBean(RoleBean.Companion.getROLE_EMPLOYEE());
    }

    public static void setServiceId(String serviceId) {
        PreferenceUtils.getUserPreferences().putString(SERVICE_ID, serviceId);
    }

    public static void setShowDialog(boolean showDialog) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_SHOW_DIALOG, showDialog);
    }

    public static void setFirstLogin(boolean isFirstLogin, String userId) {
        // The key is suffixed with userId, so each user has a separate flag: userId "42" uses
        // "jdy_first_login42", and a null id uses "jdy_first_loginnull".
        PreferenceUtils.getUserPreferences().putBoolean(JDY_FIRST_LOGIN + userId, isFirstLogin);
    }

    public static boolean isLoggedOut() {
        return PreferenceUtils.getUserPreferences().getBoolean(FLAG_IS_LOGOUT, true);
    }

    public static void setLoggedOut(boolean isLogout) {
        PreferenceUtils.getUserPreferences().putBoolean(FLAG_IS_LOGOUT, isLogout);
    }

    public static boolean isFirstLaunch() {
        return PreferenceUtils.getUserPreferences().getBoolean(JDY_FIRST_LAUNCH, DEFAULT_FIRST_LAUNCH);
    }

    public static boolean isLoginToHome() {
        return PreferenceUtils.getUserPreferences().getBoolean(FLAG_IS_LOGIN_TO_HOME, false);
    }

    public static void setFirstLaunch(boolean isFirstLaunch) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_FIRST_LAUNCH, isFirstLaunch);
    }

    public static void setLoginToHome(boolean isLoginToHome) {
        PreferenceUtils.getUserPreferences().putBoolean(FLAG_IS_LOGIN_TO_HOME, isLoginToHome);
    }

    public static String getLoginAccount() {
        // Passes "" as an explicit default, as getUsername, getScmSid and getScmAccessToken also
        // do; the other string getters use the one-argument getString.
        return PreferenceUtils.getUserPreferences().getString(JDY_LOGIN_ACCOUNT, "");
    }

    public static void setMobile(String mobile) {
        PreferenceUtils.getUserPreferences().putString(JDY_MOBILE, mobile);
    }

    public static String getMobile() {
        return PreferenceUtils.getUserPreferences().getString(JDY_MOBILE);
    }

    public static String getServiceId() {
        return PreferenceUtils.getUserPreferences().getString(SERVICE_ID);
    }

    public static String getRealname() {
        return PreferenceUtils.getUserPreferences().getString(JDY_REALNAME);
    }

    public static void setRealname(String realname) {
        PreferenceUtils.getUserPreferences().putString(JDY_REALNAME, realname);
    }

    public static String getLoginToken() {
        return PreferenceUtils.getUserPreferences().getString(JDY_LOGIN_TOKEN);
    }

    public static void setLoginToken(String token) {
        PreferenceUtils.getUserPreferences().putString(JDY_LOGIN_TOKEN, token);
    }

    /**
     * From here to setBandEid, each method only delegates to another method of this class under a
     * second name, so both names read or write the same key. setLoginLoginUid therefore also
     * switches the user.
     */
    public static String getJDYToken() {
        return getLoginToken();
    }

    public static String getUserName() {
        return getUsername();
    }

    public static String getV7AccessToken() {
        return getFdbV7Token();
    }

    public static void setV7FdbToken(String token) {
        setFdbV7Token(token);
    }

    public static void setLoginMobile(String mobile) {
        setTokenMobile(mobile);
    }

    public static void setLoginName(String loginName) {
        setTokenLoginName(loginName);
    }

    public static void setLoginLoginUid(String uid) {
        setYzjUid(uid);
    }

    public static void setBandEid(String eid) {
        setYzjEid(eid);
    }

    public static void setYzjUid(String yzjUid) {
        PreferenceUtils.getUserPreferences().putString(YZJ_UID, yzjUid);
        // The uid is written before switchUser runs, so it goes to the store in use before the
        // switch; later getUserPreferences() calls may return a different store.
        PreferenceUtils.switchUser(yzjUid);
    }

    public static void setYzjEid(String yzjEid) {
        PreferenceUtils.getUserPreferences().putString(YZJ_EID, yzjEid);
    }

    public static boolean isInfraredScanEnabled() {
        // An unset value falls back to ActivityLifecycleHelper.isInfraredScanDevice(), so the
        // device check applies until a value is stored.
        return PreferenceUtils.getUserPreferences().getBoolean(INFRARED_SCAN_ENABLE, ActivityLifecycleHelper.isInfraredScanDevice());
    }

    public static boolean isPushEnabled() {
        // A demo session always reports push as off, whatever JDY_PUSH holds; otherwise push
        // defaults to on.
        if (isDemo()) {
            return false;
        } else {
            return PreferenceUtils.getUserPreferences().getBoolean(JDY_PUSH, true);
        }
    }

    public static boolean isV5ScmServiceEnabled() {
        return PreferenceUtils.getUserPreferences().getBoolean(LOGIN_V5_SCM_SERVICE, false);
    }

    public static void setShowUnCompensateNotification(boolean show) {
        PreferenceUtils.getUserPreferences().putBoolean("show_un_compensate_notification", show);
    }

    public static boolean isShowProfile() {
        return PreferenceUtils.getUserPreferences().getBoolean(JDY_SHOW_PROFILE, false);
    }

    public static void setShowProfile(boolean showProfile) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_SHOW_PROFILE, showProfile);
    }

    public static boolean isUpdateCheckEnabled() {
        // Inverts the stored ignore flag: setIgnoreUpdate(true) makes this false, and an unset
        // flag means update checks are on.
        return !PreferenceUtils.getUserPreferences().getBoolean(FLAG_IGNORE_UPDATE, false);
    }

    public static boolean isX5WebView() {
        return PreferenceUtils.getUserPreferences().getBoolean(FLAG_X5_WEBVIEW, true);
    }

    public static void setIgnoreUpdate(boolean ignoreUpdate) {
        PreferenceUtils.getUserPreferences().putBoolean(FLAG_IGNORE_UPDATE, ignoreUpdate);
    }

    public static void setTokenLoginName(String loginName) {
        PreferenceUtils.getUserPreferences().putString(JDY_TOKEN_LOGIN_NAME, loginName);
    }

    public static String getTokenLoginName() {
        return PreferenceUtils.getUserPreferences().getString(JDY_TOKEN_LOGIN_NAME);
    }

    public static void setTokenMobile(String mobile) {
        PreferenceUtils.getUserPreferences().putString(JDY_TOKEN_MOBILE, mobile);
    }

    public static String getTokenMobile() {
        return PreferenceUtils.getUserPreferences().getString(JDY_TOKEN_MOBILE);
    }

    public static void setAdmin(String admin) {
        PreferenceUtils.getUserPreferences().putString(JDY_ADMIN, admin);
    }

    public static void setIsNew(String isNew) {
        PreferenceUtils.getUserPreferences().putString(IS_NEW, isNew);
    }

    public static void setUserId(String userId) {
        PreferenceUtils.getUserPreferences().putString(JDY_USER_ID, userId);
    }

    public static String getUserId() {
        return PreferenceUtils.getUserPreferences().getString(JDY_USER_ID);
    }

    public static String getUsername() {
        return PreferenceUtils.getUserPreferences().getString(JDY_USERNAME, "");
    }

    public static void setUsername(String username) {
        PreferenceUtils.getUserPreferences().putString(JDY_USERNAME, username);
    }

    public static void setV5Name(String name) {
        PreferenceUtils.getUserPreferences().putString(V5_NAME, name);
    }

    public static void setCorpId(String corpId) {
        PreferenceUtils.getUserPreferences().putString(JDY_CORP_ID, corpId);
    }

    public static void setCorpName(String corpName) {
        PreferenceUtils.getUserPreferences().putString(JDY_CORP_NAME, corpName);
    }

    public static String getCorpName() {
        return PreferenceUtils.getUserPreferences().getString(JDY_CORP_NAME);
    }

    public static void setEmail(String email) {
        PreferenceUtils.getUserPreferences().putString(JDY_EMAIL, email);
    }

    public static void setHasFdb(boolean hasFdb) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_HAS_FDB, hasFdb);
    }

    public static void setRoleManage(String roleManageStr) {
        PreferenceUtils.getUserPreferences().putString(JDY_ROLE_MANAGE, roleManageStr);
    }

    public static void setRoleOpened(boolean roleOpened) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_OPENED_ROLE, roleOpened);
    }

    public static void setFdbV7Url(String url) {
        PreferenceUtils.getUserPreferences().putString(JDY_FDB_V7_URL, url);
    }

    public static String getFdbV7Url() {
        return PreferenceUtils.getUserPreferences().getString(JDY_FDB_V7_URL);
    }

    public static void setFdbV7Token(String token) {
        PreferenceUtils.getUserPreferences().putString(JDY_FDB_V7_TOKEN, token);
    }

    public static String getFdbV7Token() {
        return PreferenceUtils.getUserPreferences().getString(JDY_FDB_V7_TOKEN);
    }

    public static boolean isDemo() {
        return PreferenceUtils.getUserPreferences().getBoolean(JDY_IS_DEMO, false);
    }

    public static void setDemo(boolean isDemo) {
        PreferenceUtils.getUserPreferences().putBoolean(JDY_IS_DEMO, isDemo);
    }

    public static void setDemoCid(String demoCid) {
        PreferenceUtils.getUserPreferences().putString(JDY_DEMO_CID, demoCid);
    }

    public static void setDemoUid(String demoUid) {
        PreferenceUtils.getUserPreferences().putString(JDY_DEMO_UID, demoUid);
    }

    public static void setDemoUsername(String username) {
        PreferenceUtils.getUserPreferences().putString(JDY_DEMO_USERNAME, username);
    }

    public static void setLoginRealname(String loginRealname) {
        PreferenceUtils.getUserPreferences().putString("jdy_login_realname", loginRealname);
    }

    public static void setLoginCorpId(String loginCorpId) {
        PreferenceUtils.getUserPreferences().putString(JDY_LOGIN_CORP_ID, loginCorpId);
    }

    public static String getScmSid() {
        return PreferenceUtils.getUserPreferences().getString(SCM_SID, "");
    }

    public static long getScmDbid() {
        // Returns 0 when no database id has been stored.
        return PreferenceUtils.getUserPreferences().getLong(SCM_DBID, 0L);
    }

    public static String getScmAccessToken() {
        return PreferenceUtils.getUserPreferences().getString(SCM_ACCESS_TOKEN, "");
    }

    public static boolean isAppShowType() {
        return PreferenceUtils.getUserPreferences().getBoolean(FLAG_IS_APP_SHOW_TYPE, false);
    }

    public static void setAppShowType(boolean isAppShowType) {
        PreferenceUtils.getUserPreferences().putBoolean(FLAG_IS_APP_SHOW_TYPE, isAppShowType);
    }

    /**
     * 获取保存的所有用户登录信息
     */
    public static List<KLoginInfoEntity> getLoginInfoList() {
        // Builds a new list on each call, which is empty when nothing is stored or Gson yields
        // null, so callers never receive null. Edits to the list are not saved unless they are
        // written back.
        List<KLoginInfoEntity> list = new ArrayList<>();
        String jsonArray = PreferenceUtils.getUserPreferences().getString("jdy_login_info");
        if (!TextUtils.isEmpty(jsonArray)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // KLoginInfoEntity objects rather than generic maps.
            ArrayList<KLoginInfoEntity> tempList = gson.fromJson(jsonArray, new TypeToken<ArrayList<KLoginInfoEntity>>() {
            }.getType());
            if (tempList != null) {
                list.addAll(tempList);
            }
        }
        return list;
    }

    /**
     * 保存登录账号，密码
     */
    public static void saveLoginInfo(String loginName, String loginPassword) {
        // Merges one account into the saved list. A new name goes first, a known name with a new
        // password is updated in place, and a known name with the same password writes nothing.
        // For a stored list [b, a], saving a with a new password gives [b, a], and saving c gives
        // [c, b, a].
        List<KLoginInfoEntity> infoList = new ArrayList<>();
        //查出本地已保存的用户信息列表
        String jsonArray = PreferenceUtils.getUserPreferences().getString("jdy_login_info");
        if (!TextUtils.isEmpty(jsonArray)) {
            Gson gson = new Gson();
            ArrayList<KLoginInfoEntity> tempList = gson.fromJson(jsonArray, new TypeToken<ArrayList<KLoginInfoEntity>>() {
            }.getType());
            if (tempList != null) {
                infoList.addAll(tempList);
            }
        }
        if (!infoList.isEmpty()) {
            boolean hasSaved = false;
            //如果已经有保存过该账号，就看该账号的密码是否有变化，有变化就更新密码
            for (int i = 0; i < infoList.size(); i++) {
                KLoginInfoEntity entity = infoList.get(i);
                // Names are compared exactly with equals, so any difference in case or spacing
                // creates a new entry.
                if (entity.getLoginName().equals(loginName)) {
                    hasSaved = true;
                    //更新密码
                    if (!entity.getLoginPassword().equals(loginPassword)) {
                        entity.setLoginPassword(loginPassword);
                        saveLoginInfoList(infoList);
                    }
                    // Stops at the first match, so if a name is stored twice, only its first entry
                    // can be updated.
                    break;
                }
            }
            if (!hasSaved) {
                addLoginInfo(loginName, loginPassword, infoList);
            }
        } else {
            addLoginInfo(loginName, loginPassword, infoList);
        }
    }

    /**
     * Writes the new entry followed by all of infoList as the whole stored array, replacing the
     * previous value; infoList itself is left unchanged.
     */
    private static void addLoginInfo(String loginName, String loginPassword, List<KLoginInfoEntity> infoList) {
        List<KLoginInfoEntity> tempList = new ArrayList<>();
        KLoginInfoEntity entity = new KLoginInfoEntity();
        entity.setLoginName(loginName);
        entity.setLoginPassword(loginPassword);
        //将最后一次登录的账号放在了最前面
        tempList.add(entity);
        // Prepending puts the most recently added account at index 0, while an existing account
        // that is updated keeps its position.
        tempList.addAll(infoList);
        Gson gson = new Gson();
        String json = gson.toJson(tempList);
        PreferenceUtils.getUserPreferences().putString("jdy_login_info", json);
    }

    private static void saveLoginInfoList(List<KLoginInfoEntity> infoList) {
        Gson gson = new Gson();
        String json = gson.toJson(infoList);
        PreferenceUtils.getUserPreferences().putString("jdy_login_info", json);
    }

    /**
     * 删除存储的用户信息
     */
    public static void removeLoginInfo(String account, String pwd) {
        // Removes every entry whose name and password both equal the arguments, so an entry saved
        // with another password stays. The list is written back even when nothing matched, which
        // turns an unset value into "[]".
        List<KLoginInfoEntity> list = getLoginInfoList();
        Iterator<KLoginInfoEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            KLoginInfoEntity loginInfo = iterator.next();
            if (loginInfo.getLoginName().equals(account) && loginInfo.getLoginPassword().equals(pwd)) {
                iterator.remove();
            }
        }
        String json = new Gson().toJson(list);
        PreferenceUtils.getUserPreferences().putString("jdy_login_info", json);
    }

    /**
     * 获取打印次数
     */
    public static int getPrintTimes() {
        // Uses the app-level preferences rather than the per-user store, and defaults to 1 print.
        return PreferenceUtils.getAppPreferences().getInt("print_times", 1);
    }

    public static boolean isAgreementChecked() {
        return PreferenceUtils.getUserPreferences().getBoolean("is_agreement_check", false);
    }

    public static void setAgreementChecked(boolean isAgreementChecked) {
        PreferenceUtils.getUserPreferences().putBoolean("is_agreement_check", isAgreementChecked);
    }

    public static String getPassword() {
        // Returns DesCipher's decryption of the stored value, the reverse of setPassword.
        String secretPwd = PreferenceUtils.getUserPreferences().getString(JDY_PASSWORD);
        DesCipher.Companion desCipher = DesCipher.Companion;
        return desCipher.decrypt(secretPwd);
    }

    public static void setPassword(String pwd) {
        DesCipher.Companion desCipher = DesCipher.Companion;
        // Only DesCipher's output is stored, and getPassword reverses it.
        String secret = desCipher.encrypt(pwd);
        PreferenceUtils.getUserPreferences().putString(JDY_PASSWORD, secret);
    }

    public static boolean isSupported() {
        return true;
    }

    private static final String SELECT_GROUP = "select_group";

    public static GroupEntity getSelectedGroup() {
        // A missing or empty value gives null; setSelectedGroup(null) stores Gson's "null", which
        // also parses back to null.
        String gsonString = PreferenceUtils.getUserPreferences().getString(SELECT_GROUP);
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        } else {
            Gson gson = new Gson();
            GroupEntity group = gson.fromJson(gsonString, new TypeToken<GroupEntity>() {
            }.getType());
            return group;
        }
    }

    public static void setSelectedGroup(GroupEntity selectedGroup) {
        Gson gson = new Gson();
        String json = gson.toJson(selectedGroup);
        PreferenceUtils.getUserPreferences().putString(SELECT_GROUP, json);
    }

    public static void setV5AccessToken(String token) {
        PreferenceUtils.getUserPreferences().putString(FLAG_V5_ACCESS_TOKEN, token);
    }

    public static void setV5AccessTokenExpiresTime(long time) {
        PreferenceUtils.getUserPreferences().putLong(FLAG_V5_ACCESS_TOKEN_EXPIRES_TIME, time);
    }

    public static void resetAccessCredentials() {
        // Clears by writing a blank token and an expiry of 0 rather than removing the keys.
        setV5AccessToken("");
        setV5AccessTokenExpiresTime(0);
    }

    public static void clearAllSession() {
        // Resets the login, identity, corporate, demo and role values and the V5 credentials. It
        // sets no value for the saved accounts under "jdy_login_info", the stored password, the
        // logout flag, first launch, the SCM values or the agreement flag.
        setLoginToHome(false);
        setLoginToken("");
        setTokenLoginName("");
        setTokenMobile("");

        // setYzjUid("") also calls switchUser(""), so the setters after this line write through
        // whatever store getUserPreferences() returns after that switch, which may not be the one
        // the earlier lines wrote to.
        setYzjUid("");
        setYzjEid("");
        setAdmin("");
        setUserId("");

        setUsername("");
        setCorpId("");
        setCorpName("");
        setEmail("");

        setMobile("");
        setIsNew("");
        setV5Name("");
        setRoleManage("");

        setDemoCid("");
        setDemoUid("");
        setDemoUsername("");
        // With demo cleared, isPushEnabled goes back to reading the stored push flag.
        setDemo(false);


        setHasFdb(false);
        setRoleOpened(false);
        setShowDialog(false);

        resetAccessCredentials();
    }
}

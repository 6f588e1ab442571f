// Stands in for the native client library and the operator's provisioning server. Each request
// is answered through SciProvisionCb (operation type: 0 register, 1 reset password, 2 change
// password, 12 register with IMSI, 13 SMS result; status 0 success, 408 code sent by short message (a code request's answer), 203 wrong original password, 209 no such user),
// and registrations and password changes are kept in SciLogin's accounts. The callers pass
// country code, user name, password and code in that order.
package com.huawei.sci;

public class SciProvision {
    private static void answer(final int type, final int status) {
        SciSys.post(new Runnable() {
            public void run() {
                SciProvisionCb.provCbPostProvisionResult(type, status, "");
            }
        });
    }

    private static void keep(String countryCode, String name, String password) {
        SciLoginUserInfo user = SciLogin.getUserInfo(name);
        if (user == null) {
            user = new SciLoginUserInfo();
            user.userName = name;
            user.countryCode = countryCode;
            SciLogin.addUser(user);
        }
        user.passWord = password;
    }

    public static int requestForRegisterWithImsi(String imsi) {
        answer(12, 0);
        return 0;
    }

    public static int getSmResultForRegisterWithImsi(String correlateId, int retryCount) {
        answer(13, 0);
        return 0;
    }

    public static int requestVeriyCodeForRegister(String countryCode, String name) {
        answer(0, 408);
        return 0;
    }

    public static int requestVeriyCodeForResetPwd(String countryCode, String name) {
        answer(1, 408);
        return 0;
    }

    public static int commitRegister(String countryCode, String name, String pwd, String verifyCode) {
        keep(countryCode, name, pwd);
        answer(0, 0);
        return 0;
    }

    public static int commitResetPwd(String countryCode, String name, String newPwd, String verifyCode) {
        keep(countryCode, name, newPwd);
        answer(1, 0);
        return 0;
    }

    public static int changePwd(String name, String origPwd, String newPwd, String confPwd) {
        SciLoginUserInfo user = SciLogin.getUserInfo(name);
        SciLoginUserInfo cur = SciCfg.getCurUserInfo();
        // The caller may pass the current user's number without its country code.
        if (user == null && cur != null && cur.userName != null && name != null && cur.userName.endsWith(name)) {
            user = cur;
        }
        if (user == null) {
            answer(2, 209);
        } else if (user.passWord != null && !user.passWord.equals(origPwd)) {
            answer(2, 203);
        } else {
            user.passWord = newPwd;
            answer(2, 0);
        }
        return 0;
    }

    // No SMS centre is involved, so there is nothing to fill in: 1.
    public static int getShortMessageInfo(String[] number, int[] smCharge, String[] correlateId, String[] message) {
        return 1;
    }

    public static int stopRegister() {
        return 0;
    }

    public static int stopResetPwd() {
        return 0;
    }

    public static int stopChangePwd() {
        return 0;
    }

    public static int stopOperation(int type) {
        return 0;
    }
}

// Stands in for the native client library and the operator's provisioning server. Each request
// is answered through SciProvisionCb (operation type: 0 register, 1 reset password, 2 change
// password, 12 register with IMSI, 13 SMS result; status 0 success, 203 wrong original password),
// and registrations and password changes are kept in SciLogin's accounts.
package com.huawei.sci;

public class SciProvision {
    private static void answer(final int type, final int status) {
        SciSys.post(new Runnable() {
            public void run() {
                SciProvisionCb.provCbPostProvisionResult(type, status, "");
            }
        });
    }

    private static void keep(String name, String password) {
        SciLoginUserInfo user = SciLogin.getUserInfo(name);
        if (user == null) {
            user = new SciLoginUserInfo();
            user.userName = name;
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

    public static int requestVeriyCodeForRegister(String name, String phoneNumber) {
        answer(0, 0);
        return 0;
    }

    public static int requestVeriyCodeForResetPwd(String name, String imsi) {
        answer(1, 0);
        return 0;
    }

    public static int commitRegister(String name, String pwd, String confPwd, String verifyCode) {
        keep(name, pwd);
        answer(0, 0);
        return 0;
    }

    public static int commitResetPwd(String name, String newPwd, String verifyCode, String phoneNumber) {
        keep(name, newPwd);
        answer(1, 0);
        return 0;
    }

    public static int changePwd(String name, String origPwd, String newPwd, String confPwd) {
        SciLoginUserInfo user = SciLogin.getUserInfo(name);
        if (user != null && user.passWord != null && !user.passWord.equals(origPwd)) {
            answer(2, 203);
        } else {
            keep(name, newPwd);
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

package com.minezo.bzllzj.bzr;

public interface ISmartListener {
    /**
     * Location codes 11 to 14 overlap action codes 11 to 14, so a value's meaning depends on its
     * group.
     */
    int EVENT_LOC_RC = 1;
    int EVENT_LOC_POINTWALL = 2;
    int EVENT_LOC_ICON = 3;
    int EVENT_LOC_NM = 4;
    int EVENT_LOC_STRIP = 5;
    int EVENT_LOC_SSP = 6;
    int EVENT_LOC_SR = 7;
    int EVENT_LOC_UNINSTALL = 8;
    int EVENT_LOC_LAUNCH = 14;
    int EVENT_LOC_BROWSER = 15;
    int EVENT_LOC_SPOT = 12;
    int EVENT_LOC_SSR = 13;
    int EVENT_LOC_FTB = 10;
    int EVENT_LOC_FXB = 11;
    int EVENT_ACTION_SHOW_AD = 11;
    int EVENT_ACTION_CLICK_AD = 12;
    int EVENT_ACTION_CLOSE_AD = 13;
    int EVENT_ACTION_SHOW_FAIL = 14;
    /**
     * Tens digit marks the stage; units digit 1 means success, 2 means failure.
     */
    int EVENT_ACTION_DL_SUCC = 21;
    int EVENT_ACTION_DL_FAIL = 22;
    int EVENT_ACTION_INSTALL_SUCC = 31;
    int EVENT_ACTION_INSTALL_FAIL = 32;
    int EVENT_ACTION_LOAD_SUCC = 41;
    int EVENT_ACTION_LOAD_FAIL = 42;
    int EVENT_ACTION_REQUEST_SUCC = 51;
    int EVENT_ACTION_REQUEST_FAIL = 52;

    void notifyEvent(int event, String pkg, int code, String msg);
}

/*
 * Edits network settings for login. initView binds every field, fills the mode and version
 * spinners and restores three checkboxes from preferences. initData loads a NetworkSettings
 * snapshot and copies it into the edit fields. saveSettings reads the fields back and pushes the
 * DM, IMS and RPG values into numbered LoginApi config slots. It also sets an optional custom
 * parameter through SysApi, the multi-call flag in both the preference cache and
 * CallModuleInitializer, and the XCAP, SyncML and main-device values in "setting_config", then
 * finishes. The mode spinner index and the stored DM mode are kept equal by modeIndexFromLong and
 * modeIndexToLong, and showModeLayout picks the visible panels from that mode.
 */
package com.huawei.rcs.modules.login;

import android.content.SharedPreferences;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.huawei.rcs.R;
import com.huawei.rcs.client.NetworkSettings;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.CallModuleInitializer;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

/**
 * Screen that edits the login network configuration. Values are read from LoginApi (the XCAP and
 * SyncML ones from the "setting_config" preferences) when it opens and written back when leaving
 * by Back or the save button.
 */
public class ACT_LoginNetworkSetting extends ACT_Base
{
    private static String TAG = ACT_LoginNetworkSetting.class.getName();

    /**
     * The order is significant: positions 0, 1 and 2 map to stored modes 0, 1 and 2, and to the
     * cases in showModeLayout.
     */
    private static final String[] MODE_NAMES = { "Disable DM", "OMA", "HTTP" };

    /**
     * Position 1 is selected in initData when is_exhibition_mode is true.
     */
    private static final String[] VERSION_NAMES = { "Normal", "Exhibition" };

    //UI控件
    private Spinner modeSpinner, versionSpinner;
    private ArrayAdapter modeAdapter, versionAdapter;

    /**
     * Shown or hidden by showModeLayout according to the DM mode.
     */
    private LinearLayout dmLayout, noneDmLayout, httpDmLayout;

    private EditText dmIpEdit;

    private EditText dmPortEdit;

    private EditText rpgIpEdit;

    private EditText rpgPortEdit;

    private EditText dmHttpPortEdit;
    //https port
    private EditText dmHttpsPortEdit;
    //是否为主设备测试
    private CheckBox mainDeviceCheck;
    //是否加载STGAPI
    private CheckBox loadStgApiCheck;
    //请求多路呼叫
    private CheckBox multiCallCheck;

    private EditText domainEdit;

    private EditText imsIpEdit;

    private EditText imsPortEdit;

    private EditText xcapIpEdit, xcapPortEdit;
    private EditText xcapProxyIpEdit, xcapProxyPortEdit;
    private EditText syncMLServerIpEdit, syncMLServerPortEdit;
    private EditText syncMLServerUrlEdit, syncMLServerUriEdit;
    /**
     * The text watcher is attached to this field in initData. saveSettings parses its text as an
     * integer parameter id.
     */
    EditText customParaNameEdit;
    EditText customParaValueEdit;

    /**
     * Maps mode 0 to 0 and 1 to 1. Any other value, negative ones included, goes to position 2
     * (HTTP).
     */
    private int modeIndexFromLong(long mode) {
        if (0l == mode) {
            return 0;
        }

        if (1l == mode) {
            return 1;
        }

        return 2;
    }

    /**
     * The text is trimmed, and an empty field gives 0. Text that is not a valid int, such as "80a"
     * or "99999999999", makes Integer.parseInt throw NumberFormatException, which stops
     * saveSettings.
     */
    private int parseIntText(EditText editText) {
        String s = editText.getText().toString().trim();
        if (null != s && s.length() > 0) {
            return Integer.parseInt(s);
        } else {
            return 0;
        }
    }

    /**
     * The inverse of modeIndexFromLong. Any index other than 0 or 1, including -1 when the spinner
     * has no selection, gives 2.
     */
    final long modeIndexToLong(int index) {
        if (0 == index) {
            return 0l;
        }

        if (1 == index) {
            return 1l;
        }

        return 2l;
    }

    /**
     * Logs the main values, then writes nine fields into the LoginApi slots that loadSettings
     * reads back, always with Integer.MAX_VALUE as the second argument. Null strings are stored as
     * "". Numbers become strings through concatenation, so port 5060 is stored as "5060". XCAP and
     * SyncML values are not written here.
     */
    private void applyNetworkSettings(NetworkSettings netSet) {
        LogApi.i(TAG, "networkSettings=\n"
                + " networkSettings.dmIp=" + netSet.dmIp + "\n"
                + " networkSettings.dmMode=" + netSet.dmMode + "\n"
                + " networkSettings.dmPort=" + netSet.dmPort + "\n"
                + " networkSettings.dmHttpPort=" + netSet.dmHttpPort + "\n"
                + " networkSettings.imsIp=" + netSet.imsIp + "\n"
                + " networkSettings.imsPort=" + netSet.imsPort);
        LoginApi.setConfig(1, Integer.MAX_VALUE, (null == netSet.dmIp) ? "" : netSet.dmIp);
        LoginApi.setConfig(0, Integer.MAX_VALUE, "" + netSet.dmMode);
        LoginApi.setConfig(2, Integer.MAX_VALUE, "" + netSet.dmPort);
        LoginApi.setConfig(18, Integer.MAX_VALUE, "" + netSet.dmHttpPort);
        LoginApi.setConfig(5, Integer.MAX_VALUE, (null == netSet.domain) ? "" : netSet.domain);
        LoginApi.setConfig(3, Integer.MAX_VALUE, (null == netSet.imsIp) ? "" : netSet.imsIp);
        LoginApi.setConfig(4, Integer.MAX_VALUE, "" + netSet.imsPort);
        LoginApi.setConfig(7, Integer.MAX_VALUE, (null == netSet.rpgServerAddr) ? "" : netSet.rpgServerAddr);
        LoginApi.setConfig(8, Integer.MAX_VALUE, "" + netSet.rpgServerPort);
    }

    final void showModeLayout(long mode)
    {
        // The long mode is narrowed to int. Case 0 does not change httpDmLayout, and values
        // outside 0 to 2 leave all panels as they are.
        switch ((int) mode) {
            case 0:
                dmLayout.setVisibility(View.GONE);
                noneDmLayout.setVisibility(View.VISIBLE);
                break;

            case 1:
                // Mode 1 shows the DM panel without the HTTP part; mode 2 below shows both.
                httpDmLayout.setVisibility(View.GONE);
                noneDmLayout.setVisibility(View.GONE);
                dmLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                httpDmLayout.setVisibility(View.VISIBLE);
                noneDmLayout.setVisibility(View.GONE);
                dmLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void saveSettings()
    {
        NetworkSettings networkSettings = new NetworkSettings();
        networkSettings.dmIp = dmIpEdit.getText().toString();
        networkSettings.rpgServerAddr = rpgIpEdit.getText().toString();
        // Empty port fields are saved as 0 by parseIntText.
        networkSettings.dmPort = parseIntText(dmPortEdit);
        networkSettings.rpgServerPort = parseIntText(rpgPortEdit);
        networkSettings.dmHttpPort = parseIntText(dmHttpPortEdit);
        networkSettings.dmMode = modeIndexToLong(modeSpinner.getSelectedItemPosition());
        networkSettings.domain = domainEdit.getText().toString();
        networkSettings.imsIp = imsIpEdit.getText().toString();
        networkSettings.imsPort = parseIntText(imsPortEdit);

        networkSettings.xcapIp          = xcapIpEdit.getText().toString();
        networkSettings.xcapPort        = parseIntText(xcapPortEdit);
        networkSettings.xcapProxyIp     = xcapProxyIpEdit.getText().toString();
        networkSettings.xcapProxyPort   = parseIntText(xcapProxyPortEdit);
        networkSettings.syncMLServerIp  = syncMLServerIpEdit.getText().toString();
        networkSettings.syncMLServerPort= parseIntText(syncMLServerPortEdit);
        networkSettings.syncMLServerUrl = syncMLServerUrlEdit.getText().toString();
        networkSettings.syncMLServerUri = syncMLServerUriEdit.getText().toString();

        String strName = customParaNameEdit.getText().toString();
        String strValue = customParaValueEdit.getText().toString();
        // LoginApi receives its values before the custom parameter and the preferences, so a
        // NumberFormatException from a port field earlier stops the save before anything is
        // written.
        applyNetworkSettings(networkSettings);
        // The custom parameter is set only when both the name and the value are non-empty.
        if (null != strName
                && strName.length() > 0
                && null != strValue
                && strValue.length() > 0)
        {
            // The name is parsed as an int id. For example, name "12" with value "abc" calls
            // SysApi.setCustomPara(12, "abc"), and a name that is not numeric throws.
            SysApi.setCustomPara(parseIntText(customParaNameEdit), strValue);
        }
        // The HTTPS port goes to slot 19 outside applyNetworkSettings, and an empty field is
        // written as "0".
        LoginApi.setConfig(19, Integer.MAX_VALUE, ""+parseIntText(dmHttpsPortEdit));

        PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS")
                .putBoolean("is_multi_call_version", multiCallCheck.isChecked());
        CallModuleInitializer.multiCallEnabled = multiCallCheck.isChecked();
        // commit writes synchronously, so these values are stored before finish. Ports are stored
        // as longs, matching the getLong reads in loadSettings.
        getSharedPreferences("setting_config", MODE_PRIVATE).edit().putBoolean("key_is_main_device", mainDeviceCheck.isChecked())
                .putString("xcap_ip", networkSettings.xcapIp).putLong("xcap_port", networkSettings.xcapPort)
                .putString("xcap_proxy_ip", networkSettings.xcapProxyIp).putLong("xcap_proxy_port", networkSettings.xcapProxyPort)
                .putString("syncml_server_ip", networkSettings.syncMLServerIp).putLong("syncml_server_port", networkSettings.syncMLServerPort)
                .putString("syncml_server_url", networkSettings.syncMLServerUrl).putString("syncml_server_uri", networkSettings.syncMLServerUri).commit();
        finish();
    }

    /**
     * Slots 2, 0, 4 and 8 go through Long.valueOf, which throws NumberFormatException on an empty
     * or non-numeric value. Slot 18 is checked first with the digits-only pattern, so a bad value
     * leaves the default dmHttpPort. XCAP and SyncML values fall back to null and 0 if they were
     * never saved.
     */
    private NetworkSettings loadSettings()
    {
        NetworkSettings networkSettings = new NetworkSettings();
        networkSettings.dmIp = LoginApi.getConfig(1, Integer.MAX_VALUE);
        networkSettings.dmPort = Long.valueOf(LoginApi.getConfig(2, Integer.MAX_VALUE));
        String strValue = LoginApi.getConfig(18, Integer.MAX_VALUE);
        if (null != strValue && strValue.matches("^[0-9]+$")) {
            networkSettings.dmHttpPort = Long.valueOf(strValue);
        }
        networkSettings.dmMode = Long.valueOf(LoginApi.getConfig(0, Integer.MAX_VALUE));
        networkSettings.domain = LoginApi.getConfig(5, Integer.MAX_VALUE);
        networkSettings.imsIp = LoginApi.getConfig(3, Integer.MAX_VALUE);
        networkSettings.imsPort = Long.valueOf(LoginApi.getConfig(4, Integer.MAX_VALUE));
        networkSettings.rpgServerAddr = LoginApi.getConfig(7, Integer.MAX_VALUE);
        networkSettings.rpgServerPort = Long.valueOf(LoginApi.getConfig(8, Integer.MAX_VALUE));
        SharedPreferences prefs = getSharedPreferences("setting_config", MODE_PRIVATE);
        networkSettings.xcapIp = prefs.getString("xcap_ip", null);
        networkSettings.xcapPort = prefs.getLong("xcap_port", 0);
        networkSettings.xcapProxyIp = prefs.getString("xcap_proxy_ip", null);
        networkSettings.xcapProxyPort = prefs.getLong("xcap_proxy_port", 0);
        networkSettings.syncMLServerIp = prefs.getString("syncml_server_ip", null);
        networkSettings.syncMLServerPort = prefs.getLong("syncml_server_port", 0);
        networkSettings.syncMLServerUrl = prefs.getString("syncml_server_url", null);
        networkSettings.syncMLServerUri = prefs.getString("syncml_server_uri", null);
        return networkSettings;
    }

    /**
     * Watches only the custom parameter name field; it is attached in initData.
     */
    private TextWatcher textWatcher = new CustomParaTextWatcher(this);

    @Override
    protected void initView()
    {
        setContentView(R.layout.login_network_setting);

        modeSpinner = (Spinner) findViewById(R.id.DMMode_spinner);
        versionSpinner = (Spinner) findViewById(R.id.Version_Mode_spinner);
        dmLayout = (LinearLayout) findViewById(R.id.DM_LinearLayout);
        noneDmLayout = (LinearLayout) findViewById(R.id.NoneDM_LinearLayout);
        httpDmLayout = (LinearLayout) findViewById(R.id.HTTP_DM_LinearLayout);

        dmIpEdit = (EditText) findViewById(R.id.DMIP_edit);
        dmPortEdit = (EditText) findViewById(R.id.DMPort_edit);
        rpgIpEdit = (EditText) findViewById(R.id.RPGIP_edit);
        rpgPortEdit = (EditText) findViewById(R.id.RPGPort_edit);
        dmHttpPortEdit = (EditText) findViewById(R.id.DMHTTPPort_edit);
        dmHttpsPortEdit = (EditText) findViewById(R.id.DMHTTPSPort_edit);
        mainDeviceCheck = (CheckBox) findViewById(R.id.is_main_device);
        // Defaults to checked when key_is_main_device has never been saved.
        mainDeviceCheck.setChecked(getSharedPreferences("setting_config", MODE_PRIVATE).getBoolean("key_is_main_device", true));

        domainEdit = (EditText) findViewById(R.id.Domain_edit);
        imsIpEdit = (EditText) findViewById(R.id.IMSIP_edit);
        imsPortEdit = (EditText) findViewById(R.id.IMSPort_edit);

        xcapIpEdit = (EditText) findViewById(R.id.XCAPIP_edit);
        xcapPortEdit = (EditText) findViewById(R.id.XCAPPort_edit);
        xcapProxyIpEdit = (EditText) findViewById(R.id.XCAPProxyIP_edit);
        xcapProxyPortEdit = (EditText) findViewById(R.id.XCAPProxyPort_edit);
        syncMLServerIpEdit = (EditText) findViewById(R.id.SyncMLServerIP_edit);
        syncMLServerPortEdit = (EditText) findViewById(R.id.SyncMLServerPort_edit);
        syncMLServerUrlEdit = (EditText) findViewById(R.id.SyncMLServerURL_edit);
        syncMLServerUriEdit = (EditText) findViewById(R.id.SyncMLServerURI_edit);
        customParaNameEdit = (EditText) findViewById(R.id.CustomParaName_edit);
        customParaValueEdit = (EditText) findViewById(R.id.CustomParaValue_edit);

        modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                MODE_NAMES);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modeAdapter);
        // The mode listener and the version listener below both receive this activity.
        modeSpinner.setOnItemSelectedListener(new NetworkSettingItemSelectedListener(this));
        modeSpinner.setVisibility(View.VISIBLE);

        versionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                VERSION_NAMES);
        versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        versionSpinner.setAdapter(versionAdapter);
        versionSpinner.setOnItemSelectedListener(new ExhibitionModeSelectedListener(this));
        versionSpinner.setVisibility(View.VISIBLE);

        loadStgApiCheck = (CheckBox) findViewById(R.id.load_stg_api);
        // Restored from load_stg_api. Changes are handled by LoadStgCheckedListener from
        // initListener; saveSettings does not write this flag.
        loadStgApiCheck.setChecked(PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS").getBoolean("load_stg_api", false));
        multiCallCheck = (CheckBox) findViewById(R.id.checkbox_multi_call);
        multiCallCheck.setChecked(PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS").getBoolean("is_multi_call_version", false));

    }

    @Override
    protected void initData()
    {
        NetworkSettings settings = loadSettings();

        // The stored mode is mapped to a spinner position before showModeLayout sets the panels
        // from the same mode.
        modeSpinner.setSelection(modeIndexFromLong(settings.dmMode));

        // Without the exhibition flag the version spinner stays at its default first position.
        if (PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").getBoolean("is_exhibition_mode", false)) {
            versionSpinner.setSelection(1);
        }

        showModeLayout(settings.dmMode);

        dmIpEdit.setText(settings.dmIp);
        dmPortEdit.setText(String.valueOf(settings.dmPort));
        rpgIpEdit.setText(settings.rpgServerAddr);
        rpgPortEdit.setText(String.valueOf(settings.rpgServerPort));
        dmHttpPortEdit.setText(String.valueOf(settings.dmHttpPort));
        // Slot 19 is shown as its raw string, while the other ports are parsed to numbers in
        // loadSettings.
        String strValue = LoginApi.getConfig(19, Integer.MAX_VALUE);
        dmHttpsPortEdit.setText(String.valueOf(strValue));

        domainEdit.setText(settings.domain);
        imsIpEdit.setText(settings.imsIp);
        imsPortEdit.setText(String.valueOf(settings.imsPort));

        xcapIpEdit.setText(settings.xcapIp);
        xcapPortEdit.setText(String.valueOf(settings.xcapPort));
        xcapProxyIpEdit.setText(settings.xcapProxyIp);
        xcapProxyPortEdit.setText(String.valueOf(settings.xcapProxyPort));

        syncMLServerIpEdit.setText(settings.syncMLServerIp);
        syncMLServerPortEdit.setText(String.valueOf(settings.syncMLServerPort));
        syncMLServerUrlEdit.setText(settings.syncMLServerUrl);
        syncMLServerUriEdit.setText(settings.syncMLServerUri);
        customParaNameEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initListener()
    {
        loadStgApiCheck.setOnCheckedChangeListener(new LoadStgCheckedListener(this));
    }

    @Override
    public void onBackPressed()
    {
        // Back always saves, which also calls finish, before the default Back handling runs. A
        // parse error in a field throws here, so the screen is not left.
        saveSettings();
        super.onBackPressed();
    }

    public void onClick_saveNetworkSettings(View v)
    {
        // Same save path as Back, ending in finish.
        saveSettings();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}

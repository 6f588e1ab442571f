/*
 * Shows the profile page: photo, nickname, account and signature, each opening its own edit flow.
 * initData reads the starting values from a Bundle passed under the EXTRA key. onActivityResult
 * chains the camera and gallery steps into a crop and then saves the cropped circle through
 * ContactApi. A local receiver for the my-info update result is registered in initListener and
 * unregistered in onDestroy. On back, returnProfile packs the current nickname, signature and
 * encoded photo into the result, so the caller can refresh without reloading.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.more.util.ImageUtils;
import com.huawei.rcs.widget.base.TitlebarClickListener;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.face.FaceUtil;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;

public class ACT_MoreMyInfo extends ACT_Base {

    final String className = getClass().getName();
    
    private XSPTitlebarView titleBar;

    TitlebarClickListener titleBarClickListener = new MyInfoTitleBarClickListener(this);

    RelativeLayout photoLayout;

    private LinearLayout nameLayout, topicLayout;

    private RelativeLayout passwordLayout;

    private ImageView photoView;

    private TextView nameText, accountText, topicText;

    String nickName;

    String signature;

    private Bitmap photo;

    PhotoPicker photoPicker;

    XSPDownUpPopupWindow popupWindow;

    @Override
    protected void initView() {
        setContentView(R.layout.more_activity_002_my_info);
        
        titleBar = (XSPTitlebarView) findViewById(R.id.my_info_titleLayout);
        photoLayout = (RelativeLayout) findViewById(R.id.more_profile_photo_layout);
        nameLayout = (LinearLayout) findViewById(R.id.more_profile_name_layout);
        topicLayout = (LinearLayout) findViewById(R.id.more_profile_topic_layout);
        passwordLayout = (RelativeLayout) findViewById(R.id.more_profile_password_layout);
        photoView = (ImageView) findViewById(R.id.more_profile_photo);
        nameText = (TextView) findViewById(R.id.more_profile_name);
        accountText = (TextView) findViewById(R.id.more_profile_account);
        topicText = (TextView) findViewById(R.id.more_profile_topic);

        String showRegisterKey = UiSettings.getProperty("show_self_register");
        // The password row is hidden when the "show_self_register" setting is "0", compared
        // without regard to case.
        if ("0".equalsIgnoreCase(showRegisterKey)) {
            passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        photoPicker = new PhotoPicker(this);
        // The bundle must be present. Each value is read straight from it, and the photo is
        // decoded from its string form.
        Bundle bundle = getIntent().getBundleExtra("com.huawei.rcs.modules.more.EXTRA");
        showNickName(bundle.getString("com.huawei.rcs.modules.more.USERS_NICK_NAME"));
        showSignature(bundle.getString("com.huawei.rcs.modules.more.USERS_SIGNATURE"));
        showPhoto(ImageUtils.decodeBitmap(bundle.getString("com.huawei.rcs.modules.more.USERS_PHOTO")));
        showAccount();
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(titleBarClickListener);
        photoLayout.setOnClickListener(photoClickListener);
        nameLayout.setOnClickListener(nameClickListener);
        topicLayout.setOnClickListener(topicClickListener);
        passwordLayout.setOnClickListener(passwordClickListener);

        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
    }

    /**
     * The bitmap is cropped to a circle. If the crop gives null, for example when no photo was
     * decoded, frame 2L is used instead. The result is stored in photo, so returnProfile sends
     * back what is shown.
     */
    void showPhoto(Bitmap bitmap) {
        photo = BitmapUtil.cropCircleBitmap(bitmap);
        if (null == photo) {
            photo = FrameBitmaps.getFrame(2L);
        }
        photoView.setImageBitmap(photo);
    }

    /**
     * Reads the cropped bitmap from the "data" extra. When it is present, the event is reported,
     * the circle version is saved as item 5L, and the view is updated. A missing bitmap changes
     * nothing.
     */
    private void handlePickedPhoto(Intent data) {
        Bitmap bt = (Bitmap) (data.getParcelableExtra("data"));
        if (bt != null) {
            AnalysisEvents.reportClickCountTwo(this, "More_Profile", "SetHeadImage");
            Bitmap circleBt = BitmapUtil.cropCircleBitmap(bt);
            // 将照片保存在个人信息中
            ContactApi.getMyInfo().updateItem(this, 5L, circleBt);
            showPhoto(circleBt);
        }
    }

    void showNickName(String nickName) {
        this.nickName = nickName;
        nameText.setText(this.nickName);
    }

    /**
     * Trims the signature to 60 GB2312 units, the same limit as the topic editor, and stores the
     * trimmed text for returnProfile. Non-empty text is rendered with emoticons. Empty text hides
     * the view with INVISIBLE, so the row keeps its height.
     */
    final void showSignature(String signature) {
        int currentLength = ImageUtils.getGb2312Length(signature);
        if (currentLength > 60) {
            signature = ImageUtils.truncateToGb2312Limit(signature);
        }
        this.signature = signature;

        if (!TextUtils.isEmpty(signature)) {
            CharSequence faceview = FaceUtil.getInstance(activity).getFaceText(signature);
            topicText.setText(faceview);
            topicText.setVisibility(View.VISIBLE);
        } else {
            topicText.setVisibility(View.INVISIBLE);
        }
    }

    private void showAccount() {
        // Looks up the user by the last user name and shows the full stored name, including any
        // country-code prefix.
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        accountText.setText(userInfo.username);
    }

    /**
     * Sends the three values back under the same keys the edit screens use, with the photo encoded
     * as a string by ImageUtils.
     */
    final void returnProfile() {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.more.USERS_NICK_NAME", nickName);
        intent.putExtra("com.huawei.rcs.modules.more.USERS_SIGNATURE", signature);
        intent.putExtra("com.huawei.rcs.modules.more.USERS_PHOTO", ImageUtils.encodeBitmap(photo));

        setResult(RESULT_OK, intent);
        finish();
    }

    private View.OnClickListener photoClickListener = new MoreMyInfoPhotoClick(this);

    private View.OnClickListener nameClickListener = new MyInfoNickNameEditClick(this);

    private View.OnClickListener topicClickListener = new MyInfoSignatureEditClick(this);

    private View.OnClickListener passwordClickListener = new MyInfoPasswordEditClick(this);

    private BroadcastReceiver updateReceiver = new MyInfoUpdateReceiver(this);

    View.OnClickListener takePhotoListener = new MyInfoTakePhotoClick(this);

    View.OnClickListener pickPhotoListener = new MyInfoPickPhotoClick(this);

    View.OnClickListener cancelPhotoListener = new PopupDismissClick(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored. Request 0 (camera) goes to a crop with request 1.
        // Request 2 (gallery) crops the returned URI with request 3. Both crop results, 1 and 3,
        // end in handlePickedPhoto.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    photoPicker.cropCapturedPhoto(1);
                    break;
                case 1:
                    handlePickedPhoto(data);
                    break;
                case 2:
                    photoPicker.cropPhoto(data.getData(), 3);
                    Log.e(className, "uri = " + data.getData().toString());
                    break;
                case 3:
                    handlePickedPhoto(data);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no update broadcast reaches a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;
        // Back is handled here so the result is set before finishing. The caller therefore always
        // receives the latest profile values.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            returnProfile();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}

/*
 * Settings screen that routes taps on its rows to other screens and actions. initView binds the
 * rows and sends all their clicks to onClick. It hides the logout row and two dividers when the
 * stored user ID is "0", and shows the stored city. The update row asks the server for a version
 * and compares it with the installed versionName; when they differ it offers a download, which
 * must match the installed package name and signatures before the system installer opens it.
 * Logging out runs through MessageDialog's callback, sure(), which resets the stored user data.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.VersionResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.ui.user.UIXY;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.util.Arrays;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 设置
 *
 */
public class UISetting extends BaseActivity implements MessageDialog.MessageDialogListener {

    /**
     * ButterKnife fills these fields by id in initView; they must stay non-private because
     * UISetting$$ViewInjector assigns them directly from the same package.
     */
    @InjectView(R.id.rel_about)
    AutoRelativeLayout relAbout;
    @InjectView(R.id.rel_city)
    AutoRelativeLayout relCity;
    @InjectView(R.id.rel_yjfk)
    AutoRelativeLayout relYjfk;
    @InjectView(R.id.rel_ewm)
    AutoRelativeLayout relEwm;
    @InjectView(R.id.rel_xy)
    AutoRelativeLayout relXy;
    @InjectView(R.id.rel_update)
    AutoRelativeLayout relUpdate;
    @InjectView(R.id.rel_shared)
    AutoRelativeLayout relShared;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.txt_tell)
    TextView txtTell;
    @InjectView(R.id.rel_tell)
    RelativeLayout relTell;
    @InjectView(R.id.rel_remind)
    AutoRelativeLayout relRemind;
    @InjectView(R.id.txt_city)
    TextView txtCity;
    @InjectView(R.id.rel_exit)
    AutoRelativeLayout relExit;

    private ImageView imgRemind;
    /**
     * Filled by a successful version check and read by showUpdateDialog and its download; it stays
     * null until the first check answers.
     */
    private VersionResponse.Version updateInfo;


    @Override
    protected void initView() {
        setContentView(R.layout.ui_setting);
        initTitle("设置");
        ButterKnife.inject(this);
        // Each row reports to this activity, so every tap goes through onClick below.
        relAbout.setOnClickListener(this);
        relEwm.setOnClickListener(this);
        relExit.setOnClickListener(this);
        relYjfk.setOnClickListener(this);
        relXy.setOnClickListener(this);
        relUpdate.setOnClickListener(this);
        txtCity.setOnClickListener(this);
        relTell.setOnClickListener(this);
        txtTell.setOnClickListener(this);
        relCity.setOnClickListener(this);
        relShared.setOnClickListener(this);
        txtCity.setOnClickListener(this);

        // A user ID of "0" means logged out, the value sure() writes, so the logout row and its
        // two dividers are hidden.
        if (UserPre.getUserID().equals("0")) {
            relExit.setVisibility(View.GONE);
            findViewById(R.id.view_one).setVisibility(View.GONE);
            findViewById(R.id.view_two).setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_one).setVisibility(View.VISIBLE);
            findViewById(R.id.view_two).setVisibility(View.VISIBLE);
            relExit.setVisibility(View.VISIBLE);
        }
        // UIChoiceCity stores a new choice through UserPre.savaCity and then starts this screen
        // anew, so this read runs again after a change.
        String city = UserPre.getCity();
        txtCity.setText(city);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_about:
                startActivity(this, UIAbout.class);
                break;
            case R.id.rel_ewm:
                startActivity(this, UIEwm.class);
                break;
            case R.id.rel_shared:
                showShare(this);
                break;
            // This case has no break, so it runs on into rel_tell and both views open the same
            // call dialog.
            case R.id.txt_tell:
                LogUtil.e("拨打电话");
            case R.id.rel_tell:
                LogUtil.e("拨打电话");
                // Confirming places the call through ACTION_CALL, which dials at once instead of
                // opening the dialer and needs the CALL_PHONE permission; cancelling does nothing.
                MessageNoTitleDialog callDialog = new MessageNoTitleDialog(this);
                callDialog.getDialog(this, "拨打"
                        + "40000000000" + "电话", "取消", "拨打");
                callDialog
                        .seteditDialogListener(new MessageNoTitleDialog.MessageDialogListener() {

                            @Override
                            public void sure() {
                                String number = "40000000000";
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, Uri
                                        .parse("tel:" + number));
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
            case R.id.rel_city:
                startActivity(this, UIChoiceCity.class);
                break;
            case R.id.rel_update:
                checkUpdate();
                break;
            case R.id.rel_xy:
                startActivity(this, UIXY.class);
                break;
            case R.id.rel_yjfk:
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
                break;
            case R.id.rel_exit:
                // This activity is the dialog's listener, so its buttons land in sure() and
                // cancel() below.
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.getDialog(this, "温馨提醒", "确定退出当前登录么？");
                messageDialog.seteditDialogListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 版本升级
     */
    private void checkUpdate() {
        // Runs asynchronously; a dialog or toast appears only when the answer arrives with stat
        // "1", and any other answer is ignored.
        HttpMyApi.checkVersion(new HttpRequestListener<VersionResponse>(VersionResponse.class) {

            @Override
            public void onResponse(VersionResponse response) {
                if (response.getStat().equals("1")) {
                    updateInfo = response.getData();
                    String curVer = getVersionName();
                    String serverVer = updateInfo.getUserAndroidVer();

                    // Versions are compared as plain strings, not by order: installed "1.0.3"
                    // against server "1.0.4" differs and opens the dialog, an identical string
                    // shows the toast, and an empty server value also counts as current.
                    if (StringUtils.isEmpty(serverVer) || curVer.equals(serverVer)) {
                        showToast("当前已经是最新版本");
                    } else {
                        showUpdateDialog();
                    }
                }
            }
        });


    }

    /**
     * 退出当前登录
     */
    @Override
    public void sure() {
        // Resets each stored user value to its logged-out default, with user ID "0" being what
        // initView checks, then opens login and finishes this screen so it is not left showing the
        // logout row.
        UserPre.savaUserID("0");
        UserPre.saveRealName("");
        UserPre.saveUserInfo("");
        UserPre.savaCorpStatus(-1);
        UserPre.savaSex(-1);
        UserPre.savaUserHead("");
        UserPre.savaUserName("立即登录");
        UserPre.saveDefaultInvoice("");
        UserPre.savaUserIdCard("");
        startActivity(UISetting.this, UILogin.class);
        finish();
    }

    @Override
    public void cancel() {

    }


    /**
     * Builds a share of the app's title, text, link and thumbnail; ShareSDK is initialized on
     * every call before the OnekeyShare panel is shown.
     */
    private void showShare(Context context) {
        LogUtil.e("showShare");
        ShareSDK.initSDK(context);
        ShareSDK.closeDebug();
        OnekeyShare oks = new OnekeyShare();

        // 标题
        oks.setTitle("巴士之家");

        // 标题的网络链接
        oks.setTitleUrl("http://www.app-download.example/appdown.html");

        // 分享文字
        oks.setText("巴士之家专注于提供优质巴士租赁服务的巴士租赁平台，拥有资质的巴士租赁公司或个人可通过巴士之家向用户提供租赁服。http://www.app-download.example/appdown.html");

        // 缩略图
        oks.setImageUrl("http://i13.tietuku.com/7671068dd2825930.png");

        // 是否直接分享
        oks.setSilent(true);

        // url
        oks.setUrl("http://www.app-download.example/appdown.html");

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Only request code 0 with a result Intent updates the city label, from its "districtName"
     * extra; other results only reach the log.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult" + requestCode);
        if (requestCode == 0
                && data != null) {
            LogUtil.e("onActivityResult data");
            String districtName = data.getExtras().getString("districtName");
            LogUtil.e("onActivityResult data" + districtName);
            txtCity.setText(districtName);
            LogUtil.e("area" + districtName);

        }
    }

    /**
     * 获取当前版本
     *
     * @return
     */
    private String getVersionName() {
        // Reads the versionName of this app's installed package; if the lookup fails the method
        // returns "", so any non-empty server version then counts as different.
        PackageManager pm = getPackageManager();
        String versionName = "";
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 下载的安装包是否与当前应用同包名、同签名
     */
    private boolean hasMatchingSignature(File apk) {
        // Reads the package name and signatures stored in the downloaded archive; an unreadable
        // file, an archive with no signatures, or one for another package fails at once.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // The installed signatures must equal the archive's element by element, in the same
            // count and order, as Arrays.equals checks; an APK with the right package name but
            // another signing key returns false.
            PackageInfo installed = pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 更新新版本
     */
    protected void showUpdateDialog() {
        //更新
        if (updateInfo != null) {
            //弹出弹出框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Nothing is shown when updateInfo is null; the dialog offers to download the APK at
            // updateInfo.getUserAndroidUrl or to defer.
            builder.setTitle("版本更新");
            builder.setMessage("发现最新版本");
            builder.setPositiveButton("马上升级", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The file goes to the root of external storage as bushome.apk, so the
                    // download only starts when that storage is mounted; otherwise only a toast is
                    // shown.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // 创建文件
                        dialog.dismiss();
                        FinalHttp finalhttp = new FinalHttp();
                        // FinalHttp downloads asynchronously and reports through the callback
                        // below: a failure shows a toast, and success checks the file before
                        // installing.
                        finalhttp.download(updateInfo.getUserAndroidUrl(),
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/bushome.apk", new AjaxCallBack<File>() {

                                    @Override
                                    public void onFailure(Throwable t, int errorNo,
                                                          String strMsg) {
                                        t.printStackTrace();
                                        showToast("下载失败");
                                        super.onFailure(t, errorNo, strMsg);
                                    }

                                    @Override
                                    public void onLoading(long count, long current) {
                                        super.onLoading(count, current);
                                        int progress = (int) (100 * current / count);
                                    }

                                    @Override
                                    public void onSuccess(File t) {
                                        super.onSuccess(t);
                                        // The file is installed only if hasMatchingSignature
                                        // accepts it; a rejected file is deleted so it is not left
                                        // on storage, and the same failure toast is shown.
                                        if (t == null || !hasMatchingSignature(t)) {
                                            if (t != null) {
                                                t.delete();
                                            }
                                            showToast("下载失败");
                                            return;
                                        }
                                        installAPK(t);
                                    }

                                    // Opens the file with the package-archive MIME type so the
                                    // system installer handles it, where the user still confirms
                                    // the install.
                                    private void installAPK(File t) {
                                        Intent intent = new Intent();
                                        // 执行动作
                                        intent.setAction(Intent.ACTION_VIEW);
                                        // 执行的数据类型
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setDataAndType(Uri.fromFile(t),
                                                "application/vnd.android.package-archive");
                                        startActivity(intent);
                                    }
                                });
                    } else {
                        showToast("SDCard不存在");
                    }

                }
            });
            // Deferring only closes the dialog; the update row can run the check again later.
            builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog updateDialog = builder.create();
            updateDialog.setCanceledOnTouchOutside(false);// 对话框以外点击无效
            updateDialog.show();
        }
    }

}

/*
 * Runs the startup screen and holds it until the user has accepted the current agreement. Then it
 * loads cached data, saved login, books, question types and config. Each loader sets a ready flag
 * directly when local tables already hold rows, or submits a request whose listener receives this
 * activity. enterMainScreen is the shared gate that every path calls. It opens the help or main
 * screen once all ready flags are true, and only once, guarded by startedMain. If the user has not
 * agreed, AgreementActivity is opened first, and loading starts from onResume after they return.
 */
package com.brabelio.exam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brabelio.exam.ExamContext;
import com.brabelio.exam.activity.help.HelpActivity;
import com.brabelio.lib.api.request.BookListRequest;
import com.brabelio.lib.api.request.CacheDataRequest;
import com.brabelio.lib.api.request.ConfigRequest;
import com.brabelio.lib.api.request.LoginRequest;
import com.brabelio.lib.api.request.QtypeRequest;
import com.brabelio.lib.data.BookTable;
import com.brabelio.lib.data.CacheTable;
import com.brabelio.lib.data.Config;
import com.brabelio.lib.data.QtypeTable;
import com.brabelio.lib.ui.activity.start.Welcome;
import com.brabelio.lib.util.AppInfo;
import com.brabelio.lib.util.FileUtil;
import com.brabelio.lib.util.Logger;
import com.brabelio.lib.util.Prefs;
import com.brabelio.lib.util.TextUtil;
import com.brabelio.lib.util.ToastUtil;

import java.io.File;

public class AppStart extends Welcome {
    /**
     * These five flags must all be true before enterMainScreen proceeds. The loaders here set them
     * on local hits, and listeners given this activity set them otherwise.
     */
    boolean userLoggedIn = false;
    boolean cacheReady = false;
    boolean adReady = false;
    boolean booksReady = false;
    boolean qtypeReady = false;
    /**
     * onResume runs every time the screen returns to the front. This flag limits the one-time
     * initialize-and-load step to a single run per instance.
     */
    private boolean resumed = false;
    private String[] tips;
    private String versionName = "";
    /**
     * The initial true is overwritten in onCreate by the SKIP_HELP_<appId> preference, which
     * defaults to false. So a first run goes to HelpActivity.
     */
    boolean skipHelp = true;
    boolean startedMain = false;
    private String picName;

    /**
     * Reads the same version-and-app-id key that AgreementActivity.onAgree writes. A missing key
     * reads as 0, meaning not agreed.
     */
    private boolean isAgreed()
    {
        String version = Config.get("user_xieyi_version", "1");
        Logger.log("AGREE_XIEYI_check_"+version);
        int result = Prefs.getInt(this.appContext, "AGREE_XIEYI_"+version+"_"+this.appContext.getAppId(), 0);
        Logger.log("AGREE_XIEYI_result:" + result);
        return result > 0;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        versionName = AppInfo.getVersionName(appContext);
        tips = new String[]{"章节列表页面右滑有令人惊讶的功能！", "章节列表页项目上长按有置顶的功能", "如果没有您想要的功能，可以随时联系我！", "题目做完后还可以重新练习！", "练习页面的字体是可以随意放大的！", "金钥匙的有效期最多可以有五年！",  "收藏或错题移除按钮连续点击8次可将其全部清空！", "当前版本:" + versionName};

        this.skipHelp = Prefs.getBoolean(this.getApplicationContext(), "SKIP_HELP_"+ this.appContext.getAppId(), false);
        // If the user has not agreed, AgreementActivity opens on top of this screen without
        // finishing it. When the user accepts, that activity finishes, onResume finds the flag,
        // and loading begins.
        routeAfterAgreement();
    }

    @Override
    protected void startLoading() {
        if (isAgreed()) {
            this.fetchCacheData();
            this.autoLogin();
            this.fetchBooks();
            this.initQtype();
            this.fetchConfig();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isAgreed() && !this.resumed)
        {
            this.resumed = true;
            ((ExamContext)getApplicationContext()).initialize();
            startLoading();
        }
    }

    private void routeAfterAgreement() {
        if (!isAgreed()) {
            startActivity(new Intent(this, AgreementActivity.class));
            return;
        }
        ((ExamContext) getApplicationContext()).initialize();
    }

    @Override
    protected String getStartPicName()
    {
        try {
            this.picName = Config.get("app_start_pic");
            if(!TextUtil.isEmpty(this.picName))
            {
                // Keeps only the text after the last slash. For example, "a/b/start.png" becomes
                // "start.png"; with no slash, lastIndexOf gives -1, so the whole name is kept. It
                // is returned only if that file exists in the app's files directory, and any
                // failure falls back to "main".
                String fullName = this.picName.substring(this.picName.lastIndexOf("/") + 1);
                if(FileUtil.exists(this.getFilesDir().getAbsolutePath() + File.separator + fullName))
                {
                    return fullName;
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return "main";
    }

    final void enterMainScreen()
    {
        // Math.random() is in [0,1), so with 8 tips the index runs from 0 to 7. A tip is shown on
        // every call, even before all flags are ready.
        showTip(tips[(int) (Math.random() * tips.length)]);
        if (!isAgreed()) {
            showTip("<font color=red size=24>未同意最新用户协议无法使用本软件</font>");
        }else if (userLoggedIn && cacheReady && adReady && booksReady && qtypeReady) {
            String adUrl = Config.get("global_ad_url");
            if(!TextUtil.isEmpty(adUrl))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adUrl));
                startActivity(intent);
            }

            String is_old_device = Config.get("is_old_device", "0");
            // For a transferred device, the method reports and returns without setting
            // startedMain. A later call shows the message again instead of opening the main
            // screen.
            if(is_old_device.equals("1"))
            {
                String msg = "金钥匙已经转移到了新的设备，请使用新设备进行学习,客服QQ："+Config.get("online_service_qq","");
                ToastUtil.show(this.appContext, msg);
                showTip(msg);
                return;
            }else if(!this.startedMain) {
                this.startedMain = true;
                if (!this.skipHelp) {
                    Intent i = new Intent(this.appContext, HelpActivity.class);
                    i.putExtra("is_first_run", true);
                    startActivity(i);
                    this.finish();
                } else {
                    Intent i = new Intent(this.appContext, MainActivity.class);
                    i.putExtra("is_first_run", false);
                    startActivity(i);
                    this.finish();
                }
            }
        }
    }

    private void fetchCacheData()
    {
        // The loaders check agreement again themselves, so a call made before the user agrees
        // submits nothing.
        if(!this.isAgreed()) return;

        if(CacheTable.count() > 0)
        {
            // Unlike the other loaders, a cache hit here does not call enterMainScreen. A later
            // loader's call picks up this flag.
            this.cacheReady = true;
        }else
        {
            CacheDataRequest request = new CacheDataRequest(this.appContext, 0,0,0);
            request.setListener(new CacheFetchListener(this));
            request.submit();
        }
    }

    final void fetchConfig()
    {
        if(!this.isAgreed()) return;

        ConfigRequest request = new ConfigRequest(this.appContext);
        request.setListener(new ConfigFetchListener(this));
        request.submit();
    }

    private void autoLogin()
    {
        if(!this.isAgreed()) return;

        String uidStr = Config.get("USER_ID", "0");
        String pwd = Config.get("USER_PWD", "");
        int uid = TextUtil.toInt(uidStr);
        // With no saved login, for example USER_ID "0", toInt gives 0. That counts as done without
        // a request, and userLoggedIn becomes true.
        if(uid == 0 || TextUtil.isEmpty(pwd))
        {
            this.userLoggedIn = true;
            this.enterMainScreen();
        }else
        {
            LoginRequest request = new LoginRequest(this.appContext, uid, pwd);
            request.setListener(new AutoLoginListener(this));
            request.submit();
        }
    }

    final void fetchBooks()
    {
        if(!this.isAgreed()) return;

        if(BookTable.count() > 0)
        {
            this.booksReady = true;
            this.enterMainScreen();
        }else
        {
            BookListRequest request = new BookListRequest(this.appContext,0);
            request.setListener(new BooksFetchListener(this));
            request.submit();
        }
    }
    private void initQtype()
    {
        if(!this.isAgreed()) return;

        if(QtypeTable.count() > 0) {
            this.qtypeReady = true;
            this.enterMainScreen();
        }else
        {
            QtypeRequest request = new QtypeRequest(this.appContext);
            request.setListener(new QtypeFetchListener(this));
            request.submit();
        }
    }
}

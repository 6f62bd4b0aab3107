/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra
 * that start puts in the intent. Each loader shows a loading dialog and posts a form to
 * api/getPolicyInfo. A reply with code 200 loads a remote page built from the returned page path.
 * Any other code, or a failed request, loads the matching bundled HTML asset instead. After each
 * page finishes loading, two page JavaScript functions receive the company name and app name
 * strings.
 */
package latenight.enjoy.watching.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DisposableObserver;

import facetune.camera.watch.R;

import latenight.enjoy.watching.base.BaseActivity;
import latenight.enjoy.watching.model.ChannelIdConfig;
import latenight.enjoy.watching.model.PolicyInfoModel;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Type 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // An intent without the extra reads 0, so it shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // 设置WebView的属性
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, whether the page is remote or a bundled asset.
                // The values returned by both scripts are ignored.
                super.onPageFinished(view, url);
                // 调用JavaScript函数
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 在这里可以处理JavaScript返回的结果（如果有的话）
                    }
                });
                // 调用JavaScript函数
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 在这里可以处理JavaScript返回的结果（如果有的话）
                    }
                });
            }
        };
        webView.setWebViewClient(webViewClient);

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // The back button goes through finish, so BaseActivity's back transition plays.
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        // The two loaders differ only in the identifier sent here and in their fallback asset. The
        // user agreement sends the same identifier with a UserRule suffix.
        request.add("umengid", "facetune.camera.watch");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.asOnMain delivers the callbacks on the main thread and ties the subscription to
        // this activity, so the WebView is only touched from the UI thread.
        request.asClass(PolicyInfoModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // The dialog is dismissed here and again in onComplete. The second call
                        // finds it already closed and has no visible effect.
                        dismissLoadingDialog();
                        // Only code 200 uses the server page. A reply with code 500, for example,
                        // falls back to the bundled privacy_policy.html.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures also land on the bundled page, so a failed
                        // request still shows a policy text.
                        dismissLoadingDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "facetune.camera.watch.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        dismissLoadingDialog();
                        // Same rule as the privacy loader: 200 opens the server page, and anything
                        // else opens the bundled user_agreement.html.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed before the fallback page loads, the same as
                        // in the privacy loader.
                        dismissLoadingDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }
}

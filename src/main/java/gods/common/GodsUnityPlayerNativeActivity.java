/*
 * Base Unity host activity for a subclass that supplies the channel through CreateChannel. In
 * onCreate it can show a splash overlay for 3.5 seconds, creates the channel, and stores it on the
 * application object through reflection. onDestroy clears that stored channel again. The
 * game-facing methods forward to the channel, so they need onCreate to have completed. OnKeyBack
 * goes through a Handler, so the channel's OnKeyBack runs on the thread that created the handler,
 * whatever thread calls OnKeyBack. Analytics are told about pause and resume.
 */
package gods.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class GodsUnityPlayerNativeActivity extends UnityPlayerNativeActivity {
    IChannel m_channel;
    LinearLayout linearLayout;

    Handler m_eventHandler;

    final int Event_KeyBack = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The splash overlay is shown only when a drawable named "firstsplash" resolves to a
        // positive id.
        int splashId = GodsHelper.getDrawableResourceId(this, "firstsplash");
        if(splashId > 0)
            setFirstSplash(this, splashId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        m_channel = CreateChannel();
        if(m_channel == null)
        {
            // Without a channel the activity cannot work, so creation is aborted.
            throw new ExceptionInInitializerError("CreateChannel");
        }
        else
        {
            SetApplicationChannel(m_channel);

            m_eventHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case Event_KeyBack:
                            m_channel.OnKeyBack();
                            break;
                    }

                    super.handleMessage(msg);
                }
            };
        }

        //友盟 初始化
        MobclickAgent.updateOnlineConfig(this);
    }

    /**
     * getDeclaredMethod does not search superclasses, so SetChannel must be declared on the
     * runtime class of the application itself. Any failure is rethrown unchecked.
     */
    private void SetApplicationChannel(IChannel channel)
    {
        try
        {
            Context context = getApplicationContext();
            Class<? extends Context> contextClass = context.getClass();
            Method method = contextClass.getDeclaredMethod("SetChannel", new Class[]{IChannel.class});
            method.invoke(context, channel);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /*
        在OnCreate里初始化
     */
    abstract protected IChannel CreateChannel();

    void setFirstSplash(Context context,int splashId)
    {
        // 创建LinearLayout  
        linearLayout = new LinearLayout(this);   
        // 设置要使用的视图布局  
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // The meta-data value is expected without the '#'. For example, "FF000000" is parsed as
        // "#FF000000".
        String color = GodsHelper.getMetaDataValue(context, "Gods_SplashBackgroundColor");
        if(color != null)
            linearLayout.setBackgroundColor(Color.parseColor("#"+color));

        DisplayMetrics  displayMetrics  = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The larger side is treated as the width, so the bounds are those of landscape. A
        // 1080x1920 display gives a width of 1920 and a height of 1080.
        int screenWidth  = Math.max(displayMetrics.widthPixels,displayMetrics.heightPixels);
        int screenHeight = Math.min(displayMetrics.widthPixels,displayMetrics.heightPixels);
        Resources r = context.getResources(); 
        //资源文件获取  
        InputStream is = r.openRawResource(splashId);  
        //把它转化为Drawable  
        BitmapDrawable  bmpDraw  = new BitmapDrawable (is);
        Bitmap bmp = bmpDraw.getBitmap();
        try {
            is.close();
        } catch (IOException e) {
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        ImageView imageView = new ImageView(this);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(splashId);
        //不拉伸图片
        if(width < screenWidth && height < screenHeight)
            imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        else
            imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The overlay is added to the Unity player view and brought to the front so that it covers
        // the game until it is removed.
        mUnityPlayer.addView(linearLayout);
        linearLayout.addView(imageView);
        mUnityPlayer.bringChildToFront(linearLayout);

        //延时设定事件执行 
        new Handler().postDelayed(new Runnable(){  
            @Override
            public void run() {  
            mUnityPlayer.removeView(linearLayout);
            }  
        }, 3500);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); 
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the application's channel so that onLowMemory no longer reaches this activity's
        // channel after it is destroyed.
        SetApplicationChannel(null);
        super.onDestroy();
    }

    public void ShowFloatButton(boolean isShow)
    {
        m_channel.ShowFloatButton(isShow);
    }

    public void OpenUrl(String url) {
        m_channel.OpenUrl(url);
    }
    public void ShowLoginWindow() {
        m_channel.ShowLoginWindow();
    }
    
    public void SendPlayerInfo(String userId,String userName,int level,int serverId,String serverName) {
        m_channel.SendPlayerInfo(userId, userName, level, serverId, serverName);
    }
    
    public void Recharge(String channelUserId,String userName,String orderId,String goodsName,int goodsId,int price,String callbackUrl,String requestOrderIdUrl) {
        m_channel.Recharge(channelUserId, userName, orderId, goodsName, goodsId, price, callbackUrl, requestOrderIdUrl);
    }

    public void RechargeComplete(String orderId,int goodsId) {
        m_channel.RechargeComplete(orderId, goodsId);
    }

    public void Logout()
    {
        m_channel.Logout();
    }

    public String GetChannelId() {
        return m_channel.GetChannelId();
    }
    public String GetAid() {
        return m_channel.GetAid();
    }

    public String GetLogoSprite() {
        return m_channel.GetLogoSprite();
    }
    public boolean IsGoodsListInSdk()
    {
        return m_channel.IsGoodsListInSdk();
    }
    public void HandleChannelButton()
    {
        m_channel.HandleChannelButton();
    }

    public String GetSystemLanguage()
    {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry();
        // Locale tags joined with a hyphen, such as "en-US". A locale without a country gives
        // "en-".
        return String.format("%s-%s",language,country);
    }

    public void RegisterNotification(int id,long triggerTime_SecondsSince1970,boolean repeat,String title,String content)
    {
        // The game passes seconds, and AlarmManager needs milliseconds. For example, 60 becomes
        // 60000.
        m_channel.RegisterNotification(id,triggerTime_SecondsSince1970 * 1000,repeat,title,content);
    }

    public void UnregisterNotification(int id)
    {
        m_channel.UnregisterNotification(id);
    }
    public void OnKeyBack()
    {
        m_eventHandler.sendEmptyMessage(Event_KeyBack);
    }
}

/*
 * Connects the Unity game to the GameSDK toolbox and its analytics. It covers level and ad events,
 * red envelope claiming and opening, withdrawals, coin records, missions, achievements, daily
 * sign-in, sharing and login, rankings and cloud saves. Most methods make one SDK call and pass
 * its callback on to a listener from this package. SDK lists are flattened into strings, with
 * fields joined by "&" and records by "#", so the game side can split them. login fills the wheel
 * fields and redTypeMap, returns a "*"-separated wheel table and starts the cloud-save fetch
 * behind getgamedatevanle. InitRed starts the SDK and registers the listener that sets
 * startTimestamp.
 */
package com.galnovio.numerateman;

import android.app.Activity;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.galnovio.numerateman.redenvelope.AchievementListener;
import com.galnovio.numerateman.redenvelope.AchievementMultipleListener;
import com.galnovio.numerateman.redenvelope.AppDoubleRedEnvelopeListener;
import com.galnovio.numerateman.redenvelope.ApplyForWithdrawalListener;
import com.galnovio.numerateman.redenvelope.ClaimMultipleRedEnvelopeListener;
import com.galnovio.numerateman.redenvelope.ClaimRedEnvelopeDelListener;
import com.galnovio.numerateman.redenvelope.CoinRecordListener;
import com.galnovio.numerateman.redenvelope.GetAllWithdrawalRecordsListener;
import com.galnovio.numerateman.redenvelope.GetRankingListener;
import com.galnovio.numerateman.redenvelope.LoginListener;
import com.galnovio.numerateman.redenvelope.MissionToolsDailyListener;
import com.galnovio.numerateman.redenvelope.MissionToolsMissionMultipleListener;
import com.galnovio.numerateman.redenvelope.OpenRedEnvelopeListener;
import com.galnovio.numerateman.redenvelope.RankListListener;
import com.galnovio.numerateman.redenvelope.ReceiveRewardListener;
import com.galnovio.numerateman.redenvelope.ServerTimestampListerner;
import com.galnovio.numerateman.redenvelope.SigninListener;
import com.galnovio.numerateman.redenvelope.SigninMultipleListener;
import com.galnovio.numerateman.redenvelope.GalnovioShareListener;
import com.galnovio.numerateman.redenvelope.GalnovioWXLoginListener;
import com.yoloogames.gaming.GameSDK;
import com.yoloogames.gaming.GalnovioConfig;
import com.yoloogames.gaming.GalnovioEvents;
import com.yoloogames.gaming.GalnovioShare;
import com.yoloogames.gaming.toolbox.CoinRecord;
import com.yoloogames.gaming.toolbox.RedEnvelopeConfig;
import com.yoloogames.gaming.toolbox.RedEnvelopeEvents;
import com.yoloogames.gaming.toolbox.RedEnvelopeTools;
import com.yoloogames.gaming.toolbox.RedEnvelopeWithdrawalRecord;
import com.yoloogames.gaming.toolbox.Toolbox;
import com.yoloogames.gaming.toolbox.UserInfo;
import com.yoloogames.gaming.toolbox.achievement.AchievementModel;
import com.yoloogames.gaming.toolbox.achievement.AchievementTools;
import com.yoloogames.gaming.toolbox.mission.MissionConfig;
import com.yoloogames.gaming.toolbox.mission.MissionTools;
import com.yoloogames.gaming.toolbox.ranking.RankingRewardInfo;
import com.yoloogames.gaming.toolbox.ranking.RankingTools;
import com.yoloogames.gaming.toolbox.ranking.RankingUserInfo;
import com.yoloogames.gaming.toolbox.signin.SigninTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most callers reach this class through getInstance, and its fields keep state between calls: the
 * wheel settings written by login, the cloud-save map and the server start timestamp. A reader
 * must therefore use the same instance that ran login and InitRed to see those values, because a
 * second instance keeps its own defaults.
 */
public class RedEnvelopeHelper {
    private String TAG = "红包";
    /**
     * Holds the shared instance; it stays null until the first getInstance call creates it.
     */
    private static RedEnvelopeHelper mRedEnvelopeHelper;
    /**
     * Coin value and description that openRedEnvelope passes to claimMultipleRedEnvelope on its
     * fallback path; no method in this class assigns either field after its initializer.
     */
    private int mlevel=1;
    private String mdesc="";
    /**
     * Creates the instance lazily on the first call and returns that same object afterwards. The
     * check and the assignment run without any locking.
     */
    public static RedEnvelopeHelper getInstance() {
        if (mRedEnvelopeHelper == null) {
            return mRedEnvelopeHelper = new RedEnvelopeHelper();
        }
        return mRedEnvelopeHelper;
    }

    Vibrator vibrator;
    //按指定模式震动
    public void SetVibrator(long[] pattern) {
        // The pattern alternates off and on durations, starting with a wait; a repeat index of -1
        // makes Android play it once and not loop.
        vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Activity.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern,-1);
    }

    //震动指定时间
    public void SetVibrator(long milliseconds){
        // The Vibrator is fetched again on each call from UnityPlayer.currentActivity, so a Unity
        // activity must be current when this runs.
        vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Activity.VIBRATOR_SERVICE);
        // Vibrates for the given number of milliseconds.
        vibrator.vibrate(milliseconds);
    }

    //事件标记
    public void OnEvent(String eventID){
        GalnovioEvents.onEvent(eventID);
        // Logs at error level only so the event stands out in logcat; nothing has failed.
        Log.e(TAG, "OnEvent: "+eventID );
    }

    //UM事件标记

    public void OnEvent(String eventID,String keyLabel) {
        // Sends the label to the Umeng analytics agent only, not to GalnovioEvents.
        MobclickAgent.onEvent(UnityPlayerActivity.m_instace.getBaseContext(),eventID,keyLabel);
    }

    //事件打点
    public void OnEvent(String eventID,String keyLabel,String value) {
        // Builds a one-entry map. Each call therefore carries exactly one key/value pair, and the
        // value is sent as a String even when it is numeric.
        Map<String, Object> params = new HashMap<>();
        params.put(keyLabel,value);
        GalnovioEvents.onEvent(eventID, params);
    }

    // 游戏开始时调用,eventID 关卡ID
    public void startLevel(String eventID){
        // The level id arrives as a String from the game. Integer.valueOf turns "12" into 12, and
        // a non-numeric id such as "L12" throws NumberFormatException before the SDK is called.
        GalnovioEvents.onLevelStart(Integer.valueOf(eventID));
        Log.w(TAG, "startLevel: "+eventID );
    }
    //游戏通关XX时调用，参数表示第几关
    public void finishLevel(String eventID){
        // Uses the same string-to-int parse as startLevel, so it throws the same exception on a
        // non-numeric id.
        GalnovioEvents.onLevelPassed(Integer.valueOf(eventID));
        Log.w(TAG, "finishLevel: "+eventID );
    }
    //游戏未通关XX时调用，参数表示第几关
    public void failLevel(String eventID){
        // Uses the same parse as startLevel; a failed level is reported only when the id is
        // numeric.
        GalnovioEvents.onLevelFailed(Integer.valueOf(eventID));
        Log.w(TAG, "failLevel: "+eventID );
    }
    //包体启动后立即调用
    public void enterLaunchLoading(){
        GalnovioEvents.enterLaunchLoading();
    }
    //玩家进入实际游戏（不是启动loading）的时候调用
    public void enterGame(){
        GalnovioEvents.enterGame();
    }
    //当场景中第一个激励视频广告（包括奖池）展示的时候调用
    public void onFirstBonusSceneShown(){
        GalnovioEvents.onFirstBonusSceneShown();
    }

    //对于所有类型的红包，只要红包展示出来了就调用这个函数
    public void bonusShown(String eventID) {
        // After the red-envelope event, OnEvent also sends the same id to GalnovioEvents and logs
        // it, so one call reports to both channels.
        RedEnvelopeEvents.bonusShown(eventID);
        OnEvent(eventID);

    }
    //红包内容没有给出去时调用这个函数取消掉这次红包
    public void giveUpBonus(String eventID){
        // Unlike bonusShown, this reports only to RedEnvelopeEvents and sends no general event.
        RedEnvelopeEvents.giveUpBonus(eventID);
    }



    //当激励视频广告展示的时候调用
    public void onRewardedAdImpression(String eventID){
        // The id is reported twice: once as a rewarded-ad impression, and once as a plain event
        // through OnEvent.
        GalnovioEvents.onRewardedAdImpression(eventID);
        OnEvent(eventID);
        Log.w(TAG, "onRewardedAdImpression: "+eventID );
    }

    //用户完成激励视频广告的时候调用
    public void onRewardedAdReward(String eventID){
        // Like onRewardedAdImpression, this also emits the id as a plain event, but it logs
        // nothing.
        GalnovioEvents.onRewardedAdReward(eventID);
        OnEvent(eventID);

    }

    //当插屏广告展示的时候调用
    public void onInterstitialAdImpression(String eventID){
        // Also sends the id as a plain GalnovioEvents event through OnEvent.
        GalnovioEvents.onInterstitialAdImpression(eventID);
        OnEvent(eventID);
    }

    /**
     * Maps a wheel permission code to a spin count. Code 0 returns the free spins, 1 the count
     * after the first rewarded video, 2 the count after later videos, and 3 the limit. Any other
     * code returns 0. Before login succeeds, the counts are the field defaults 2, 3, 3 and 3.
     */
    public int LotteryGetInt(int spinPermission){
        switch (spinPermission){
            case 0:
               return spin_free;
            case 1:
                return spin_1strv;
            case 2:
                return spin_otherrv;
            case 3:
               return spin_rv_limit;
        }
            return 0;
    }
    /**
     * Passes 5 as the second argument to GalnovioConfig.getInt. The log line makes a separate
     * lookup before the returned one, so the config is read twice per call.
     */
    public int GalnovioConfigNum(String key) {
        Log.w(TAG, "GalnovioConfigNum: ===="+key+GalnovioConfig.getInt(key,5));
        return GalnovioConfig.getInt(key,5);
    }

    /**
     * Returns the renew times in the form login leaves them, for example "8*20"; it is empty until
     * a login response has contained a "wheel" section.
     */
    public String Getspin_renewtime(){
        return spin_renewtime;
    }

    /**
     * Holds the four spin_bonus*_display values from the last login, stored as strings; it is
     * cleared and refilled on each login that has a "wheel" section.
     */
    Map<String, String> redTypeMap = new HashMap<String,String>();
    /**
     * Values are parsed as float and then cut to int, so "12.0" gives 12 and "12.7" also gives 12.
     * A key missing from the map gives 0. Any non-numeric value throws NumberFormatException.
     */
    public int RedEnvelopeConfigNum(String key) {
        //判断map集合中是否含有对应的key
        if (redTypeMap.containsKey(key)){
            //根据key获取对应的value
            return(int)Float.parseFloat(redTypeMap.get(key));
        }
        return 0;
    }

    public void InitRed() {
        // Initialization is asynchronous. onFinished only logs, so nothing here waits for the SDK
        // to be ready before the next step runs.
        GameSDK.initialize(UntiyApplication.m_UntiyApplication, new GameSDK.InitializeListener() {
            @Override
            public void onFinished() {
                Log.w(TAG, "onFinished: 红包初始化完成");

            }
        });
        // Runs as soon as GameSDK.initialize returns, not from onFinished, so the timestamp
        // listener is registered before initialization has finished.
        SetTimesInit();
    }

    //检查场景是否满足条件，插屏广告是否可以播放。
    public  boolean IsInterstitial(){
        // The placement key "level_interstitial" is fixed, so only that scene's rule decides
        // whether an interstitial may show.
        return  GameSDK.canShowInterstitial("level_interstitial");
    }

    /**
     * These defaults serve LotteryGetInt until a login response that contains "wheel" overwrites
     * them.
     */
    public int spin_free =2;
    public int spin_1strv = 3;
    public int spin_otherrv = 3;
    public int spin_rv_limit = 3;
    String spin_renewtime = "";
    /**
     * Logs in through the Toolbox singleton. On success it reads the optional "wheel" section of
     * the config into the spin fields, redTypeMap and spin_renewtime, and builds the wheel table
     * string. It then calls the caller back and starts the cloud-save fetch. On failure it only
     * passes the exception on.
     */
    public void login(LoginListener logincallback) {
        //获取单例。
        Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).login(new Toolbox.LoginListener() {
            @Override
            public void onSuccess(boolean renewed, int statusCode, RedEnvelopeConfig config) {
                // result stays "" when the config has no "wheel" key, so the caller receives an
                // empty table and the spin fields keep their earlier values.
                Map<String, Object> allMap = config.getAll();
                String result = "";
                if (allMap.containsKey("wheel")){
                    Map Wheel = (Map) allMap.get("wheel");
                    Map Items = (Map)Wheel.get("items");
                    Log.w(TAG, "onSuccess: "+Wheel.get("spin_free").toString());
                     // The counts are parsed as float and cut to int, so "2.0" becomes 2. Each of
                     // the four keys must be present, or toString on the missing value throws
                     // NullPointerException inside the callback.
                     spin_free =(int) Float.parseFloat(Wheel.get("spin_free").toString());
                     spin_1strv = (int)Float.parseFloat(Wheel.get("spin_1strv").toString());
                     spin_otherrv = (int) Float.parseFloat(Wheel.get("spin_otherrv").toString());
                     spin_rv_limit = (int) Float.parseFloat(Wheel.get("spin_rv_limit").toString());
                    Log.w(TAG, "spin_rv_limit "+spin_rv_limit);
                    Map Spin_bonus = (Map)Wheel.get("spin_bonus");
                    // Clearing first makes the map hold only this login's four display values, not
                    // a merge with the values from a previous login.
                    redTypeMap.clear();//先删除里面的数据，以免越来越大
                    redTypeMap.put("spin_bonus10_display", Spin_bonus.get("spin_bonus10_display").toString());
                    redTypeMap.put("spin_bonus20_display", Spin_bonus.get("spin_bonus20_display").toString());
                    redTypeMap.put("spin_bonus50_display", Spin_bonus.get("spin_bonus50_display").toString());
                    redTypeMap.put("spin_bonus100_display", Spin_bonus.get("spin_bonus100_display").toString());
                    // Joins the renew times with commas, for example [8, 20] becomes "8,20". The
                    // next step swaps commas for "*", which gives "8*20", the separator the game
                    // splits on.
                    List renewTimes = (List)Wheel.get("spin_renewtime");
                    //老虎机刷新时间
                    spin_renewtime = "";
                    for (int i = 0; i <renewTimes.size(); i++) {
                        spin_renewtime +=(spin_renewtime.length()==0?"":",")+renewTimes.get(i);
                    }
                    spin_renewtime = spin_renewtime.replace(",", "*");
                    Log.w("test", "onSuccess: "+spin_renewtime);
                    //老虎机转盘数据
                    List<String> probability = new ArrayList<String>();
                    List<String> min = new ArrayList<String>();
                    List<String> max = new ArrayList<String>();

                    // Each slot must exist in "items" with probability, min and max keys; a
                    // missing one makes the following toString throw.
                    Map Spin1 = (Map) Items.get("spin_coin_1");
                    String probability1 = Spin1.get("probability").toString();
                    String min1 = Spin1.get("min").toString();
                    String max1 = Spin1.get("max").toString();
                    probability.add(probability1);
                    min.add(min1);
                    max.add(max1);
                    Map Spin2 = (Map) Items.get("spin_coin_2");
                    String probability2 = Spin2.get("probability").toString();
                    String min2 = Spin2.get("min").toString();
                    String max2 = Spin2.get("max").toString();
                    probability.add(probability2);
                    min.add(min2);
                    max.add(max2);
                    Map Spin3 = (Map) Items.get("spin_coin_3");
                    String probability3 = Spin3.get("probability").toString();
                    String min3 = Spin3.get("min").toString();
                    String max3= Spin3.get("max").toString();
                    probability.add(probability3);
                    min.add(min3);
                    max.add(max3);
                    Map Spin4 = (Map) Items.get("spin_coin_4");
                    String probability4 = Spin4.get("probability").toString();
                    String min4 = Spin4.get("min").toString();
                    String max4= Spin4.get("max").toString();
                    probability.add(probability4);
                    min.add(min4);
                    max.add(max4);
                    Map Spin5 = (Map) Items.get("spin_energy_1");
                    String probability5 = Spin5.get("probability").toString();
                    String min5 = Spin5.get("min").toString();
                    String max5= Spin5.get("max").toString();
                    probability.add(probability5);
                    min.add(min5);
                    max.add(max5);
                    Map Spin6 = (Map) Items.get("spin_energy_2");
                    String probability6 = Spin6.get("probability").toString();
                    String min6 = Spin6.get("min").toString();
                    String max6= Spin6.get("max").toString();
                    probability.add(probability6);
                    min.add(min6);
                    max.add(max6);
                    Map Spin7 = (Map) Items.get("spin_answer");
                    String probability7 = Spin7.get("probability").toString();
                    String min7 = Spin7.get("min").toString();
                    String max7= Spin7.get("max").toString();
                    probability.add(probability7);
                    min.add(min7);
                    max.add(max7);
                    Map Spin8 = (Map) Items.get("spin_relive");
                    String probability8 = Spin8.get("probability").toString();
                    String min8 = Spin8.get("min").toString();
                    String max8= Spin8.get("max").toString();
                    probability.add(probability8);
                    min.add(min8);
                    max.add(max8);
                    // List.toString gives "[1, 5]", so stripping the brackets leaves "1, 5", with
                    // a space after every comma.
                    String wheelMin = min.toString().replace("[","").replace("]","");
                    String wheelProbability = probability.toString().replace("[","").replace("]","");
                    String wheelMax = max.toString().replace("[","").replace("]","");
                    // Joins the three lists with "#", giving probabilities#mins#maxes, each list
                    // comma-separated at this point.
                    result = wheelProbability+"#"+wheelMin+"#"+wheelMax;
                    // Replacing commas yields, for example, "10* 20#1* 5#3* 9" for two slots. The
                    // space kept from List.toString stays after each "*", so the game side must
                    // trim each field.
                    result = result.replace(",", "*");
                    Log.w(TAG, "onSuccess: result"+result);


                }
                // The spin fields and redTypeMap are already updated here, so the caller can read
                // them through LotteryGetInt or RedEnvelopeConfigNum inside its own onSuccess.
                logincallback.onSuccess(renewed, statusCode, config,result);
                // savedGameData is filled only when this asynchronous fetch returns, so
                // getgamedatevanle returns "" until then.
                getGameData();//获取云存档
                // Runs after getGameData has only started its asynchronous fetch, so the cloud
                // save may still be empty at this point.
                SignGoid();
            }

            @Override
            public void onFailure(Exception exception) {
                //登录失败
                Log.i(TAG, "onFailure: 登录失败");
                Log.i(TAG, "onFailure: "+exception);
                // On failure the spin fields, redTypeMap and cloud-save fetch are all left
                // untouched.
                logincallback.onFailure(exception);
            }

        });
    }
//红包--------------------------------------------------------------

    public void claimRedEnvelope(final int coin,String desc,final ClaimRedEnvelopeDelListener claimRedEnvelopeDelListener,String red_id) {
        // red_id selects which red envelope type the tools object works on.
        RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(),red_id);
        // When red envelopes are disabled, nothing is requested and neither listener callback ever
        // runs, so the caller gets no response at all.
        if (RedEnvelopeTools.isEnabled()) {
            redEnvelopeTools.claimRedEnvelope(coin,desc, new RedEnvelopeTools.ClaimRedEnvelopeListener() {
                        @Override
                        public void onSuccess(boolean canOpen, int amount, boolean isNew, int multiple) {

                            // Only canOpen and isNew reach the caller; the amount and multiple
                            // from the SDK are dropped.
                            claimRedEnvelopeDelListener.onSuccess(canOpen, isNew);
                        }

                        @Override
                        public void onFailure(Exception exception) {

                            claimRedEnvelopeDelListener.onFailure(exception);
                        }
                    }
            );
        }
    }

    public void claimMultipleRedEnvelope(final int coin,String desc,final ClaimMultipleRedEnvelopeListener claimMultipleRedEnvelopeListener,String red_id){
        // Creates tools for the given red_id on each call; nothing from a previous call is reused.
        RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(),red_id);
        // As in claimRedEnvelope, a disabled feature means no request is made and no callback
        // runs.
        if (RedEnvelopeTools.isEnabled()) {
            redEnvelopeTools.claimMultipleRedEnvelope(coin,desc, new RedEnvelopeTools.ClaimMultipleRedEnvelopeListener() {
                @Override
                public void onSuccess(boolean canOpen, int amount, int types, boolean isFirst, int redEnvelopeRemainCount) {
                    Log.w(TAG, "onSuccess: "+red_id+"====" + canOpen);
                    // Passes all five SDK values on unchanged, including the count of remaining
                    // red envelopes.
                    claimMultipleRedEnvelopeListener.onSuccess(canOpen, amount, types, isFirst, redEnvelopeRemainCount);
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.w(TAG, "onFailure: " + exception);
                    claimMultipleRedEnvelopeListener.onFailure(exception);
                }
            });
        }
    }

    //打开可领取的红包
    public void openRedEnvelope(final OpenRedEnvelopeListener openRedEnvelopeListener,String red_id) {

        // Declared final because both nested callbacks below use this same tools object.
        final RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(), red_id);
        // Opens at once only when the feature is enabled and an unopened envelope exists.
        // Otherwise, including when the feature is disabled, it first claims one with mlevel and
        // mdesc and then opens it. In that case the open runs whatever canOpen the claim returned.
        if (RedEnvelopeTools.isEnabled() && redEnvelopeTools.hasUnopenedRedEnvelope()) {
            redEnvelopeTools.openRedEnvelope(new RedEnvelopeTools.OpenRedEnvelopeListener() {
                @Override
                public void onSuccess(Integer coin, Integer balance, Map<String, Integer> info) {

                    // Only coin and balance are passed on; the info map from the SDK is dropped.
                    openRedEnvelopeListener.onSuccess(coin,balance);
                }

                @Override
                public void onFailure(Exception exception) {
                    // The exception is logged with its stack trace and then passed on, so the
                    // caller still gets onFailure.
                    Log.e(TAG, "调用打开红包接口失败: " + exception);
                    exception.printStackTrace();
                    openRedEnvelopeListener.onFailure(exception);
                }
            });
        } else {
            //先领取红包，
            redEnvelopeTools.claimMultipleRedEnvelope(mlevel, mdesc, new RedEnvelopeTools.ClaimMultipleRedEnvelopeListener() {
                @Override
                public void onSuccess(boolean canOpen, int amount, int types, boolean haveNoticed, int redEnvelopeRemainCount) {
                    //然后打开红包
                    redEnvelopeTools.openRedEnvelope(new RedEnvelopeTools.OpenRedEnvelopeListener() {
                        @Override
                        public void onSuccess(Integer coin, Integer Balance, Map<String, Integer> RedEnvelopeRemain) {
                            // The result of the claim-then-open path reaches the caller through
                            // the same onSuccess as a direct open, so the caller cannot tell which
                            // path ran.
                            openRedEnvelopeListener.onSuccess(coin, Balance);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            Log.e(TAG, "调用打开红包接口失败: " + exception);
                            // A failure of the open after a successful claim is reported like any
                            // other failure, while the claimed envelope stays claimed on the SDK
                            // side.
                            openRedEnvelopeListener.onFailure(exception);
                        }
                    });
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.w(TAG, "onFailure: " + exception);
                    // If the claim fails, no open is attempted.
                    openRedEnvelopeListener.onFailure(exception);
                }
            });
        }
    }



    public void   openRedEnvelopeDouble(final AppDoubleRedEnvelopeListener appDoubleRedEnvelopeListener,String redEnvelopeType){
        // Unlike the claim methods, this makes no isEnabled check, so the SDK request is sent even
        // when the feature is off.
        RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(), redEnvelopeType).multipleRedEnvelope(new RedEnvelopeTools.MultipleRedEnvelopeListener() {
            @Override
            public void onSuccess(Integer amount, Integer balance, Map<String, Integer> info) {
                appDoubleRedEnvelopeListener.onSuccess(amount, balance);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.w(TAG, "onFailure: "+exception);
                appDoubleRedEnvelopeListener.onFailure(exception);
            }
        });
    }

    
//提现------------------------------------------------------------------------------------------------------------------------

    public int getAccountBalance() {
        // Reads the balance from the Toolbox singleton synchronously; its value reflects whatever
        // the SDK last recorded.
        return Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getAccountBalance();
    }

    /**
     * 提现函数
     * @param money 提现金额
     */
    public void applyForWithdrawal(final int money, String password,final ApplyForWithdrawalListener applyForWithdrawalListener) {
        // All withdrawals go through tools created for the fixed type "levelcoin_free", whatever
        // envelope type the coins came from, and no isEnabled check is made first.
        final RedEnvelopeTools  redEnvelopeTools  = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(), "levelcoin_free");
        //开始提现
        redEnvelopeTools.applyForWithdrawal(money, password, new RedEnvelopeTools.ApplyForWithdrawalListener() {
            @Override
            public void onSuccess(String orderID) {
                // On success the caller receives the order id from the SDK.
                Log.w(TAG, "onSuccess: 提现成功");
                applyForWithdrawalListener.onSuccess(orderID);
            }

            @Override
            public void onFailure(Exception exception) {

                Log.w(TAG, "onFailure: " + exception);
                applyForWithdrawalListener.onFailure(exception);
            }
        });

    }

    /**
     * 提现记录
     */
    public void getAllWithdrawalRecords(final GetAllWithdrawalRecordsListener getAllWithdrawalRecordsListener) {
        // Uses the same fixed "levelcoin_free" type as applyForWithdrawal.
        RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(), "levelcoin_free");
        if (RedEnvelopeTools.isEnabled()) {
            // Passes the fixed arguments 1 and 20, so each call returns one fixed-size slice of
            // records, not the full history.
            redEnvelopeTools.getAllWithdrawalRecords(1, 20, new RedEnvelopeTools.GetAllWithdrawalRecordsListener() {
                @Override
                public void onSuccess(List<RedEnvelopeWithdrawalRecord> list) {
                    // Each record becomes orderId&amount&createTime&status&describe, and records
                    // are joined by "#" with none after the last. An empty list yields "".
                    StringBuilder tixian = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        tixian.append(list.get(i).getOrderId());
                        tixian.append("&");
                        tixian.append(list.get(i).getAmount());
                        tixian.append("&");
                        tixian.append(list.get(i).getCreateTime());
                        tixian.append("&");
                        // Paid maps to the success label and Accepted to the in-progress label.
                        // Every other status, including any added to the SDK later, falls into the
                        // failure label.
                        if (list.get(i).getStatus()== RedEnvelopeWithdrawalRecord.Status.Paid){
                            tixian.append("提现成功");
                        }else if (list.get(i).getStatus()== RedEnvelopeWithdrawalRecord.Status.Accepted){
                            tixian.append("处理中");
                        }else {
                            tixian.append("提现失败");
                        }
                        tixian.append("&");
                        tixian.append(list.get(i).getDescribe());
                        // The "#" is added only between records, so splitting on "#" never
                        // produces an empty trailing entry.
                        if (i<list.size()-1) {
                            tixian.append("#");
                        }
                    }
                    Log.w(TAG, "onSuccess: tixian" +tixian.toString());
                    getAllWithdrawalRecordsListener.onSuccess(tixian.toString());
                }

                @Override
                public void onFailure(Exception exception) {
                    getAllWithdrawalRecordsListener.onFailure(exception);
                }
            });
        } else {
            // When the feature is disabled, the method only logs, and the listener is never
            // called.
            Log.w(TAG, "getAllWithdrawalRecords: 红包功能不可用");
        }

    }

//金币记录---------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public void getCoinRecord(final CoinRecordListener coinRecordListener, int categoryId) {
        RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(),"levelcoin_free");
        // Passes the fixed arguments 7 and 20 around the given categoryId, and uses the
        // "levelcoin_free" tools with no isEnabled check.
        redEnvelopeTools.getCoinRecord(7, categoryId, 20, new RedEnvelopeTools.CoinRecordListener() {
            @Override
            public void onSuccess(List<CoinRecord> list) {
                Log.w(TAG, "onSuccess:list "+list );
                // Each record becomes amount&desc&date, and records are joined by "#". An empty
                // list gives "".
                StringBuilder goldcoin = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    goldcoin.append(list.get(i).getAmount());
                    goldcoin.append("&");
                    goldcoin.append(  list.get(i).getDesc());
                    goldcoin.append("&");
                    goldcoin.append(  list.get(i).getDate());
                    if (i<list.size()-1) {
                        goldcoin.append("#");
                    }
                }
                coinRecordListener.onSuccess(goldcoin.toString());
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                Log.w(TAG, "onFailure: "+exception );
                coinRecordListener.onFailure(exception);
            }
        });
    }

    public boolean GalnovioConfigGetBoolean(String key, boolean defaultValue) {
        // Thin pass-through; defaultValue is whatever the caller supplies.
        return GalnovioConfig.getBoolean(key,defaultValue);
    }

    public boolean hasUnopenedRedEnvelope(String redEnvelopeType) {
        // Builds a fresh tools object for the given type on each call; the log line does not
        // include the type's value.
        RedEnvelopeTools redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(), redEnvelopeType);
        Log.e(TAG, "hasUnopenedRedEnvelope: redEnvelopeType" );
        return  redEnvelopeTools.hasUnopenedRedEnvelope();
    }

    public boolean isEnabled(String redId) {
        final RedEnvelopeTools  redEnvelopeTools = RedEnvelopeTools.create(UnityPlayerActivity.m_instace.getApplicationContext(),redId);
        // isEnabled is called on the class elsewhere, so it is static, and the result does not
        // depend on redId.
        return redEnvelopeTools.isEnabled();
    }
    //任务--------------------------------------------------------------
    public int GetMission(String key) {
        // Scans the mission list and returns the multiple of the first mission whose key matches.
        // A key that matches no mission gives 0.
        List<MissionConfig> missionList = MissionTools.getInstance(UnityPlayerActivity.m_instace.getBaseContext()).getMissionList();
        for (MissionConfig missionConfig : missionList) {
            if (missionConfig.getMissionKey().equals(key)) {
                return missionConfig.getMultiple();
            }
        }
        return 0;
    }

    public int GetMissionAmount(String key){
        Log.w(TAG, "GetMissionAmount: "+key+"===");
        // Same scan as GetMission but returns the mission amount, logging every key it compares
        // along the way.
        List<MissionConfig> missionList = MissionTools.getInstance(UnityPlayerActivity.m_instace.getBaseContext()).getMissionList();
        for (MissionConfig missionConfig : missionList) {
            Log.w(TAG, "GetMissionAmount: "+key+"==="+missionConfig.getMissionKey()+"=");
            if (missionConfig.getMissionKey().equals(key)) {
                Log.w(TAG, "GetMissionAmount: "+key+"==="+missionConfig.getAmount());
                return  missionConfig.getAmount();
            }
        }
         return 0;
    }

    public void ToCompleteThetask(String key,final MissionToolsDailyListener onDailyListener){
        // The mission key is sent as given, and the SDK's coin and balance are passed straight to
        // the game's listener.
        MissionTools.getInstance(UnityPlayerActivity.m_instace.getBaseContext()).completeMission(key, new MissionTools.DailyListener() {
            @Override
            public void onDailySuccess(int coin, int balance) {
                onDailyListener.onSuccess(coin,balance);
            }

            @Override
            public void onFailure(Exception exception) {
                onDailyListener.onFailure(exception);
            }
        });
    }


    public void DoubleToCompleteThetask(final MissionToolsMissionMultipleListener missionMultipleListener) {
        // Takes no key, so it applies to whichever mission the SDK currently treats as pending for
        // multiplying.
        MissionTools.getInstance(UnityPlayerActivity.m_instace.getBaseContext()).multiple(new MissionTools.MissionMultipleListener() {
            @Override
            public void onMultipleSuccess(int coin, int balance) {
                missionMultipleListener.onSuccess(coin, balance);
            }

            @Override
            public void onFailure(Exception exception) {
                missionMultipleListener.onFailure(exception);
            }
        });
    }
//成就-------------------------------------------------------------------------------------------------
    public int GetAchievementMultiple(String achievementKey){
        // Returns the multiple of the first achievement with a matching key, or 0 when none
        // matches.
        List<AchievementModel> achievementList = AchievementTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getAchievementList();
        for (AchievementModel achievementModel : achievementList) {
            if (achievementModel.getAchievementKey().equals(achievementKey)) {
                return achievementModel.getMultiple();
            }
        }
        return 0;
    }

    public int getAchievementAmount(String  achievementKey) {
        // Same scan as GetAchievementMultiple but returns the achievement amount.
        List<AchievementModel> achievementList = AchievementTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getAchievementList();
        for (AchievementModel achievementModel : achievementList) {
            if (achievementModel.getAchievementKey().equals(achievementKey)) {
                Log.w(TAG, "getAchievementAmount: "+achievementKey+"==="+achievementModel.getAchievementAmount());
                return achievementModel.getAchievementAmount();
            }
        }
        return 0;
    }
    public void GetAchievement(String achievementKey, final AchievementListener Listener) {
        AchievementTools achievementTools = AchievementTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext());
        // Accepts the achievement on the SDK side; the listener learns the coin awarded and the
        // new balance.
        achievementTools.achievementAccept(achievementKey,new AchievementTools.AchievementListener(){

            @Override
            public void onAcceptAchievement(int coin, int balance) {
                // Besides passing the result on, this shows a short toast with the amount and
                // balance on screen.
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), "amount: "+coin+" balance: "+balance,Toast.LENGTH_SHORT ).show();
                Log.d(TAG, "onAcceptAchievement: amount: "+coin+" balance: "+balance);
                Listener.onAcceptAchievement(coin,balance);
            }

            @Override
            public void onAchievementFailure(Exception exception) {
                // Failures are shown to the player as a toast containing the exception text before
                // being passed on.
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                Log.d(TAG, "onAchievementFailure: "+exception);
                Listener.onAchievementFailure(exception);
            }
        });
    }

    public void GetAchievementmultiple(final AchievementMultipleListener Listener){
        // Takes no key, so it multiplies whatever reward the SDK holds as the current achievement
        // reward.
        AchievementTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).multiple(new AchievementTools.AchievementMultipleListener() {
            @Override
            public void onMultipleSuccess(int coin, int balance) {
                Log.d(TAG, "onMultipleSuccess: amount: "+coin+" balance: "+balance);
                Listener.onMultipleSuccess(coin,balance);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, "onFailure: "+exception );
                Listener.onFailure(exception);
            }
        });
    }

    //每日签到------------------------------------------------------------------------------------------------
    public void completeSignin(final SigninListener Listener) {
        // Completes today's sign-in. Both outcomes show a toast, and each outcome is then passed
        // to the listener.
        SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).completeSignin(new SigninTools.SigninListener() {
            @Override
            public void onSigninSuccess(int coin, int balance) {
                // The toast runs inside the SDK callback, so the SDK must call back on a thread
                // that can show toasts.
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), "amount: "+coin+" balance: "+balance, Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onDailySuccess: amount: "+coin+" balance: "+balance);
                Listener.onSigninSuccess(coin,balance);
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                Log.e(TAG, "onFailure: "+exception );
                Listener.onFailure(exception);
            }
        });
    }

    public void multipleSignin(final SigninMultipleListener Listener){
        // Multiplies the sign-in reward; as with completeSignin, each outcome shows a toast first.
        SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).multiple(new SigninTools.SigninMultipleListener() {
            @Override
            public void onMultipleSuccess(int coin, int balance) {
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), "amount: "+coin+" balance: "+balance, Toast.LENGTH_SHORT).show();
                Log.d(TAG, "multiple: amount: "+coin+" balance: "+balance);
                Listener.onMultipleSuccess(coin,balance);
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(UnityPlayerActivity.m_instace.getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                Listener.onFailure(exception);
            }
        });
    }

    public boolean allowSign() {
      // Direct read from SigninTools; it makes no network call here.
      return   SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).allowSign();
    }
    public int SignGoid() {
        // Returns the sign-in reward for the current day, where signinDays counts from 1 and list
        // index 0 is day 1. For example, with 3 days and a list of [10, 20, 30, 40], index 2 gives
        // 30.
        SigninTools instance = SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext());
        List<Integer> list = instance.getSigninList();
        int gold = 0;
        // The loop only picks the matching index, so 0 days, or more days than the list holds,
        // leaves gold at 0 and nothing goes out of bounds.
        for (int i = 0; i < list.size(); i++) {
            if (i==instance.getSigninDays()-1){
                gold=list.get(i);
            }
        }
        return gold;
    }
    public boolean allowMultiple() {
        return  SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).allowMultiple();
    }

    public int getSigninDays(){
        return  SigninTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getSigninDays();
    }


    public long networkTime(){
        // Returns the device clock in milliseconds, not a server time; the server time comes
        // through the timestamp listener instead.
        return System.currentTimeMillis();

    }
    //将Object类转换为Json
    public void json() {
       Gson json = new Gson(); 
       json.toJson(AchievementTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getAchievementList(),List.class);

    }


    //微信登录
    public void requestLoginWechat(final GalnovioWXLoginListener galnovioWXLoginListener) {
        // Login results arrive through the SDK callback, and the user id, expiry and user name are
        // passed on unchanged.
        GalnovioShare.requestLoginWechat(new GalnovioShare.GalnovioWXLoginListener() {
            @Override
            public void onLoginSuccess(String userId, int expires, String userName) {
                Log.w(TAG, "onLoginSuccess: ");
                galnovioWXLoginListener.onLoginSuccess(userId,expires,userName);
            }

            @Override
            public void onLoginFailure(Exception exception) {
                Log.w(TAG, "onLoginFailure: "+exception);
                galnovioWXLoginListener.onLoginFailure(exception);
            }
        });
    }

    //分享到微信朋友圈
    public void shareToMoments(final GalnovioShareListener yoloolistener ) {
        // Each of the three share stages is logged and then passed to the game's listener.
        GalnovioShare.shareToMoments(new GalnovioShare.GalnovioShareListener() {

            @Override
            public void onStart() {
                Log.w(TAG, "onStart: ");
            yoloolistener.onStart();
            }

            @Override
            public void onShareSuccess() {
                Log.w(TAG, "onShareSuccess: ");
                yoloolistener.onShareSuccess();
            }

            @Override
            public void onShareFailure(Exception exception) {
                Log.w(TAG, "onShareFailure: "+exception);
             yoloolistener.onShareFailure(exception);
            }
        });
    }


    public void shareToFriend() {
        // Has no listener parameter, so the game is never told the outcome; all three callbacks
        // only log.
        GalnovioShare.shareToFriend(new GalnovioShare.GalnovioShareListener() {
            @Override
            public void onStart() {
                Log.w(TAG, "onStart: ");
            }

            @Override
            public void onShareSuccess() {
                Log.w(TAG, "onShareSuccess: ");
            }

            @Override
            public void onShareFailure(Exception exception) {
                Log.w(TAG, "onShareFailure: "+exception);
            }
        });
    }

    //获取用户微信信息
    public boolean iswxlogin() {
        // Reads the login state held by the Toolbox singleton; it does not start a login.
        return Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).isWxLogined();
    }

    public String getNickName() {
        return Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getNickName();
    }

    public int getSex() {
        return Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getSex();
    }

    public String getHeadUrl() {
      return Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getHeadUrl();
    }

    public void getInvitorUserInfo() {
        Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getInvitorUserInfo(new Toolbox.LookatParentListener() {
            @Override
            public void onLookatUserInfoSuccess(UserInfo userInfo) {

            }

            @Override
            public void onLookatFailure(Exception exception) {

            }
        });
    }

    public boolean isWXAppInstalled(){
        // Asks GalnovioShare.getApi() whether the companion app is installed on the device.
        return GalnovioShare.getApi().isWXAppInstalled();
    }

//排行榜-----------------------------------------------------------------------

    public void submitScore(int s,String rankingKey){
        RankingTools instance = RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext());
        // The outcome is only logged, and no result reaches the game, so a failed upload stays
        // unknown to the caller.
        instance.submitScore(s, rankingKey, new RankingTools.MarkScoreListener() {
            @Override
            public void onSuccess() {
                Log.w(TAG, "onSuccess: 上传成功");
            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG, "onFailure:上传失败 " + exception);
            }

            @Override
            public void onUpdateTheList(int score, String rankingKey) {
                Log.d(TAG, "onUpdateTheList: "+score+" rankingKey: " + rankingKey);
            }
        });
    }
    //今日排行榜
    public void getRankingList(final RankListListener rankListListener,String rankingKey) {
        // Today's list for rankingKey. Each user becomes headImg&score&nickname&ranking, joined by
        // "#", and the caller also gets its own ranking as a separate int.
        RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRankingList(rankingKey, new RankingTools.RankListListener() {
            @Override
            public void onSuccess(int ranking, List<RankingUserInfo> list) {
                Log.w(TAG, "onSuccess: rank:"+ ranking+"list: "+list);
              StringBuilder sb = new StringBuilder();
                for (int j = 0; j < list.size(); j++) {
                    String headImg = list.get(j).getHeadImg();
                      // Only strings longer than 4 characters that contain "http" are kept as
                      // image addresses; anything else, such as "", becomes the "img" placeholder.
                      if (headImg.length()>4&&headImg.contains("http")){
                          sb.append(list.get(j).getHeadImg());
                      }else {
                          sb.append("img");
                      }
                    sb.append("&");
                    sb.append(list.get(j).getScore());
                    sb.append("&");
                    sb.append(list.get(j).getNickname());
                    sb.append("&");
                    sb.append(  list.get(j).getRanking());
                    // The separator goes only between users, so an empty list gives "".
                    if (j<list.size()-1) {
                           sb.append("#");
                    }
                }
                Log.w(TAG, "onSuccess: +rankingkey"+rankingKey+sb.toString() );
                rankListListener.onSuccess(ranking,sb.toString());
            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG, "onFailure: " + exception);
                rankListListener.onFailure(exception);
            }
        });
    }
    //昨日的排行榜
    public void  YesterdayRank(final RankListListener rankListListener,String  rankingKey,String  date){
        // Same formatting as getRankingList, but passes a date to choose which day's list the SDK
        // returns.
        RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRankingList(rankingKey, date, new RankingTools.RankListListener() {
            @Override
            public void onSuccess(int ranking, List<RankingUserInfo> list) {
                Log.w(TAG, "onSuccess: rank:"+ ranking+"list: "+list);
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < list.size(); j++) {
                    String headImg = list.get(j).getHeadImg();
                    if (headImg.length()>4&&headImg.contains("http")){
                        sb.append(list.get(j).getHeadImg());
                    }else {
                        sb.append("img");
                    }
                    sb.append("&");
                    sb.append(list.get(j).getScore());
                    sb.append("&");
                    sb.append(list.get(j).getNickname());
                    sb.append("&");
                    sb.append(  list.get(j).getRanking());
                    if (j<list.size()-1) {
                        sb.append("#");
                    }
                }
                Log.w(TAG, "onSuccess: "+sb.toString() );
                rankListListener.onSuccess(ranking,sb.toString());
            }
            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG, "onFailure: " + exception);
                rankListListener.onFailure(exception);
            }
        });
    }

    public void getRankingAndScoreWithKey(final GetRankingListener getRankingListener,String rankingKey){
        // Returns the caller's ranking and score for rankingKey with no date, while the method
        // below takes one.
        RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRankingAndScoreWithKey(rankingKey, new RankingTools.GetRankingListener() {
            @Override
            public void onSuccess(int ranking, int score) {
                getRankingListener.onSuccess(ranking, score);
                Log.w(TAG, "onSuccess: 获取排名"+ranking+"=="+score);
            }
            @Override
            public void onFailure(Exception exception) {
                getRankingListener.onFailure(exception);
                Log.w(TAG, "onFailure:获取排名 "+exception);
            }
        });
    }
    public void getRankingAndScoreWithKeyYes(final GetRankingListener getRankingListener,String rankingKey,String date){
// Same query as getRankingAndScoreWithKey but for a given date; failures print the stack trace and
// are not logged by tag.
RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRankingAndScoreWithKey(rankingKey, date, new RankingTools.GetRankingListener() {
    @Override
    public void onSuccess(int ranking, int score) {
        getRankingListener.onSuccess(ranking, score);
        Log.i(TAG, "onSuccess: 日榜"+ranking+"==="+score);
    }

    @Override
    public void onFailure(Exception exception) {
exception.printStackTrace();
        getRankingListener.onFailure(exception);
    }
});
    }
    public int todayMaxScore(String rankingKey){
       // Reads the maximum score for the key from RankingTools.
       return RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getMaxScoreWithKey(rankingKey);
    }

    public int getRankingWith(String rankingKey) {
       // Calls the same getMaxScoreWithKey as todayMaxScore, so both return the same value for a
       // key.
       return RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getMaxScoreWithKey(rankingKey);
    }

    public boolean canReceiveReward() {
        // The SDK is queried twice, once for the log and once for the result, so the two values
        // can differ if the state changes in between.
        Log.w(TAG, "canReceiveReward: "+RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).canReceiveReward());
        return RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).canReceiveReward();
    }

    public int getRewardAmount(){
        // Synchronous reads from RankingTools for the ranking reward shown to the player.
        return RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRewardAmount();
    }
    public long getRewardEndTimestamp(){
        return RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRewardEndTimestamp();
    }
    public String getDesc() {
       return  RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getDesc();
    }

    public void ReceiveReward(final ReceiveRewardListener receiveRewardListener) {
        // The SDK is RankingTools, but the listener type it takes is
        // RedEnvelopeTools.ReceiveRewardListener.
        RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).receiveReward(new RedEnvelopeTools.ReceiveRewardListener() {
            @Override
            public void onSuccess(int coin, int balance) {
                Log.i(TAG, "onSuccess: "+coin+" balance: "+balance);
                receiveRewardListener.onSuccess(coin, balance);
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                receiveRewardListener.onFailure(exception);
                Log.w(TAG, "onFailure: " + exception);
            }
        });
    }



   public String GetRankList(){
       StringBuilder rankList = new StringBuilder();
       // Always reads the "day_rank" reward table, whatever ranking key other calls used.
       List<RankingRewardInfo> rewardInfoList = RankingTools.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getRewardInfoList("day_rank");
       for (int i = 0; i < rewardInfoList.size(); i++) {
           // Each tier becomes groupNum&minRanking&maxRanking&coin, with tiers joined by "#" and
           // no trailing separator.
           rankList.append(rewardInfoList.get(i).getGroupNum());
           rankList.append("&");
           rankList.append(rewardInfoList.get(i).getMinRanking());
           rankList.append("&");
           rankList.append(rewardInfoList.get(i).getMaxRanking());
           rankList.append("&");
           rankList.append(rewardInfoList.get(i).getCoin());
           if (i<rewardInfoList.size()-1) {
               rankList.append("#");
           }
       }
       return rankList.toString();
   }
//云存档

    public void storageGameData(String gameKey,String gameValue) {
        // Each call stores a map with a single key, so saving several values takes one call per
        // key.
        Map gameData = new HashMap<>();
        gameData.put(gameKey, gameValue);
        // The outcome is only logged, and the caller is not told whether the save succeeded.
        Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).storageGameData(gameData, new Toolbox.StorageGameDataListener() {
            @Override
            public void onStorageGameDataSuccess() {
                Log.i(TAG, "onStorageGameDataSuccess: storate success");
            }

            @Override
            public void onSorageGameDataFailure(Exception exception) {
                exception.printStackTrace();
                Log.w(TAG, "onSorageGameDataFailure: "+exception);
            }
        });
    }

    /**
     * Starts empty and is replaced as a whole, not merged, each time getGameData succeeds.
     */
    Map savedGameData = new HashMap();
    public void getGameData() {
        Toolbox.getInstance(UnityPlayerActivity.m_instace.getApplicationContext()).getGameData(new Toolbox.GetGameDataListener() {
            @Override
            public void onObtainGameData(Map gameData) {
                // Keys that a new fetch no longer contains vanish from getgamedatevanle results.
                savedGameData = gameData;
                Log.w(TAG, "onObtainGameData: "+gameData);
            }

            @Override
            public void onObtainGameDataFailure(Exception exception) {
                // On failure the previously fetched map stays in place, so readers keep seeing the
                // older data.
                Log.w(TAG, "onObtainGameDataFailure: "+exception);
            }
        });
    }
    public String getgamedatevanle(String key){
        // Returns the stored value's toString, or "" for an absent key. The same "" comes back
        // before the first fetch after login completes.
        if (savedGameData.containsKey(key)) {
            //根据key获取对应的value
         return   savedGameData.get(key).toString();
        }
        return "";
    }
 public void setTimestamp(ServerTimestampListerner listener){
        Log.w(TAG, "setTimestamp: 开始");
     // Registers through the same GameSDK setter that SetTimesInit uses, and passes each server
     // timestamp on to the given listener.
     GameSDK.setTimestampListerner(new GameSDK.ServerTimestampListerner() {
         @Override
         public void onGetServerTimestamp(long timestamp) {
          Log.w(TAG, "onGetServerTimestamp: "+timestamp);
          listener.onGetServerTimestamp(timestamp);
         }
     });
    }
    /**
     * Stays 0 until the SDK reports a server timestamp through the listener registered in
     * SetTimesInit.
     */
    long startTimestamp = 0;
    /**
     * Records the server timestamp in startTimestamp whenever GameSDK reports one, and logs the
     * ranking description at that moment.
     */
    private  void SetTimesInit(){
        GameSDK.setTimestampListerner(new GameSDK.ServerTimestampListerner() {
            @Override
            public void onGetServerTimestamp(long timestamp) {
                Log.i(TAG, "onGetServerTimestamp: "+timestamp);
                // Each new report overwrites the previous value, so the field holds the most
                // recent one.
                startTimestamp = timestamp;
           Log.w(TAG, "onGetServerTimestamp: startTimestamp"+startTimestamp);
            // Reads the ranking description from RankingTools each time a timestamp arrives.
            Log.w(TAG, "信息 "+getDesc());

            }
        });
    }
    public  long GetstartTimetamp(){
        // Returns 0 until a server timestamp has arrived after InitRed.
        return  startTimestamp;
    }

    public boolean IsClean(){
        // Has no condition and returns true on every call.
        return  true;
    }

    public boolean IsDebug(){
      // Has no condition and returns false on every call.
      return  false;
    }




}

/*
 * Drives the helper as the game's scripts would, one behaviour per test, checking each result as
 * the line Heard records or as a return value. Before each test the server state is loaded from
 * STATE, the launcher activity is built through Robolectric and InitRed is called, so every test
 * starts from a zero balance and the same config. Some tests then change the state through
 * Server.get() or Server.load to reach a refusal or another branch.
 */
package com.galnovio.numerateman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.yoloogames.gaming.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.LocalDate;
import java.util.List;

/** The helper as the game's scripts call it, with the app started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeHelperTest {
    /**
     * Numbers arrive both as JSON numbers and as strings, some with fractions: the helper turns
     * "2.9" into 2 and "12.7" into 12, as the login test checks. Under scores, key 0 holds today's
     * entries and key 1 yesterday's, going by what the ranking test expects.
     */
    private static final String STATE = """
            {"config": {"gap": 4, "ads_on": true, "wheel": {
              "spin_free": "2.9", "spin_1strv": 3, "spin_otherrv": "4", "spin_rv_limit": 5,
              "spin_renewtime": ["08:00", "20:00"],
              "spin_bonus": {"spin_bonus10_display": "12.7", "spin_bonus20_display": "20",
                             "spin_bonus50_display": "50", "spin_bonus100_display": "100"},
              "items": {"spin_coin_1": {"probability": "p1", "min": "1", "max": "11"},
                        "spin_coin_2": {"probability": "p2", "min": "2", "max": "12"},
                        "spin_coin_3": {"probability": "p3", "min": "3", "max": "13"},
                        "spin_coin_4": {"probability": "p4", "min": "4", "max": "14"},
                        "spin_energy_1": {"probability": "p5", "min": "5", "max": "15"},
                        "spin_energy_2": {"probability": "p6", "min": "6", "max": "16"},
                        "spin_answer": {"probability": "p7", "min": "7", "max": "17"},
                        "spin_relive": {"probability": "p8", "min": "8", "max": "18"}}}},
             "redEnvelopeEnabled": true,
             "interstitialScenes": ["level_interstitial"],
             "missions": [{"missionKey": "play", "amount": 100, "multiple": 3}],
             "achievements": [{"achievementKey": "lv10", "achievementAmount": 200, "multiple": 2}],
             "signinRewards": [10, 20, 30],
             "rankingRewards": {"day_rank": [{"groupNum": 1, "minRanking": 1, "maxRanking": 3, "coin": 500},
                                             {"groupNum": 2, "minRanking": 4, "maxRanking": 10, "coin": 100}]},
             "rankingReward": {"amount": 300, "endTime": 2000, "desc": "2nd"},
             "scores": {"day_rank": {"0": [{"headImg": "http://h/a.png", "score": 120, "nickname": "Ann"},
                                           {"headImg": "/img/bo.png", "score": 80, "nickname": "Bo"}],
                                     "1": [{"headImg": "http", "score": 150, "nickname": "Cy"}]}},
             "withdrawals": [{"orderId": "W1", "amount": 5, "createTime": 1, "status": "Paid", "describe": "wx"},
                             {"orderId": "W2", "amount": 6, "createTime": 2, "status": "Rejected", "describe": "wx"}],
             "wxAppId": "wx1",
             "wxUser": {"userId": "u1", "nickName": "Me", "sex": 1, "headUrl": "http://h/me.png", "expires": 7200},
             "inviter": {"userId": "u0", "nickName": "Pal"}}
            """;

    private UnityPlayerActivity activity;
    private RedEnvelopeHelper helper;
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh Heard and no
     * calls carry over.
     */
    private final Heard heard = new Heard();

    @Before
    public void start() {
        // State is loaded before the activity is built, so it is in place when the app and the
        // helper start.
        Server.load(STATE);
        // setup() runs create, start and resume, so the Application, the static activity reference
        // and the player view exist before the helper is used.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        helper = RedEnvelopeHelper.getInstance();
        // Runs before every test; the timestamp test calls it a second time, so repeating it is
        // expected to work.
        helper.InitRed();
    }

    /**
     * Registering a package under WeChat's name with Robolectric's package manager is enough for
     * the install check to pass, as the sign-in test shows.
     */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void startsAsAndroidStartsIt() {
        // The launch intent resolves through the manifest, so this checks that the manifest names
        // UnityPlayerActivity as the launcher.
        assertEquals(UnityPlayerActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        // Passes only if the manifest names UntiyApplication as the Application and its onCreate
        // ran.
        assertSame(activity.getApplication(), UntiyApplication.m_UntiyApplication);
        // The expected value is the manifest's placeholder app key.
        assertEquals("replace-with-umeng-app-key", UMConfigure.sAppkey);
        assertSame(activity, UnityPlayerActivity.m_instace);
        assertSame(activity, UnityPlayer.currentActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView places the player as the first child of the content frame.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void vibratesAPatternOnceOrForMilliseconds() {
        // The shadow records the last pattern, repeat index and duration handed to the system
        // vibrator.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        helper.SetVibrator(new long[] {0, 100, 50, 200});
        assertArrayEquals(new long[] {0, 100, 50, 200}, vibrator.getPattern());
        // A repeat index of -1 is Android's value for playing the pattern once.
        assertEquals(-1, vibrator.getRepeat());
        helper.SetVibrator(300);
        assertEquals(300, vibrator.getMilliseconds());
    }

    @Test
    public void analyticsEventsReachTheSdkAndTheLabelFormOnlyUmeng() {
        helper.OnEvent("open_shop");
        // Three arguments become an event with a one-entry map, heard as {item=hint}.
        helper.OnEvent("buy", "item", "hint");
        // The two-argument form goes only to Umeng, so it adds nothing to the event list checked
        // below.
        helper.OnEvent("umeng_only", "label");
        helper.bonusShown("b1");
        helper.giveUpBonus("b1");
        helper.onRewardedAdImpression("rv");
        helper.onRewardedAdReward("rv");
        helper.onInterstitialAdImpression("iv");
        helper.enterLaunchLoading();
        helper.enterGame();
        helper.onFirstBonusSceneShown();
        // bonusShown and each ad call add their own entry and then an onEvent with the same id;
        // giveUpBonus and the scene calls add only one.
        assertEquals(List.of("onEvent open_shop", "onEvent buy {item=hint}", "bonusShown b1", "onEvent b1",
                "giveUpBonus b1", "onRewardedAdImpression rv", "onEvent rv", "onRewardedAdReward rv", "onEvent rv",
                "onInterstitialAdImpression iv", "onEvent iv", "enterLaunchLoading", "enterGame",
                "onFirstBonusSceneShown"), Server.get().events);
    }

    @Test
    public void levelEventsCarryTheNumericId() {
        // Level ids come in as strings and reach the SDK as ints.
        helper.startLevel("3");
        helper.finishLevel("3");
        helper.failLevel("4");
        assertEquals(List.of("onLevelStart 3", "onLevelPassed 3", "onLevelFailed 4"), Server.get().events);
    }

    @Test
    public void initRedKeepsTheServerTimeAndSetTimestampHearsIt() {
        // Only a lower bound can be checked: the server time must not be earlier than the clock
        // read before InitRed.
        long before = System.currentTimeMillis();
        helper.InitRed();
        assertTrue(helper.GetstartTimetamp() >= before);
        helper.setTimestamp(heard);
        assertTrue(Long.parseLong(heard.last().substring("time ".length())) >= before);
    }

    @Test
    public void remoteConfigGivesTheDefaultForAnAbsentKey() {
        // gap is in the remote config, so 4; an absent key gives 5, the default the helper passes.
        assertEquals(4, helper.GalnovioConfigNum("gap"));
        assertEquals(5, helper.GalnovioConfigNum("absent"));
        // Booleans take the caller's default, here false, which the absent key returns.
        assertTrue(helper.GalnovioConfigGetBoolean("ads_on", false));
        assertFalse(helper.GalnovioConfigGetBoolean("absent", false));
    }

    @Test
    public void interstitialFollowsTheServer() {
        // True with STATE, which lists one interstitial scene; an empty state makes it false.
        assertTrue(helper.IsInterstitial());
        Server.load("{}");
        assertFalse(helper.IsInterstitial());
    }

    @Test
    public void loginFlattensTheWheelAndSetsTheSpins() {
        helper.login(heard);
        // Probabilities, mins and maxes, each list joined by an asterisk and a space, the three
        // joined by '#', in the order of the items in STATE.
        assertEquals("success true 200 p1* p2* p3* p4* p5* p6* p7* p8#1* 2* 3* 4* 5* 6* 7* 8"
                + "#11* 12* 13* 14* 15* 16* 17* 18", heard.last());
        // Indexes 0 to 3 give spin_free, spin_1strv, spin_otherrv and spin_rv_limit: "2.9"
        // truncates to 2, strings and numbers both parse, and index 4 gives 0.
        assertEquals(List.of(2, 3, 4, 5, 0), List.of(helper.LotteryGetInt(0), helper.LotteryGetInt(1),
                helper.LotteryGetInt(2), helper.LotteryGetInt(3), helper.LotteryGetInt(4)));
        // Renew times are joined by '*' with no space, unlike the wheel lists.
        assertEquals("08:00*20:00", helper.Getspin_renewtime());
        // The display value "12.7" truncates to 12; an unknown key gives 0.
        assertEquals(12, helper.RedEnvelopeConfigNum("spin_bonus10_display"));
        assertEquals(0, helper.RedEnvelopeConfigNum("spin_bonus_unknown"));
    }

    @Test
    public void redEnvelopesAreClaimedOpenedInOrderAndDoubled() {
        assertTrue(helper.isEnabled("levelcoin_free"));
        // A first claim: it can be opened and it is new.
        helper.claimRedEnvelope(30, "level 1", heard, "levelcoin_free");
        assertEquals("success true true", heard.last());
        helper.claimMultipleRedEnvelope(40, "level 2", heard, "levelcoin_free");
        // canOpen, amount 40, types 1, isFirst false, and 2 unopened: the 30 and this 40.
        assertEquals("success true 40 1 false 2", heard.last());
        assertTrue(helper.hasUnopenedRedEnvelope("levelcoin_free"));
        helper.openRedEnvelope(heard, "levelcoin_free");
        // Opening takes the oldest first: 30, so the balance is 0 + 30 = 30.
        assertEquals("success 30 30", heard.last());
        helper.openRedEnvelopeDouble(heard, "levelcoin_free");
        // Doubling credits the last opened amount again: 30 + 30 = 60.
        assertEquals("success 30 60", heard.last());
        helper.openRedEnvelope(heard, "levelcoin_free");
        // The 40 follows: 60 + 40 = 100.
        assertEquals("success 40 100", heard.last());
        // Nothing left unopened: the other branch claims one of level 1 and opens it.
        assertFalse(helper.hasUnopenedRedEnvelope("levelcoin_free"));
        helper.openRedEnvelope(heard, "levelcoin_free");
        // The fresh claim is worth 1, so 100 + 1 = 101.
        assertEquals("success 1 101", heard.last());
    }

    @Test
    public void withdrawalDebitsTheBalanceAndRecordsShowTheirStatus() {
        helper.claimRedEnvelope(50, "level 1", heard, "levelcoin_free");
        helper.openRedEnvelope(heard, "levelcoin_free");
        helper.applyForWithdrawal(20, "", heard);
        // W3 follows W1 and W2 from STATE, and 50 - 20 leaves the balance of 30 checked next.
        assertEquals("success W3", heard.last());
        assertEquals(30, helper.getAccountBalance());
        helper.getAllWithdrawalRecords(heard);
        String[] records = heard.last().substring("success ".length()).split("#");
        // Statuses come back as Chinese display text; Paid and Rejected map to these two strings.
        assertEquals("W1&5&1&提现成功&wx", records[0]);
        assertEquals("W2&6&2&提现失败&wx", records[1]);
        // The new record is stamped at run time, so its createTime is matched as digits; its
        // status is the pending text and its describe is expected to be levelcoin_free.
        assertTrue(records[2], records[2].matches("W3&20&\\d+&处理中&levelcoin_free"));
    }

    @Test
    public void coinRecordsListTheLatestCreditsFirst() {
        helper.claimRedEnvelope(50, "first", heard, "levelcoin_free");
        helper.openRedEnvelope(heard, "levelcoin_free");
        helper.ToCompleteThetask("play", heard);
        helper.getCoinRecord(heard, 0);
        // Newest first: the mission's 100 under its key, then the envelope's 50 under the
        // description given to the claim; dates are run-time digits.
        assertTrue(heard.last(), heard.last().matches("success 100&play&\\d+#50&first&\\d+"));
    }

    @Test
    public void missionsCreditTheirAmountAndMultiplyOnce() {
        // GetMission returns the multiple, 3, and GetMissionAmount the base, 100.
        assertEquals(3, helper.GetMission("play"));
        assertEquals(100, helper.GetMissionAmount("play"));
        helper.ToCompleteThetask("play", heard);
        assertEquals("success 100 100", heard.last());
        helper.DoubleToCompleteThetask(heard);
        // Multiplying adds amount × (multiple − 1) = 100 × 2 = 200, so the balance goes from 100
        // to 300.
        assertEquals("success 200 300", heard.last());
        helper.DoubleToCompleteThetask(heard);
        // One multiply per completed mission; the second is refused through onFailure.
        assertEquals("failure no completed mission to multiply", heard.last());
    }

    @Test
    public void achievementsCreditTheirAmountAndMultiply() {
        assertEquals(2, helper.GetAchievementMultiple("lv10"));
        assertEquals(200, helper.getAchievementAmount("lv10"));
        helper.GetAchievement("lv10", heard);
        assertEquals("success 200 200", heard.last());
        helper.GetAchievementmultiple(heard);
        // With multiple 2 the extra is 200 × (2 − 1) = 200, taking the balance from 200 to 400.
        assertEquals("success 200 400", heard.last());
    }

    @Test
    public void signinOnceADayCreditsThatDaysReward() {
        assertTrue(helper.allowSign());
        helper.completeSignin(heard);
        // Day 1 of signinRewards [10, 20, 30] pays 10.
        assertEquals("success 10 10", heard.last());
        assertFalse(helper.allowSign());
        assertTrue(helper.allowMultiple());
        helper.multipleSignin(heard);
        // The multiply adds the day's 10 once more, 10 + 10 = 20, and is then used up.
        assertEquals("success 10 20", heard.last());
        assertFalse(helper.allowMultiple());
        // Moving the stored sign-in date back a day makes today count as a new day without
        // waiting.
        Server.get().lastSignin = LocalDate.now().minusDays(1);
        helper.completeSignin(heard);
        // Day 2 pays 20, taking the balance from 20 to 40.
        assertEquals("success 20 40", heard.last());
        assertEquals(2, helper.getSigninDays());
        // SignGoid gives the reward of the day just signed, 20, not the next day's 30.
        assertEquals(20, helper.SignGoid());
    }

    @Test
    public void wechatSignInNeedsWechatAndGivesItsProfile() {
        assertFalse(helper.isWXAppInstalled());
        helper.requestLoginWechat(heard);
        // Sign-in fails through onFailure with this message and leaves iswxlogin false.
        assertEquals("failure WeChat is not installed", heard.last());
        assertFalse(helper.iswxlogin());
        installWechat();
        assertTrue(helper.isWXAppInstalled());
        helper.requestLoginWechat(heard);
        // User id, expires and nickname come from wxUser in STATE.
        assertEquals("success u1 7200 Me", heard.last());
        assertTrue(helper.iswxlogin());
        // The profile getters read the same wxUser: nickname, sex 1 and head URL.
        assertEquals(List.of("Me", 1, "http://h/me.png"),
                List.of(helper.getNickName(), helper.getSex(), helper.getHeadUrl()));
        // Run only for its effects; the test passes as long as it does not throw.
        helper.getInvitorUserInfo();
    }

    @Test
    public void sharingIsDoneOnlyWithWechat() {
        helper.shareToMoments(heard);
        // calls holds exactly these two lines, so nothing else was heard and onStart came before
        // the failure.
        assertEquals(List.of("start", "failure WeChat is not installed"), heard.calls);
        installWechat();
        helper.shareToMoments(heard);
        assertEquals("shared", heard.last());
        // Takes no listener; its success shows only in the log, under the tag 红包, read here
        // through ShadowLog.
        helper.shareToFriend();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("红包");
        // The expected message ends in a colon and a space with nothing after it.
        assertEquals("onShareSuccess: ", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void rankingPlacesThePlayerAmongOthersWithImagePlaceholders() {
        helper.submitScore(100, "day_rank");
        helper.submitScore(90, "day_rank");
        // The day keeps the higher of 100 and 90.
        assertEquals(100, helper.todayMaxScore("day_rank"));
        assertEquals(100, helper.getRankingWith("day_rank"));
        helper.getRankingList(heard, "day_rank");
        assertEquals("success 2 http://h/a.png&120&Ann&1#img&100&&2#img&80&Bo&3", heard.last());
        helper.getRankingAndScoreWithKey(heard, "day_rank");
        assertEquals("success 2 100", heard.last());
        // Dates are passed as ISO text from LocalDate.toString(); the refusal test shows other
        // text fails to parse.
        String yesterday = LocalDate.now().minusDays(1).toString();
        helper.YesterdayRank(heard, "day_rank", yesterday);
        // Yesterday's list holds only the key-1 entry; the player is not on it, so the place is 0.
        assertEquals("success 0 img&150&Cy&1", heard.last());
        helper.getRankingAndScoreWithKeyYes(heard, "day_rank", yesterday);
        // No score for yesterday gives 0 and 0, not a failure.
        assertEquals("success 0 0", heard.last());
    }

    @Test
    public void rankingRewardIsReceivedOnce() {
        assertTrue(helper.canReceiveReward());
        assertEquals(300, helper.getRewardAmount());
        assertEquals(2000, helper.getRewardEndTimestamp());
        assertEquals("2nd", helper.getDesc());
        // Each band is groupNum&minRanking&maxRanking&coin, in STATE's order, joined by '#'.
        assertEquals("1&1&3&500#2&4&10&100", helper.GetRankList());
        helper.ReceiveReward(heard);
        // The reward's 300 lands on a zero balance.
        assertEquals("success 300 300", heard.last());
        assertFalse(helper.canReceiveReward());
        helper.ReceiveReward(heard);
        // Once received, canReceiveReward turns false and a second attempt fails with this
        // message.
        assertEquals("failure no ranking reward to receive", heard.last());
    }

    @Test
    public void cloudSaveIsStoredAndReadBack() {
        helper.storageGameData("level", "7");
        // The read goes after getGameData, the same order UnityScriptsExample uses.
        helper.getGameData();
        assertEquals("7", helper.getgamedatevanle("level"));
        // An unknown key reads as the empty string, not null.
        assertEquals("", helper.getgamedatevanle("never_stored"));
    }

    @Test
    public void flagsAndTheDeviceClock() {
        long before = System.currentTimeMillis();
        // networkTime reads the device clock in milliseconds, so it cannot be earlier than the
        // reading taken before.
        assertTrue(helper.networkTime() >= before);
        assertTrue(helper.IsClean());
        assertFalse(helper.IsDebug());
    }

    @Test
    public void refusalsReachTheListener() {
        helper.applyForWithdrawal(1, "", heard);
        // The message names the amount asked for and the balance, 1 and 0 at the start.
        assertEquals("failure cannot withdraw 1 of 0", heard.last());
        helper.ToCompleteThetask("absent", heard);
        assertEquals("failure unknown mission absent", heard.last());
        helper.completeSignin(heard);
        helper.completeSignin(heard);
        // The first sign-in succeeds; only the second on the same day is refused.
        assertEquals("failure already signed in today", heard.last());
        helper.getRankingAndScoreWithKeyYes(heard, "day_rank", "not a date");
        // The text goes to java.time's parser, and its DateTimeParseException message reaches the
        // listener.
        assertTrue(heard.last(), heard.last().startsWith("failure Text 'not a date' could not be parsed"));
        // Switching envelopes off in the loaded state makes the next open fail.
        Server.get().redEnvelopeEnabled = false;
        helper.openRedEnvelope(heard, "levelcoin_free");
        assertEquals("failure red envelopes are disabled", heard.last());
    }
}

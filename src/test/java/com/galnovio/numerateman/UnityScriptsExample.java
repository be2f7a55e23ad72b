/*
 * Runs as a JUnit test that asserts nothing: it takes the helper through startup, login, a claim
 * and open, a score and a cloud save, in the order the scripts use, printing each result. Every
 * listener here is anonymous and only prints, and in these runs the helper answers each call
 * before returning, so the printed lines follow the calls.
 */
package com.galnovio.numerateman;

import com.galnovio.numerateman.redenvelope.ClaimRedEnvelopeDelListener;
import com.galnovio.numerateman.redenvelope.LoginListener;
import com.galnovio.numerateman.redenvelope.OpenRedEnvelopeListener;
import com.galnovio.numerateman.redenvelope.RankListListener;
import com.yoloogames.gaming.toolbox.RedEnvelopeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the Unity scripts' part. Android launches the app, and the scripts call the
 * helper and print what it hands back. The backend is the stand-in in stubs/, with server.json.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
    @Test
    public void run() {
        // setup() creates, starts and resumes the launcher activity, so the app and the static
        // references exist before getInstance is called.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        RedEnvelopeHelper helper = RedEnvelopeHelper.getInstance();

        helper.InitRed();
        // Read after InitRed, which keeps the server time this getter returns.
        System.out.println("server time: " + helper.GetstartTimetamp());
        helper.login(new LoginListener() {
            public void onSuccess(boolean renewed, int statusCode, RedEnvelopeConfig config, String result) {
                System.out.println("login: " + statusCode + ", wheel: " + result);
            }

            public void onFailure(Exception exception) {
                System.out.println("login failed: " + exception);
            }
        });
        // Read after login, since login sets the spin counts and renew times these getters return.
        System.out.println("free spins: " + helper.LotteryGetInt(0) + ", renew times: " + helper.Getspin_renewtime());

        helper.claimRedEnvelope(88, "level 1", new ClaimRedEnvelopeDelListener() {
            public void onSuccess(boolean canOpen, boolean isNew) {
                System.out.println("claimed: canOpen " + canOpen + ", new " + isNew);
            }

            public void onFailure(Exception exception) {
                System.out.println("claim failed: " + exception);
            }
        }, "levelcoin_free");
        // Same key as the claim above, so this open can take that envelope.
        helper.openRedEnvelope(new OpenRedEnvelopeListener() {
            public void onSuccess(Integer coin, Integer balance) {
                System.out.println("opened: " + coin + ", balance " + balance);
            }

            public void onFailure(Exception exception) {
                System.out.println("open failed: " + exception);
            }
        }, "levelcoin_free");

        // Submitted before the list is fetched, so the player's 100 is placed in it.
        helper.submitScore(100, "day_rank");
        helper.getRankingList(new RankListListener() {
            public void onSuccess(int ranking, String list) {
                System.out.println("ranking: " + ranking + ", list: " + list);
            }

            public void onFailure(Exception exception) {
                System.out.println("ranking failed: " + exception);
            }
        }, "day_rank");

        helper.storageGameData("level", "7");
        // getGameData comes between the store and the read, as in the cloud-save test.
        helper.getGameData();
        System.out.println("cloud save level: " + helper.getgamedatevanle("level"));
    }
}

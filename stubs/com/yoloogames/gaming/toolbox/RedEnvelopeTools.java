/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.RedEnvelopeTools: red envelopes of
 * one type, claimed and opened against Server's state, and the account's withdrawals and coin
 * records.
 */
package com.yoloogames.gaming.toolbox;

import android.content.Context;

import com.yoloogames.gaming.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RedEnvelopeTools {
    public interface ClaimRedEnvelopeListener {
        void onSuccess(boolean canOpen, int amount, boolean isNew, int multiple);

        void onFailure(Exception exception);
    }

    public interface ClaimMultipleRedEnvelopeListener {
        void onSuccess(boolean canOpen, int amount, int types, boolean isFirst, int redEnvelopeRemainCount);

        void onFailure(Exception exception);
    }

    public interface OpenRedEnvelopeListener {
        void onSuccess(Integer coin, Integer balance, Map<String, Integer> info);

        void onFailure(Exception exception);
    }

    public interface MultipleRedEnvelopeListener {
        void onSuccess(Integer amount, Integer balance, Map<String, Integer> info);

        void onFailure(Exception exception);
    }

    public interface ApplyForWithdrawalListener {
        void onSuccess(String orderID);

        void onFailure(Exception exception);
    }

    public interface GetAllWithdrawalRecordsListener {
        void onSuccess(List<RedEnvelopeWithdrawalRecord> list);

        void onFailure(Exception exception);
    }

    public interface CoinRecordListener {
        void onSuccess(List<CoinRecord> list);

        void onFailure(Exception exception);
    }

    public interface ReceiveRewardListener {
        void onSuccess(int coin, int balance);

        void onFailure(Exception exception);
    }

    private final String type;

    private RedEnvelopeTools(String type) {
        this.type = type;
    }

    public static RedEnvelopeTools create(Context context, String type) {
        return new RedEnvelopeTools(type);
    }

    public static boolean isEnabled() {
        return Server.get().redEnvelopeEnabled;
    }

    public boolean hasUnopenedRedEnvelope() {
        return !Server.get().unopened(type).isEmpty();
    }

    /** Keeps an unopened envelope of coin; true when it is this type's first, null when refused. */
    private Boolean claim(int coin, String desc, Consumer<Exception> onFailure) {
        if (!isEnabled()) {
            onFailure.accept(new IllegalStateException("red envelopes are disabled"));
            return null;
        }
        Server server = Server.get();
        server.unopened(type).add(new CoinRecord(coin, desc, System.currentTimeMillis()));
        return server.claimedTypes.add(type);
    }

    public void claimRedEnvelope(int coin, String desc, ClaimRedEnvelopeListener listener) {
        Boolean isNew = claim(coin, desc, listener::onFailure);
        if (isNew != null) {
            listener.onSuccess(true, coin, isNew, 2);
        }
    }

    public void claimMultipleRedEnvelope(int coin, String desc, ClaimMultipleRedEnvelopeListener listener) {
        Boolean isFirst = claim(coin, desc, listener::onFailure);
        if (isFirst != null) {
            Map<String, Integer> remaining = remaining();
            listener.onSuccess(true, coin, remaining.size(), isFirst, remaining.get(type));
        }
    }

    /** Credits the oldest unopened envelope of this type. */
    public void openRedEnvelope(OpenRedEnvelopeListener listener) {
        Server server = Server.get();
        CoinRecord envelope = server.unopened(type).poll();
        if (envelope == null) {
            listener.onFailure(new IllegalStateException("no unopened " + type + " red envelope"));
            return;
        }
        server.lastOpened.put(type, envelope);
        int balance = server.credit(envelope.getAmount(), envelope.getDesc());
        listener.onSuccess(envelope.getAmount(), balance, remaining());
    }

    /** Credits the last opened envelope of this type once more. */
    public void multipleRedEnvelope(MultipleRedEnvelopeListener listener) {
        Server server = Server.get();
        CoinRecord opened = server.lastOpened.remove(type);
        if (opened == null) {
            listener.onFailure(new IllegalStateException("no opened " + type + " red envelope to double"));
            return;
        }
        int balance = server.credit(opened.getAmount(), opened.getDesc());
        listener.onSuccess(opened.getAmount(), balance, remaining());
    }

    /** The count of unopened envelopes for each type that has any. */
    private Map<String, Integer> remaining() {
        Map<String, Integer> remaining = new HashMap<>();
        Server.get().unopened.forEach((t, envelopes) -> {
            if (!envelopes.isEmpty()) {
                remaining.put(t, envelopes.size());
            }
        });
        return remaining;
    }

    public void applyForWithdrawal(int amount, String password, ApplyForWithdrawalListener listener) {
        Server server = Server.get();
        if (amount <= 0 || amount > server.balance) {
            listener.onFailure(new IllegalArgumentException("cannot withdraw " + amount + " of " + server.balance));
            return;
        }
        server.balance -= amount;
        String orderId = "W" + (server.withdrawals.size() + 1);
        server.withdrawals.add(new RedEnvelopeWithdrawalRecord(orderId, amount, System.currentTimeMillis(),
                RedEnvelopeWithdrawalRecord.Status.Accepted, type));
        listener.onSuccess(orderId);
    }

    public void getAllWithdrawalRecords(int page, int size, GetAllWithdrawalRecordsListener listener) {
        List<RedEnvelopeWithdrawalRecord> all = Server.get().withdrawals;
        int from = Math.min((page - 1) * size, all.size());
        listener.onSuccess(new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    /** The latest coin records of the last days, newest first, at most size of them. */
    public void getCoinRecord(int days, int categoryId, int size, CoinRecordListener listener) {
        List<CoinRecord> records = Server.get().coinRecords;
        long since = System.currentTimeMillis() - days * 86_400_000L;
        List<CoinRecord> latest = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0 && latest.size() < size; i--) {
            if (records.get(i).getDate() >= since) {
                latest.add(records.get(i));
            }
        }
        listener.onSuccess(latest);
    }
}

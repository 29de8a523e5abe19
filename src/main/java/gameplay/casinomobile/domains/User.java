/*
 * Holds one logged-in player's session state: identity and balance taken from a login message,
 * per-table caches of bet actions, table limits and chosen limit ids, a short list of recent
 * tables, and per-message-type timestamps used to throttle queries and submits. initWith must run
 * before the recent-table and timing methods, because it creates the list and tables they use
 * without null checks. The SparseArray caches are instead created on first store and read as null
 * until then. findSelectedLimit joins two caches: the TableLimit stored for a table and the limit
 * id stored for it.
 */
package gameplay.casinomobile.domains;

import android.util.SparseArray;

import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

public class User {
    public String token;
    public long id;
    public String username;
    public String nickname;
    public String currency;
    public BigDecimal balance;
    public GameInfo currentGame;
    public boolean inTable = false;
    public boolean loggedIn = false;
    public boolean showVideo = true;
    public boolean showNoVideoTip = true;
    public boolean switchToLeft = false;
    public boolean savePassword = false;
    public String password;
    public TableInfo[] tableInfos;
    /**
     * Last query time per message type, written by setQueryTime and created by initWith.
     */
    protected Hashtable<String, Long> queryTime;
    /**
     * At most three table ids, oldest first, after the folding done in storePreviousTable.
     */
    private ArrayList<Integer> previousTables;
    // 缓存 tableId -> action
    private SparseArray<ActionsManager.BetAction> previousActions;
    // TableLimits
    private SparseArray<TableLimit> tableLimits;
    // <tableId, selected limit id>
    private SparseArray<Long> selectedLimitIDs;

    public ActionsManager.BetAction findPreviousAction(int table) {
        return previousActions == null ? null : previousActions.get(table);
    }
    /**
     * Creates the cache on first use; a later store for the same table replaces the earlier
     * action.
     */
    public void storePreviousAction(int table, ActionsManager.BetAction action) {
        if (previousActions == null)
            previousActions = new SparseArray<>();
        previousActions.put(table, action);
    }
    public void clearPreviousAction() {
        previousActions = new SparseArray<>();
    }

    /**
     * BigDecimal is immutable, so the sum is reassigned; balance must be non-null, which initWith
     * ensures by setting it to zero.
     */
    public void addBalance(BigDecimal wins) {
        balance = balance.add(wins);
    }

    public void subtractBalance(BigDecimal bets) {
        balance = balance.subtract(bets);
    }

    /**
     * Besides reading the four identity fields, this clears the per-table caches, the table infos
     * and the timing tables, so nothing from an earlier login carries over.
     */
    public void initWith(Message msg) {
        id = msg.content.get("id").asLong();
        username = msg.content.get("name").asText();
        nickname = msg.content.get("nickname").asText();
        currency = msg.content.get("currency").asText();
        loggedIn = true;

        tableLimits = null;
        selectedLimitIDs = null;
        previousActions = null;
        balance = BigDecimal.ZERO;
        tableInfos = null;

        previousTables = new ArrayList<>();
        queryTime = new Hashtable<>();
        submitTimes = new Hashtable<>();
    }

    /**
     * Keyed by the table id carried inside tl, so a later TableLimit for the same table replaces
     * the earlier one.
     */
    public void storeTableLimits(TableLimit tl) {
        if (tableLimits == null)
            tableLimits = new SparseArray<>();
        tableLimits.put(tl.table, tl);
    }
    public TableLimit findTableLimit(int table) {
        return tableLimits == null ? null : tableLimits.get(table);
    }

    public void storeSelectedLimitId(int table, long limitID) {
        if (selectedLimitIDs == null)
            selectedLimitIDs = new SparseArray<>();
        selectedLimitIDs.put(table, limitID);
    }

    /**
     * Needs both a stored TableLimit and a stored id; -1 is the default when no id is stored, so
     * an id stored as -1 also reads as none. Example: limits for table 5 with ids 10 and 20, then
     * storeSelectedLimitId(5, 20), returns the Limit with id 20.
     */
    public Limit findSelectedLimit(int tableId) {
        if (tableLimits == null || selectedLimitIDs == null)
            return null;
        TableLimit tl = findTableLimit(tableId);
        if (tl == null)
            return null;
        long prevId = selectedLimitIDs.get(tableId, Long.valueOf(-1));

        return prevId == -1 ? null : tl.find(prevId);
    }

    /**
     * Only the first TableInfo with a matching id is changed; nothing happens when tableInfos is
     * null or no entry matches.
     */
    public void updateDealerInfo(int tableId, String dealerName, String dealerPhoto) {
        if (this.tableInfos == null)
            return;
        for (TableInfo tb : this.tableInfos) {
            if (tb.id == tableId) {
                tb.dealerName = dealerName;
                tb.dealerPhoto = dealerPhoto;
                return;
            }
        }
    }

    /**
     * Ids 501 to 599 lose 450 and ids 101 to 199 lose 100 before storing, so 523 becomes 73 and
     * 150 becomes 50; other ids are kept as given.
     */
    public void storePreviousTable(int tableId) {
        if (tableId > 500 && tableId < 600)
            tableId -= 450;
        else if (tableId > 100 && tableId < 200)
            tableId -= 100;

        // A table already in the list keeps its place rather than moving to the end.
        if (previousTables.indexOf(tableId) == -1) {
            previousTables.add(tableId);
        }
        // Trims from the front, so after 1, 2, 3 adding 4 leaves 2, 3, 4.
        while (previousTables.size() > 3) {
            previousTables.remove(0);
        }
    }

    /**
     * Returns the list itself, so a caller's changes alter the stored list.
     */
    public ArrayList<Integer> getPreviousTables() {
        return previousTables;
    }

    public long getQueryTime(String msgType) {
        if (queryTime.containsKey(msgType))
            return queryTime.get(msgType);

        return 0;
    }

    public void setQueryTime(String msgType, Long queryTime) {
        this.queryTime.put(msgType, queryTime);
    }

    /**
     * True only when the current time is strictly past the stored time plus interval: stored 1000
     * and interval 500 pass from 1501 on. A type never set counts as 0.
     */
    public boolean isValidQueryInterval(String msgType, Long interval) {
        Long lastQueryTime = getQueryTime(msgType);
        long curTime = System.currentTimeMillis();

        return curTime > lastQueryTime + interval;
    }

    /**
     * Last submit time per message type, kept apart from queryTime so query and submit throttling
     * for one type do not affect each other.
     */
    protected Hashtable<String, Long> submitTimes;
    public void setSubmitTime(String msgType, Long time) {
        submitTimes.put(msgType, time);
    }

    /**
     * The time in ms that setSubmitTime stored last for msgType, 0 if none, is added to interval.
     */
    public boolean isAllowSubmitInterval(String msgType, Long interval) {
        // Same strict comparison as isValidQueryInterval, so exactly interval after the last
        // submit is still refused.
        Long lastSubmitTime = 0L;
        if (submitTimes.containsKey(msgType))
            lastSubmitTime = submitTimes.get(msgType);

        long curTime = System.currentTimeMillis();

        return curTime > lastSubmitTime + interval;
    }
}

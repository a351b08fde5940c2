/*
 * Mutable per-account record holding an Account, its type, auth token, display name, extras, login
 * and sync flags, and pending keys.
 */
package app.core;

import android.accounts.Account;

import java.util.HashMap;
import java.util.HashSet;

public final class AccountSyncState {
    public Account account;
    public String accountType;
    public String authToken;
    public String displayName;
    public HashMap extras;
    public boolean isLoggedIn;
    public boolean isSyncEnabled;
    public boolean isSyncing;
    public HashSet pendingKeys;
}

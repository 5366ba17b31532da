package com.sylaren;

/** Told by LoginTask once the signed-in account has been saved. */
public interface SyncCallback {
    /**
     * ShowStock ignores the text and only reloads its categories.
     */
    void onSyncResult(String result);
}

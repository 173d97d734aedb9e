// Stand-in of the host's MessagesStorage: only its storage queue.
package org.telegram.messenger;

public class MessagesStorage {

    private static MessagesStorage instance;
    /**
     * Unlike the host's, this opens no database.
     */
    private final DispatchQueue storageQueue = new DispatchQueue("storageQueue");

    public static MessagesStorage getInstance() {
        if (instance == null) {
            instance = new MessagesStorage();
        }
        return instance;
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }
}

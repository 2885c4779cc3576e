/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a path into the in-process tree.
 * Listeners are called on the main thread after the call returns, as with the real service.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    /** Stores value as a tree at this path, or removes the node when value is null. */
    public void setValue(Object value) {
        String[] keys = keys();
        JsonObject node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = node.get(keys[i]);
            if (!(next instanceof JsonObject)) {
                if (value == null) {
                    return;
                }
                next = new JsonObject();
                node.add(keys[i], next);
            }
            node = (JsonObject) next;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    private JsonElement read() {
        JsonElement node = database.root;
        for (String key : keys()) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        return node;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }
}

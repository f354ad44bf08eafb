/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). The engine is not
 * part of this code: this is a plain FrameLayout the activity shows, and UnitySendMessage keeps and
 * logs what the game's scripts would receive.
 */
package com.unity3d.player;

import android.content.ContextWrapper;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Each message the game received: {gameObject, method, message}, oldest first. */
    public static final List<String[]> messages = new ArrayList<>();

    public UnityPlayer(ContextWrapper context) {
        super(context);
    }

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
        messages.add(new String[]{gameObject, method, message});
    }

    public void pause() {
        Log.i("Unity", "pause");
    }

    public void resume() {
        Log.i("Unity", "resume");
    }

    /**
     * pause, resume and quit only log here, while Unity's player pauses, resumes and shuts down
     * the engine.
     */
    public void quit() {
        Log.i("Unity", "quit");
    }
}

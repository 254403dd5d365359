package com.dalsalor.guardian.mvp.ui.fragment;

import android.os.Bundle;

import java.util.Map;

/**
 * What the game page's tabs share: the game id argument, and reading the rows the server sends
 * as plain JSON objects (gifts, strategies, welfare).
 */
final class GameTabs {
    static final String GAME_ID = "gameId";

    private GameTabs() {
    }

    static Bundle args(String gameId) {
        Bundle args = new Bundle();
        args.putString(GAME_ID, gameId);
        return args;
    }

    /** A row's value as text; whole numbers lose the ".0" JSON parsing gives them. */
    static String text(Object row, String key) {
        Object v = row instanceof Map ? ((Map<?, ?>) row).get(key) : null;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return v == null ? "" : v.toString();
    }

    static int number(Object row, String key) {
        String t = text(row, key);
        return t.matches("-?\\d+") ? Integer.parseInt(t) : 0;
    }
}

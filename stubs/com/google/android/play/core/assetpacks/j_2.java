// Stand-in for the store's asset-pack service (shrunk name j_2), which no served library holds.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import core.SessionRecord;

public class j_2 {
    /** The stored sessions by session id. */
    public final Map<Integer, SessionRecord> e = new HashMap<>();

    /** The pack name that the bundle reports. */
    public static String d(Bundle bundle) {
        return bundle.getString("pack_name");
    }
}

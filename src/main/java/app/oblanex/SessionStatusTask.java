/*
 * Reports whether a status carried in a Bundle differs from the stored status of the session the
 * Bundle names. hasStatusChanged casts the manager and extras fields and looks the session id up
 * in the manager's map of SessionRecord values.
 */
package app.oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.j_2;

import core.EventSink;
import core.SessionRecord;

import external.Event;
import external.Task;

import status.StatusRules;

public final class SessionStatusTask implements Producer, Task, EventSink {

    /**
     * Must hold a j_2 and a Bundle before hasStatusChanged runs, or its casts throw
     * ClassCastException.
     */
    public Object manager;
    public Object extras;

    public SessionStatusTask() {

    }

    public SessionStatusTask(Object manager, Object extras) {
        this.manager = manager;
        this.extras = extras;
    }

    @Override
    public Object hasStatusChanged() {
        j_2 service = (j_2) manager;
        Bundle bundle = (Bundle) extras;
        int sessionId = bundle.getInt("session_id");
        // A zero id, which is also what getInt returns when the key is absent, counts as changed,
        // as does an id with no record.
        if (sessionId == 0 || !service.e.containsKey(sessionId)) {
            return Boolean.TRUE;
        } else {
            SessionRecord record = service.e.get(sessionId);
            // A record at status 6 reports no change, whatever status the bundle carries.
            if (record.state.status == 6) {
                return Boolean.FALSE;
            }
            int status = bundle.getInt(androidx.savedstate.d_2.i("status", j_2.d(bundle)));
            // TRUE when StatusRules.matches rejects the pair of stored and incoming status.
            return !StatusRules.matches(record.state.status, status);
        }
    }

    @Override
    public void onEvent(Object object) {
        Event event = (Event) object;
    }
}

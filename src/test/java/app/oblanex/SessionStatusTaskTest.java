/*
 * Tests SessionStatusTask.hasStatusChanged against session records stored through service.e.put,
 * keyed by session id. The helper changed builds the bundle an update carries (session id, pack
 * name notes, and a status under the key d_2.i gives for status and notes), then returns what a
 * new task reports for it.
 */
package app.oblanex;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.savedstate.d_2;

import com.google.android.play.core.assetpacks.j_2;

import core.SessionRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionStatusTaskTest {
    private final j_2 service = new j_2();

    private Object changed(int sessionId, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("pack_name", "notes");
        bundle.putInt(d_2.i("status", "notes"), status);
        return new SessionStatusTask(service, bundle).hasStatusChanged();
    }

    @Test
    public void hasStatusChanged() {
        SessionRecord running = new SessionRecord(), done = new SessionRecord();
        running.state.status = 2;
        done.state.status = 6;
        // Stored under 0 so the last check can show that a zero id is not looked up.
        service.e.put(0, running);
        service.e.put(1, running);
        service.e.put(2, done);
        // Session 1's record is at status 2, so a report of 2 is no change while 3 is one.
        assertEquals(false, changed(1, 2));
        assertEquals(true, changed(1, 3));
        // Session 2's record is at status 6, and a report of 3 still counts as unchanged.
        assertEquals(false, changed(2, 3));
        // No record under 9, so the report counts as a change.
        assertEquals(true, changed(9, 2));
        // No session id: changed, even with a record under 0.
        assertEquals(true, changed(0, 2));
    }
}

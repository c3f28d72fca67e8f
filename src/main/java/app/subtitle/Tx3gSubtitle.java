/*
 * Subtitle holding at most one cue that starts at time 0 and lasts from then on.
 */
package app.subtitle;

import java.util.Collections;
import java.util.List;

import z3.b_2;
import z3.e_2;

public final class Tx3gSubtitle implements e_2 {

    /**
     * Shared instance with no cues, returned for samples whose text length is zero.
     */
    public static final Tx3gSubtitle EMPTY = new Tx3gSubtitle();

    public final List<b_2> cues;

    public Tx3gSubtitle(b_2 cue) {
        cues = Collections.singletonList(cue);
    }

    public Tx3gSubtitle() {
        cues = Collections.emptyList();
    }

    // The single event is at time 0; -1 means there is no later event.
    @Override
    public int a(long timeUs) {
        // For example, a(-5) gives 0, while a(0) or a(1000) gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long b(int index) {
        // The index goes through g4.b_2.a as index == 0, since 0 is the only event.
        g4.b_2.a(index == 0);
        return 0;
    }

    @Override
    public List<b_2> c(long timeUs) {
        // Before time 0 nothing shows; from 0 on the cue list is returned, e.g. c(-1) is empty and
        // c(500) is cues.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public int d() {
        return 1;
    }
}
